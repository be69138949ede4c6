package com.example.slideview.activity;

import android.util.Log;

import b.a.a.s.a_2;

class OnlineErrorListener implements a_2 {
    final com.example.slideview.activity.OnlineActivity activity;

    OnlineErrorListener(com.example.slideview.activity.OnlineActivity onlineActivity) {
        this.activity = onlineActivity;
    }

    /**
     * Logs the failure, then shows the error popup anchored to the window's root view.
     */
    @Override
    public void a(b.a.a.x xVar) {
        Log.e("GifHeaderParser", "Error: " + xVar.getMessage());
        OnlineActivity t = this.activity;
        t.ShowerrPopup(activity.getWindow().getDecorView().getRootView());
    }
}
