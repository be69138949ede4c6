package com.example.slideview.adapter;

import android.view.View;

import java.io.File;

/**
 * Shares a sticker to Facebook
 * Called when Facebook button is clicked on the opened pop-up window
 */

// onClickListener for facebookButton. Makes zoom animation for facebookButton and calls shareToInstalledApp() to share stickers to Facebook when clicked
class FacebookShareListener3 implements View.OnClickListener {

    final StickerGridAdapter owner;
    final File file;

    FacebookShareListener3(StickerGridAdapter owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        owner.clearAnimations();
        // The shared animation is cleared from the other buttons first.
        owner.facebookButton.startAnimation(owner.zoomAnimation);

        // The share is limited to packages whose name begins with "com.facebook.katana".
        StickerGridAdapter.shareToInstalledApp(owner, "com.facebook.katana", "Facebook ", file);
    }
}
