/*
 * StickerAdapter popup button that stops the other button animations, zooms itself, and passes a
 * package prefix and display name to the owner's shareToApp.
 */
package com.example.slideview.adapter;

import android.view.View;

class ListInstagramClickListener implements View.OnClickListener {
    final StickerAdapter owner;

    ListInstagramClickListener(StickerAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearAnimations();
        owner.instagramButton.startAnimation(owner.zoomAnimation);
        owner.shareToApp("com.instagram.android","Instagram ");

    }
}
