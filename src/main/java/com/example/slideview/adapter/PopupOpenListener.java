/*
 * Carries one grid cell's resource name, URI and type. On click it copies them into
 * ImageGridAdapter's shared fields and only then opens the popup, which reads those fields.
 */
package com.example.slideview.adapter;

import android.view.View;

class PopupOpenListener implements View.OnClickListener {
    final ImageGridAdapter owner;
    final String resourceName;
    final String imageUri;
    final String imageType;

    PopupOpenListener(ImageGridAdapter owner, String resourceName, String imageUri, String imageType){
        this.owner = owner;
        this.resourceName = resourceName;
        this.imageUri = imageUri;
        this.imageType = imageType;
    }

    @Override
    public void onClick(View v) {
        owner.resourceName = resourceName;
        owner.imageUri = imageUri;
        owner.imageType = imageType;
        owner.showPopup(v);
    }
}
