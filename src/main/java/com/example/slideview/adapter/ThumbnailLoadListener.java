/*
 * Glide listener for an ImageListAdapter cell. When the load succeeds or fails, it hides the
 * holder's progress bar that onBindViewHolder made visible. Returning false in both cases lets
 * Glide still put the drawable or its failure handling on the target.
 */
package com.example.slideview.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ThumbnailLoadListener implements RequestListener<Drawable> {
    final ImageListAdapter adapter;
    final ImageListAdapter.ImageViewHolder holder;

    ThumbnailLoadListener(ImageListAdapter adapter, ImageListAdapter.ImageViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
