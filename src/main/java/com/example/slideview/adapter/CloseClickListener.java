/*
 * Handles the popup's close button: stops all button animations, plays the zoom animation on this
 * button, then dismisses the owner's dialog.
 */
package com.example.slideview.adapter;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ImageGridAdapter owner;

    CloseClickListener(ImageGridAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearButtonAnimations();
        owner.closeButton.startAnimation(owner.zoomInAnimation);
        owner.popupDialog.dismiss();

    }
}
