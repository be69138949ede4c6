/*
 * Glide request listener that changes nothing: both callbacks return false, so Glide itself sets
 * the loaded drawable or applies its failure handling to the target.
 */
package com.example.slideview.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

class QuietBannerListener implements RequestListener<Drawable> {

    final CategoryAdapter owner;

    QuietBannerListener(CategoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        return false; // return false, we are not handling the event
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The GlideException is not logged or rethrown here; returning true instead would stop
        // Glide from touching the target.
        return false;
    }
}
