package com.example.slideview.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Does nothing.
 * Used by onBindViewHolder() when loading the pack thumbnail in HomeAdapter
 */

// Image load listener which does nothing
class HomeImageListener implements RequestListener<Drawable> {

    final HomeAdapter adapter;

    HomeImageListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returning false lets Glide set the pack thumbnail as usual.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        //do nothing
        return false;
    }

    /**
     * Failures are ignored; returning false leaves them to Glide's own handling.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        //do nothing
        return false;
    }
}
