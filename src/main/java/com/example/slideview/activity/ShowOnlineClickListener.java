/*
 * Click handler for ShowOnlineall that passes a fixed package name and the clicked view to its
 * startIfAppInstalled method.
 */
package com.example.slideview.activity;

import android.view.View;

class ShowOnlineClickListener implements View.OnClickListener {
    final ShowOnlineall onlineall;

    ShowOnlineClickListener(ShowOnlineall showOnlineall) {
        this.onlineall = showOnlineall;
    }

    @Override
    public void onClick(View view) {

        onlineall.startIfAppInstalled("com.mediappixdevelopers.goodeveningstickers", view);
    }
}
