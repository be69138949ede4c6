/*
 * Shows stickers loaded by URL in a RecyclerView, each cell stretched to fill its view. Binding
 * makes the cell's spinner visible and starts a Glide load. WallLoadListener hides the spinner
 * once that load ends, whether it succeeds or fails.
 */
package com.example.slideview.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.example.slideview.model.StickerItem;
import com.mediapixdevelopers.goodnightstickers.R;

import java.util.List;

public class WallAdapter extends RecyclerView.Adapter<WallAdapter.WallViewHolder> {
    public Context context;
    Animation animation;
    private List<StickerItem> items;

    public WallAdapter(Context context, List<StickerItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(WallViewHolder holder, final int position) {
        StickerItem item = items.get(position);
        // Made visible on every bind, since a recycled holder may have it hidden from an earlier
        // load.
        holder.progressBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(item.getUrl());
        // Shows an 80%-size version first while the full image loads.
        requestBuilder.thumbnail(0.8f);
        requestBuilder.listener(new WallLoadListener(this,holder));
        requestBuilder.into(holder.thumbnail);
        // FIT_XY stretches the drawable to the view's bounds without keeping its aspect ratio.
        holder.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public WallViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_wall, viewGroup, false);
        return new WallViewHolder(v);
    }

    public class WallViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ProgressBar progressBar;

        public WallViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            // Each holder reloads this adapter-wide field, so the newest holder's instance is the
            // one kept.
            animation = AnimationUtils.loadAnimation(context, R.anim.fly_in_from_center);
        }
    }

}
