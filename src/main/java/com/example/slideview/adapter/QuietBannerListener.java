package com.example.slideview.adapter;

import android.graphics.drawable.Drawable;

import b.b.a.c.a_2;
import b.b.a.c.b.w;
import b.b.a.g.a.h;
import b.b.a.g.c;

/**
 * Image request callback for category banners. Both success and failure do nothing and return
 * false.
 */
class QuietBannerListener implements c<Drawable> {

    final CategoryAdapter owner;

    QuietBannerListener(CategoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean a(Drawable resource, Object model, h<Drawable> target, a_2 dataSource, boolean isFirstResource) {

        return false; // return false, we are not handling the event
    }

    @Override
    public boolean a(w e, Object model, h<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
