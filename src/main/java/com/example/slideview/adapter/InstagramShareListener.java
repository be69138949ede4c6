/*
 * Popup button for ImageGridAdapter that clears the other animations, zooms itself, and shares the
 * current sticker through shareToApp to the matching package.
 */
package com.example.slideview.adapter;

import android.view.View;

class InstagramShareListener implements View.OnClickListener {
    final ImageGridAdapter owner;

    InstagramShareListener(ImageGridAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearButtonAnimations();
        owner.instagramButton.startAnimation(owner.zoomInAnimation);
        owner.shareToApp("com.instagram.android","Instagram ");
    }
}
