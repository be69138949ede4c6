package com.example.slideview.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import b.b.a.c.a_2;
import b.b.a.c.b.w;
import b.b.a.g.a.h;
import b.b.a.g.c;

/**
 * Hides a strip row's spinner when its image request ends, on either success or failure, so a
 * failed load does not leave it spinning.
 */
class ProgressHideListener implements c<Drawable> {

    final ImageStripAdapter owner;
    final ImageStripAdapter.ImageHolder holder;

    ProgressHideListener(ImageStripAdapter owner, ImageStripAdapter.ImageHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public boolean a(Drawable resource, Object model, h<Drawable> target, a_2 dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false; // return false, we are not handling the event
    }

    @Override
    public boolean a(w e, Object model, h<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
