package com.example.slideview.adapter;

import android.view.View;

import java.io.File;

/**
 * Shares a sticker to Messenger
 * Called when Messenger button is clicked on the opened pop-up window
 */

class MessengerShareListener3 implements View.OnClickListener {

    final StickerGridAdapter owner;
    final File file;

    MessengerShareListener3(StickerGridAdapter owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        owner.clearAnimations();
        // Runs the shared animation on this button after clearing the others.
        owner.messengerButton.startAnimation(owner.zoomAnimation);

        // The share is limited to packages whose name begins with "com.facebook.orca".
        StickerGridAdapter.shareToInstalledApp(owner, "com.facebook.orca", "Messenger ", file);
    }
}
