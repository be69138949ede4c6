package com.example.slideview.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides progress animation when a thumbnail loads
 * Called by class ThumbnailAdapter
 */

// Image load listener for the Thumbnail ImageView. Hides progress bar when the load succeeds or fails
class ThumbnailLoadListener2 implements RequestListener<Drawable> {

    /**
     * The adapter that manages the items of the Recyclerview
     */
    final ThumbnailAdapter adapter;
    /**
     * ThumbnailHolder that contains this thumbnail
     */
    final ThumbnailAdapter.ThumbnailHolder holder;

    /**
     * The holder is fixed when the load is started for it.
     */
    ThumbnailLoadListener2(ThumbnailAdapter adapter, ThumbnailAdapter.ThumbnailHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Hides the bar once the image arrives. Returning false lets Glide still place the
        // drawable in the view.
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The bar is hidden on failure as well, so it does not keep spinning. Returning false
        // leaves error handling to Glide.
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
