package com.example.slideview.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Does nothing.
 * Image load listener used by StickerGridAdapter
 */

// Image listener for stickers. Does nothing
class BackgroundLoadListener implements RequestListener<Drawable> {
    final StickerGridAdapter owner;

    BackgroundLoadListener(StickerGridAdapter owner) {
        this.owner = owner;
    }

    /**
     * Returning false lets Glide set the sticker as usual.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        //do nothing
        return false;
    }

    /**
     * Failures are ignored; returning false leaves them to Glide.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        //do nothing
        return false;
    }
}
