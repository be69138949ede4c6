/*
 * Exit handler for OnlineActivity's popup: starts the zoom animation on closeButton, dismisses
 * popupDialog and finishes the activity.
 */
package com.example.slideview.activity;

import android.view.View;

class OnlineExitClickListener implements View.OnClickListener {
    final com.example.slideview.activity.OnlineActivity activity;

    OnlineExitClickListener(com.example.slideview.activity.OnlineActivity onlineActivity) {
        this.activity = onlineActivity;
    }

    @Override
    public void onClick(View view) {
        activity.closeButton.startAnimation(activity.zoomAnimation);
        activity.popupDialog.dismiss();
        // finish follows at once, so the activity closes without waiting for the animation to end.
        activity.finish();
    }
}
