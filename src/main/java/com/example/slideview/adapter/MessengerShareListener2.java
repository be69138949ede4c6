/*
 * Share-button handler bound to one file: it calls owner.clearAnimations(), zooms btnMessenger,
 * and passes the com.facebook.orca package, its label and the file to owner.shareToApp.
 */
package com.example.slideview.adapter;

import android.view.View;

import java.io.File;

class MessengerShareListener2 implements View.OnClickListener {

    final ImageStripAdapter owner;
    final File file;


    MessengerShareListener2(ImageStripAdapter owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        owner.clearAnimations();
        owner.btnMessenger.startAnimation(owner.zoomAnimation);
        owner.shareToApp("com.facebook.orca", "Messenger ", file);
    }
}
