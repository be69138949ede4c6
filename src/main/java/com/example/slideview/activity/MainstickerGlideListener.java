/*
 * Glide request listener for Mainstickeractivity; both callbacks return false, so loading proceeds
 * exactly as without a listener.
 */
package com.example.slideview.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

class MainstickerGlideListener implements RequestListener<Drawable> {
    final com.example.slideview.activity.Mainstickeractivity activity;

    MainstickerGlideListener(com.example.slideview.activity.Mainstickeractivity mainstickeractivity) {
        this.activity = mainstickeractivity;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // False tells Glide the event is not consumed, so it still sets the drawable on the
        // target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // False keeps Glide's own failure handling, so the target still receives the load failure
        // and any error drawable.
        return false;
    }
}
