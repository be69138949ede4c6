package com.example.slideview.adapter;

import android.graphics.drawable.Drawable;

/**
 * Both callbacks return false and change nothing, so this listener has no effect on the load.
 */
class ListNoOpLoadListener implements b.b.a.g.c<Drawable> {
    final StickerAdapter owner;

    ListNoOpLoadListener(StickerAdapter owner){
        this.owner = owner;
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
