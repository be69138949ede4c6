package com.example.slideview.adapter;

import android.view.View;

import java.io.File;

/**
 * Shares a sticker to Instagram
 * Called when Instagram button is clicked on the opened pop-up window
 */

// onClickListener for instagramButton. Makes a zoom animation for instagramButton and calls shareToInstalledApp() to share stickers to Instagram when clicked
class InstagramShareListener3 implements View.OnClickListener {

    final StickerGridAdapter owner;
    final File file;

    InstagramShareListener3(StickerGridAdapter owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        owner.clearAnimations();
        // The shared zoom animation runs on this button only, after the others are cleared; the
        // share is limited to packages beginning with "com.instagram.android".
        owner.instagramButton.startAnimation(owner.zoomAnimation);

        //Share image to Instagram if it is installed
        StickerGridAdapter.shareToInstalledApp(owner, "com.instagram.android", "Instagram ", file);
    }
}
