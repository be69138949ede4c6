package com.example.slideview.activity;

import android.graphics.drawable.Drawable;

import b.b.a.c.a_2;
import b.b.a.c.b.w;
import b.b.a.g.a.h;
import b.b.a.g.c;

/**
 * Both callbacks only return false and have no other effect, whether the load succeeds or fails.
 */
class MainstickerGlideListener implements c<Drawable> {
    final com.example.slideview.activity.Mainstickeractivity activity;

    MainstickerGlideListener(com.example.slideview.activity.Mainstickeractivity mainstickeractivity) {
        this.activity = mainstickeractivity;
    }

    @Override
    public boolean a(Drawable drawable, Object o, h<Drawable> hVar, a_2 aVar, boolean b) {
        return false;
    }

    @Override
    public boolean a(w e, Object o, h<Drawable> hVar, boolean b) {
        return false;
    }
}
