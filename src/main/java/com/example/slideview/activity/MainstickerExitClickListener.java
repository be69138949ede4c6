package com.example.slideview.activity;

import android.view.View;

class MainstickerExitClickListener implements View.OnClickListener {
    final com.example.slideview.activity.Mainstickeractivity activity;

    MainstickerExitClickListener(com.example.slideview.activity.Mainstickeractivity mainstickeractivity) {
        this.activity = mainstickeractivity;
    }

    /**
     * The clicked view is replaced by closeButton, which always animates. The popup is then
     * dismissed and the activity finished.
     */
    @Override
    public void onClick(View view) {
        view = activity.closeButton;
        view.startAnimation(activity.zoomAnimation);
        activity.popupDialog.dismiss();
        activity.finish();
    }
}
