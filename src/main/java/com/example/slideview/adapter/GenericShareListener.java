package com.example.slideview.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

class GenericShareListener implements View.OnClickListener {

    final ImageStripAdapter owner;
    final File file;

    GenericShareListener(ImageStripAdapter owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        owner.clearAnimations();
        owner.btnMore.startAnimation(owner.zoomAnimation);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");


        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        Uri photoURI = FileProvider.getUriForFile(owner.context,
                "com.mediapixdevelopers.goodnightstickers.provider",
                file);
        intent.putExtra(Intent.EXTRA_STREAM, photoURI);

        owner.context.startActivity(Intent.createChooser(intent, "Share via"));

    }
}
