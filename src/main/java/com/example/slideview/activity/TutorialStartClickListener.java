/*
 * Start handler for the tutorial, with the start button zoomed. It leaves through finish() rather
 * than Back, so the interstitial is never shown on this path.
 */
package com.example.slideview.activity;

import android.view.View;

/**
 * Clears both buttons, zooms the start button, then finishes right away.
 */
class TutorialStartClickListener implements View.OnClickListener {
    final Tutorial tutorial;

    TutorialStartClickListener(Tutorial tutorial2) {
        this.tutorial = tutorial2;
    }

    @Override
    public void onClick(View view) {
        this.tutorial.startButton.clearAnimation();
        this.tutorial.closeButton.clearAnimation();
        this.tutorial.startButton.startAnimation(this.tutorial.animation);
        this.tutorial.finish();
    }
}
