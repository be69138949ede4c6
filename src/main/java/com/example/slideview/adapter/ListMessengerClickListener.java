/*
 * StickerAdapter popup button that clears the button animations, zooms itself, and calls the
 * owner's shareToApp with a package prefix and display name.
 */
package com.example.slideview.adapter;

import android.view.View;

class ListMessengerClickListener implements View.OnClickListener {
    final StickerAdapter owner;

    ListMessengerClickListener(StickerAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearAnimations();
        owner.messengerButton.startAnimation(owner.zoomAnimation);
        owner.shareToApp("com.facebook.orca","Messenger ");

    }
}
