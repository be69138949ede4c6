/*
 * Lists text stickers in a RecyclerView with a banner ad slot on every seventh row.
 * getItemViewType picks the row kind from the position alone, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. Text rows get their sticker text plus fresh
 * share and copy listeners, and ad rows get a new ad request. Those listeners read the shared
 * context and zoomAnimation fields and call copyToClipboard.
 */
package com.example.slideview.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.example.slideview.model.StickerItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mediapixdevelopers.goodnightstickers.R;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public Context context;
    private List<StickerItem> items;
    /**
     * Loaded once in the constructor and shared by every row's share and copy buttons.
     */
    Animation zoomAnimation;


    public GalleryAdapter(Context context, List<StickerItem> items) {
        this.context = context;
        this.items = items;
        this.zoomAnimation = AnimationUtils.loadAnimation(this.context, R.anim.zoom_in);

    }
    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    void copyToClipboard(Context context, String text) {
        // Below API 11 only the older text clipboard exists; from API 11 the text is stored as a
        // ClipData labelled "Copied Text", which replaces the current primary clip.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context

                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData

                    .newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 7, 14 and so on are ad rows (type 0) and all others are text rows (type 1).
        // The item stored at an ad position is never shown, though it still counts in
        // getItemCount.
        if (position % 7 == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 0) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gallery_smsthumbnail, parent, false);


            return new TextHolder(itemView);

        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
            return new AdViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {

            if (getItemViewType(position) == 1) {
                final TextHolder textholder = (TextHolder) holder;
                final StickerItem item = items.get(position);
                textholder.description.setText(item.getText());
                // New listeners are attached on every bind, so a recycled holder acts on the text
                // of its current row.
                textholder.shareButton.setOnClickListener(new ShareTextListener(this, textholder));
                textholder.copyButton.setOnClickListener(new CopyTextListener(this, textholder));


            } else {

                final AdViewHolder adViewHolder = (AdViewHolder) holder;
                // A new ad request is made on every bind of an ad row, including a rebind of a
                // recycled holder.
                AdRequest adRequest = new AdRequest.Builder().build();
                adViewHolder.adView.loadAd(adRequest);
                ViewGroup adContainer = (ViewGroup) adViewHolder.itemView;
                // The AdView is detached from whichever parent holds it and re-added as the
                // container's only child; adding a view that still has a parent throws
                // IllegalStateException.
                if (adContainer.getChildCount() > 0) {

                    adContainer.removeAllViews();
                }
                if (adViewHolder.adView.getParent() != null) {
                    ((ViewGroup) adViewHolder.adView.getParent()).removeView(adViewHolder.adView);
                }
                // Add the banner ad to the ad view.
                adContainer.addView(adViewHolder.adView);


            }

        } catch (Exception e) {
            // Any failure while binding, such as a failed holder cast, is logged and the row stays
            // as it was.
            Log.e("tag", "Json parsing error: " + e.getMessage());
        }
    }


    public static class TextHolder extends RecyclerView.ViewHolder {
        TextView description, caption;
        Button shareButton, copyButton;


        public TextHolder(View v) {
            super(v);
            description = (TextView) v.findViewById(R.id.description);
            shareButton = (Button) v.findViewById(R.id.btn_smsshare);
            copyButton = (Button) v.findViewById(R.id.btn_copy);
            // caption is found by the same id as description, so both fields name one TextView and
            // the share and copy listeners read the text set in onBindViewHolder.
            caption = (TextView) v.findViewById(R.id.description);


        }

    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {

        AdView adView;

        public AdViewHolder(View itemView) {
            super(itemView);
                  adView = (AdView) itemView.findViewById(R.id.ad_card_view);

        }
    }

}
