/*
 * Opens the developer's store listing from CategoryAdapter's banner. The view intent goes through
 * a chooser titled "Select", started from the adapter's context, so the user picks the app that
 * opens it.
 */
package com.example.slideview.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A tap on the banner of the developer's apps opens the developer's store page.
 */
class AdClickListener implements View.OnClickListener {

    final CategoryAdapter owner;

    AdClickListener(CategoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
        owner.context.startActivity(Intent.createChooser(intent, "Select"));
    }
}
