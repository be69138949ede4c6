package com.example.slideview.activity;

import android.util.Log;

import b.a.a.s.a_2;

class MainstickerErrorListener implements a_2 {
    final com.example.slideview.activity.Mainstickeractivity activity;

    MainstickerErrorListener(com.example.slideview.activity.Mainstickeractivity mainstickeractivity) {
        this.activity = mainstickeractivity;
    }

    /**
     * Logs the failure, then shows the error popup anchored to the window's root view.
     */
    @Override
    public void a(b.a.a.x xVar) {
        Log.e(this.activity.TAG, "Error: " + xVar.getMessage());
        Mainstickeractivity t = this.activity;
        t.ShowerrPopup(activity.getWindow().getDecorView().getRootView());
    }
}
