/*
 * One listener per opened popup, tied to the sticker file shown in it. The adapter supplies the
 * buttons, the shared zoom animation and the static share helper.
 */
package com.example.slideview.adapter;

import android.view.View;

import java.io.File;

/**
 * Shares a sticker to WhatsApp
 * Called when whatsapp button is clicked on the opened pop-up window
 */

// onClickListener for whatsappButton. Makes zoom animation for whatsappButton and calls shareToInstalledApp() to share stickers to Whatsapp when clicked
class WhatsAppShareListener3 implements View.OnClickListener {

    final StickerGridAdapter owner;
    /**
     * The stored sticker to send, fixed when the listener is made, so a later popup builds its own
     * listener for its own file.
     */
    final File file;

    WhatsAppShareListener3(StickerGridAdapter owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        // All buttons share one zoomAnimation, so the others are cleared before it runs on this
        // button.
        owner.clearAnimations();
        // The share below is limited to packages whose name begins with "com.whatsapp".
        owner.whatsappButton.startAnimation(owner.zoomAnimation);

        //Share image to WhatsApp if it is installed
        StickerGridAdapter.shareToInstalledApp(owner, "com.whatsapp", "Whatsapp ", file);
    }
}
