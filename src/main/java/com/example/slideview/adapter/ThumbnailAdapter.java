package com.example.slideview.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.slideview.model.GifItem;
import com.mediapixdevelopers.goodnightstickers.R;

import java.util.ArrayList;

/**
 * This adapter handles the loading and display of online thumbnails in a horizontal strip.
 */

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailHolder> {

    /**
     * Kept as passed in; the count and binds follow the caller's list.
     */
    private ArrayList<GifItem> images;
    public Context context;


    public ThumbnailAdapter(Context context, ArrayList<GifItem> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getItemCount() {

        return images.size();

    }   //End getItemCount()


    @Override
    public void onBindViewHolder(ThumbnailHolder imageHolder, int position){

        // Get item from array
        GifItem imageItem = images.get(position);

        // Shown before each load because a recycled holder may still have the bar hidden from its
        // last image.
        imageHolder.progressBar.setVisibility(View.VISIBLE);

        RequestManager imageLoader = Glide.with(context);

        // Here the item name is loaded as a URL string directly, not built into a file path.
        RequestBuilder<Drawable> request = imageLoader.load(imageItem.getUrl());
        // Requests an 80%-size preview ahead of the full image.
        request.thumbnail(0.8f);
        // This listener hides the progress bar whether the load succeeds or fails.
        request.listener(new ThumbnailLoadListener2(this, imageHolder));
        request.into(imageHolder.thumbnail);

    } //End onBindViewHolder()


    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_horizontal, parent, false);

        return new ThumbnailHolder(itemView);
    }   //End onCreateViewHolder()



    /**
     * Holds an online thumbnail. Used by the ThumbnailAdapter
     */
    public class ThumbnailHolder extends RecyclerView.ViewHolder {

        /**
         * The ImageView that Glide loads into.
         */
        public ImageView thumbnail;
        /**
         * Progress animation displayed while the thumbnail is loading
         */
        public ProgressBar progressBar;

        /**
         * C'tor that creates and links viewholder items to their views
         * @param view The view to inflate
         */
        public ThumbnailHolder(View view) {
            // Finds the views once per holder so binds do not search the layout again.
            super(view);

            thumbnail = (ImageView) view.findViewById(R.id.ivThumb);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
        }   //End c'tor
    }   //End ViewHolder class


} //End Adapter Class
