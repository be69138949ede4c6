/*
 * Share-button handler bound to one file: it calls owner.clearAnimations(), zooms btnWhatsapp, and
 * passes the com.whatsapp package, its label and the file to owner.shareToApp.
 */
package com.example.slideview.adapter;

import android.view.View;

import java.io.File;

class WhatsAppShareListener2 implements View.OnClickListener {

    final ImageStripAdapter owner;
    final File file;

    WhatsAppShareListener2(ImageStripAdapter owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void onClick(View v) {

        owner.clearAnimations();
        owner.btnWhatsapp.startAnimation(owner.zoomAnimation);
        owner.shareToApp("com.whatsapp", "Whatsapp ", file);
    }
}
