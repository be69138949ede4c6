package com.example.slideview.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.slideview.model.Category2;
import com.example.slideview.model.GifItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mediapixdevelopers.goodnightstickers.R;

import java.util.ArrayList;

/**
 * Adapter that represents each item on the Home Window
 * Returns a different view type depending on position. These view types are AD_CARD and PACK
 * PACK view type represent stickers. AD_CARD represents advert
 * One advert is shown at every fourth position
 */

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<Category2> packs;

    /**
     * C'tor for HomeAdapter
     * @param context: the context in use
     * @param packs: ArrayList of Category2 objects containing packs
     */
    public HomeAdapter(Context context, ArrayList<Category2> packs) {
        this.context = context;
        this.packs = packs;
    } //End c'tor

    @Override
    public int getItemCount() {
        return packs.size();
    }

    @Override
    public int getItemViewType(int position) {

        // An ad card at every fourth position (0, 4, 8, ...) with no upper limit. Those positions
        // still index packs, so the packs at them are not shown.
        return (position % 4 == 0) ? AD_CARD : PACK;

    }   //End getItemViewType


    /**
     * Creates and inflates a view to return.
     * @param parent The parent of the inflated view. Usually, a Recyclerview
     * @param viewType: The view type to return. Could be AD_CARD or PACK
     * @return Returns the view to represent this item in the list
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // The holder class must agree with the cast made in onBindViewHolder().
        if (viewType == AD_CARD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
            return new AdCardHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_verticaladd, parent, false);
            return new PackHolder(view);
        }
    } //End onCreateViewHolder



    /**
     * Fills out pack details or loads an advert for the holder
     * @param holder: The viewholder being passed
     * @param position: The pack's position in the list
     * Holder object contains an adapter that displays the thumbnail of each image
     */

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        try {
            // The same getItemViewType() check decides the cast, so bind and create always agree.
            if ( getItemViewType(position) == PACK) { //Check if itemType is a pack

                final PackHolder packHolder = (PackHolder) holder;
                Category2 pack = packs.get(position);

                String packName = pack.getCategoryName();                //Retrieve category title and store
                // Upper-cases the first letter only. An empty name throws and is caught below.
                packName = packName.substring(0, 1).toUpperCase() +     //capitalize first letter
                        packName.substring(1);
                final ArrayList<GifItem> imageItemList = pack.getImageList();
                // The name is shown whole here; nothing is stripped from it.
                packHolder.titleText.setText(packName);                  //Set category name in title textview

                // Create an instance of the ThumbnailAdapter
                ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter(context, imageItemList);

                // Set attributes and adapter for recyclerView
                packHolder.recyclerView.setHasFixedSize(true);
                // Each bind creates a new horizontal layout manager and a new ThumbnailAdapter for
                // the pack.
                packHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                packHolder.recyclerView.setAdapter(thumbnailAdapter);

                packHolder.moreButton.setOnClickListener(new PackOpenListener(this, pack, packName));

                // For example, base ".../moon" with extension "gif" loads ".../moon7.gif".
                String imageUrl = pack.getImageUrl() + "7." + pack.getExtension();

                RequestManager imageLoader = Glide.with(context);
                RequestBuilder<Drawable> request = imageLoader.load(imageUrl);
                request.thumbnail(0.8f);
                request.listener(new HomeImageListener(this));
                request.into(packHolder.thumbnail);
            }   //End if ITEM
            else {

                AdCardHolder cardHolder = (AdCardHolder) holder;

                // Load advert
                AdRequest adRequest = new AdRequest.Builder()
                        .build();


                // A new ad request is sent on every bind, including rebinds of recycled cards.
                cardHolder.adView.loadAd(adRequest);

                ViewGroup container = (ViewGroup) cardHolder.itemView;
                // Emptying the card also detaches adView if it is a child, before it is added back
                // below.
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }

                if (cardHolder.adView.getParent() != null) {
                    ((ViewGroup)cardHolder.adView.getParent()).removeView(cardHolder.adView);
                }

                // adView ends up as the card's only child.
                container.addView(cardHolder.adView);

            }   //End If AD_CARD
        } catch (Exception e) {
            // Every bind failure is logged with this message, whatever its cause.
            Log.e("tag", "Json parsing error: " + e.getMessage());
        }

    }   //End onBindViewHolder



    /**
     * Holds an advert. Links its fields to the views in the inflated layout
     */
    public static class AdCardHolder extends RecyclerView.ViewHolder {
        /**
         * Found in the card layout by ad_card_view.
         */
        AdView adView;

        public AdCardHolder(View itemView) {
            super(itemView);
            adView = (AdView) itemView.findViewById(R.id.ad_card_view);
        }
    } //End AdCardHolder class



    /**
     * Holds a pack: its title, thumbnail strip, buttons and thumbnail.
     */
    public static class PackHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        TextView titleText;
        ImageView moreButton, thumbnail;
        /**
         * The btndelete view in this layout must be a Button, otherwise the cast throws.
         */
        Button deleteButton;

        /**
         * C'tor that creates and links viewholder items to their views
         * @param view The view to inflate
         */
        public PackHolder(View view) {
            super(view);

            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view1);
            titleText = (TextView) view.findViewById(R.id.txttite);
            moreButton = (ImageView) view.findViewById(R.id.btnmore);
            deleteButton = (Button) view.findViewById(R.id.btndelete);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        } //End c'tor

    } //End PackHolder class

    /**
     * Returned by getItemViewType(); AD_CARD is used for every position divisible by four.
     */
    static final int AD_CARD = 0;
    static final int PACK = 1;

}
