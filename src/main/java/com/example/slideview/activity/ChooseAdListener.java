package com.example.slideview.activity;

import android.content.Intent;

import com.google.android.gms.ads.b_2;

class ChooseAdListener extends b_2 {
    final com.example.slideview.activity.ChooseActivity activity;

    ChooseAdListener(com.example.slideview.activity.ChooseActivity chooseActivity) {
        this.activity = chooseActivity;
    }

    /**
     * Loads a fresh ad request, then opens OnlineActivity. ChooseActivity is not finished, so it
     * stays on the back stack.
     */
    @Override
    public void a() {
        activity.loadAdRequest();
        Intent intent = new Intent(activity, com.example.slideview.activity.OnlineActivity.class);
        activity.startActivity(intent);
    }
}
