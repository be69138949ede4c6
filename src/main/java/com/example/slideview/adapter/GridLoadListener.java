package com.example.slideview.adapter;

import android.graphics.drawable.Drawable;

/**
 * Both callbacks return false and change nothing. The grid holder's progress bar is already hidden
 * when the holder is created.
 */
class GridLoadListener implements b.b.a.g.c<Drawable> {
    final ImageGridAdapter adapter;

    GridLoadListener(ImageGridAdapter adapter){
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
