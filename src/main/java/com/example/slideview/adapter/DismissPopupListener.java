/*
 * Close-button handler for the image strip's share dialog: it calls owner.clearAnimations(), zooms
 * the close button, then dismisses owner.dialog.
 */
package com.example.slideview.adapter;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {

    final ImageStripAdapter owner;

    DismissPopupListener(ImageStripAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

       owner.clearAnimations();
        owner.btnClose.startAnimation(owner.zoomAnimation);
        owner.dialog.dismiss();
    }
}
