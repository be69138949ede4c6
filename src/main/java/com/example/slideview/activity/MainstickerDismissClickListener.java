/*
 * Closes the Mainstickeractivity popup without leaving the activity: clears the button animations,
 * plays the zoom animation on closeButton and dismisses popupDialog.
 */
package com.example.slideview.activity;

import android.view.View;

class MainstickerDismissClickListener implements View.OnClickListener {
    final com.example.slideview.activity.Mainstickeractivity activity;

    MainstickerDismissClickListener(com.example.slideview.activity.Mainstickeractivity mainstickeractivity) {
        this.activity = mainstickeractivity;
    }

    @Override
    public void onClick(View view) {
        activity.clearButtonAnimations();
        activity.closeButton.startAnimation(activity.zoomAnimation);
        activity.popupDialog.dismiss();
    }
}
