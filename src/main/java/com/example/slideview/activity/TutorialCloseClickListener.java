/*
 * Close handler for the tutorial. The zoom is the Tutorial's single shared animation, so both
 * buttons are cleared first; finish() skips onBackPressed, so no interstitial shows.
 */
package com.example.slideview.activity;

import android.view.View;

/**
 * Clears both buttons, zooms the close button, then finishes right away.
 */
class TutorialCloseClickListener implements View.OnClickListener {
    final Tutorial tutorial;

    TutorialCloseClickListener(Tutorial tutorial2) {
        this.tutorial = tutorial2;
    }

    @Override
    public void onClick(View view) {
        this.tutorial.startButton.clearAnimation();
        this.tutorial.closeButton.clearAnimation();
        this.tutorial.closeButton.startAnimation(this.tutorial.animation);
        this.tutorial.finish();
    }
}
