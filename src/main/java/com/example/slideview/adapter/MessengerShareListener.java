/*
 * Popup button that clears the button animations, zooms itself, and has
 * ImageGridAdapter.shareToApp send the current sticker to the app with this package prefix.
 */
package com.example.slideview.adapter;

import android.view.View;

class MessengerShareListener implements View.OnClickListener {
    final ImageGridAdapter owner;

    MessengerShareListener(ImageGridAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearButtonAnimations();
        owner.messengerButton.startAnimation(owner.zoomInAnimation);
        owner.shareToApp("com.facebook.orca","Messenger ");
    }
}
