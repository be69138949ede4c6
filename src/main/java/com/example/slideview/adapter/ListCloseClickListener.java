/*
 * Close button of StickerAdapter's popup. It stops the button animations, zooms this button, then
 * dismisses the popup dialog.
 */
package com.example.slideview.adapter;

import android.view.View;

class ListCloseClickListener implements View.OnClickListener {
    final StickerAdapter owner;

    ListCloseClickListener(StickerAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearAnimations();
        owner.closeButton.startAnimation(owner.zoomAnimation);
        owner.popup.dismiss();
    }
}
