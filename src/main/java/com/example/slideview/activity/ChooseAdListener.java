/*
 * When an ad shown from ChooseActivity is closed, calls loadAdRequest on that activity and then
 * launches OnlineActivity from it.
 */
package com.example.slideview.activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class ChooseAdListener extends AdListener {
    final com.example.slideview.activity.ChooseActivity activity;

    ChooseAdListener(com.example.slideview.activity.ChooseActivity chooseActivity) {
        this.activity = chooseActivity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAdRequest();
        // ChooseActivity is not finished, so it stays on the back stack beneath OnlineActivity.
        Intent intent = new Intent(activity, com.example.slideview.activity.OnlineActivity.class);
        activity.startActivity(intent);
    }
}
