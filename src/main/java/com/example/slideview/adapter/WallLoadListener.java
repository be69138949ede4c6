package com.example.slideview.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Both callbacks hide the wall holder's progress bar, undoing the VISIBLE set in onBindViewHolder
 * whichever one runs. Both return false.
 */
class WallLoadListener implements b.b.a.g.c<Drawable> {
    final WallAdapter adapter;
    final WallAdapter.WallViewHolder holder;

    WallLoadListener(WallAdapter adapter, WallAdapter.WallViewHolder holder){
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
