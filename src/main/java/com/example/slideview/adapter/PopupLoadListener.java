/*
 * Glide listener for the popup preview image that takes no action. Both callbacks return false, so
 * Glide shows the loaded drawable or handles the failure itself.
 */
package com.example.slideview.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PopupLoadListener implements RequestListener<Drawable> {
    final ImageGridAdapter adapter;

    PopupLoadListener(ImageGridAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
