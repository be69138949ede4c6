package com.example.slideview.activity;

import android.graphics.drawable.Drawable;

/**
 * Both callbacks return false without touching the tutorial, so the caller gets the same answer
 * for success and failure.
 */
class TutorialImageListener implements b.b.a.g.c<Drawable> {
    final Tutorial tutorial;

    TutorialImageListener(Tutorial tutorial2) {
        this.tutorial = tutorial2;
    }

    @Override
    public boolean a(b.b.a.c.b.w e, Object model, b.b.a.g.a.h<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, b.b.a.g.a.h<Drawable> target, b.b.a.c.a_2 dataSource, boolean isFirstResource) {
        return false;
    }
}
