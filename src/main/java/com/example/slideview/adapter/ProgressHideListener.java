/*
 * Glide listener for one image strip row: it hides that row's progress bar when the load finishes,
 * whether it succeeds or fails.
 */
package com.example.slideview.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

class ProgressHideListener implements RequestListener<Drawable> {

    final ImageStripAdapter owner;
    final ImageStripAdapter.ImageHolder holder;

    ProgressHideListener(ImageStripAdapter owner, ImageStripAdapter.ImageHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false; // return false, we are not handling the event
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On failure the bar is hidden too, so a broken image does not leave a spinner running;
        // false lets Glide apply its own failure handling to the view.
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
