/*
 * StickerAdapter popup button that clears the button animations, zooms itself, and calls the
 * owner's shareToApp with a package prefix and display name.
 */
package com.example.slideview.adapter;

import android.view.View;

class ListWhatsAppClickListener implements View.OnClickListener {
    final StickerAdapter owner;

    ListWhatsAppClickListener(StickerAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearAnimations();
        owner.whatsappButton.startAnimation(owner.zoomAnimation);
        owner.shareToApp("com.whatsapp","Whatsapp ");
    }
}
