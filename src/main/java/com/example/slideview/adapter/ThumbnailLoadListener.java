package com.example.slideview.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Both callbacks hide the holder's progress bar, undoing the VISIBLE set in onBindViewHolder
 * whichever one runs, and both return false.
 */
class ThumbnailLoadListener implements b.b.a.g.c<Drawable> {
    final ImageListAdapter adapter;
    final ImageListAdapter.ImageViewHolder holder;

    ThumbnailLoadListener(ImageListAdapter adapter, ImageListAdapter.ImageViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean a(b.b.a.c.b.w e, Object o, b.b.a.g.a.h<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, b.b.a.g.a.h<Drawable> target, b.b.a.c.a_2 dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
