/*
 * Popup button that clears the button animations, zooms itself, and has
 * ImageGridAdapter.shareToApp send the current sticker to the app with this package prefix.
 */
package com.example.slideview.adapter;

import android.view.View;

class WhatsAppShareListener implements View.OnClickListener {
    final ImageGridAdapter owner;

    WhatsAppShareListener(ImageGridAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearButtonAnimations();
        owner.whatsappButton.startAnimation(owner.zoomInAnimation);
        owner.shareToApp("com.whatsapp","Whatsapp ");
    }
}
