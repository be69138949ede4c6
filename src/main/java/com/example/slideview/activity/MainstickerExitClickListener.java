package com.example.slideview.activity;

import android.view.View;

class MainstickerExitClickListener implements View.OnClickListener {
    final com.example.slideview.activity.Mainstickeractivity activity;

    MainstickerExitClickListener(com.example.slideview.activity.Mainstickeractivity mainstickeractivity) {
        this.activity = mainstickeractivity;
    }

    /**
     * closeButton always animates, whichever view was clicked. The popup is then
     * dismissed and the activity finished.
     */
    @Override
    public void onClick(View view) {
        activity.closeButton.startAnimation(activity.zoomAnimation);
        activity.popupDialog.dismiss();
        activity.finish();
    }
}
