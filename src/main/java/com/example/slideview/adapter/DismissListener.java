package com.example.slideview.adapter;

import android.view.View;

/**
 * Dismisses pop-up window
 */

// onClickListener for closeButton of pop-up. Makes zoom animation for closeButton and dismisses the pop-up when clicked
class DismissListener implements View.OnClickListener {

    final StickerGridAdapter owner;

    DismissListener(StickerGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // All buttons share one zoomAnimation, so it is cleared from the others before it starts
        // here.
        owner.clearAnimations();
        owner.closeButton.startAnimation(owner.zoomAnimation);
        owner.popupDialog.dismiss(); //Dismiss dialog

    }
}
