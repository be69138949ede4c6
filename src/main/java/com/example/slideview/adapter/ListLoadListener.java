package com.example.slideview.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Both callbacks hide the sticker holder's progress bar, whichever one runs, and both return false
 * so nothing else changes here.
 */
class ListLoadListener implements b.b.a.g.c<Drawable> {
    final StickerAdapter adapter;
    final StickerAdapter.StickerHolder holder;

    ListLoadListener(StickerAdapter adapter, StickerAdapter.StickerHolder holder){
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
