package com.example.slideview.adapter;

import android.graphics.drawable.Drawable;

/**
 * Used for the popup preview load. Both callbacks return false and change nothing, since the popup
 * has no progress bar.
 */
class PopupLoadListener implements b.b.a.g.c<Drawable> {
    final ImageGridAdapter adapter;

    PopupLoadListener(ImageGridAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public boolean a(b.b.a.c.b.w e, Object o, b.b.a.g.a.h<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, b.b.a.g.a.h<Drawable> target, b.b.a.c.a_2 dataSource, boolean isFirstResource) {
        return false;
    }
}
