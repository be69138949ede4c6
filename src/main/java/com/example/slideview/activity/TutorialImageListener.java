/*
 * Glide listener for Tutorial images that takes no action on either outcome.
 */
package com.example.slideview.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class TutorialImageListener implements RequestListener<Drawable> {
    final Tutorial tutorial;

    TutorialImageListener(Tutorial tutorial2) {
        this.tutorial = tutorial2;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its default handling, which places the error
        // drawable if one is set.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the loaded image into the target itself.
        return false;
    }
}
