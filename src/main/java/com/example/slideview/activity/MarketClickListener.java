/*
 * Click handler that restarts the animation on the second button and opens a store details page
 * through an app chooser.
 */
package com.example.slideview.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

class MarketClickListener implements View.OnClickListener {
    final ShowOnlineall activity;
    final Button firstButton;
    final Button secondButton;

    MarketClickListener(ShowOnlineall showOnlineall, Button button, Button button2) {
        this.activity = showOnlineall;
        this.firstButton = button;
        this.secondButton = button2;
    }

    @Override
    public void onClick(View view) {
        // Both animations are cleared first, so anything left running on either button stops
        // before the second one starts again.
        this.firstButton.clearAnimation();
        this.secondButton.clearAnimation();
        this.secondButton.startAnimation(this.activity.animation);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.example.otherstickerapp"));
        this.activity.startActivity(Intent.createChooser(intent, "Select"));
    }
}
