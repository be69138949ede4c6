/*
 * Closes a dialog of ShowOnlineall: clears the animations on both buttons it was given, replays
 * the owner's animation on the first button and dismisses the dialog.
 */
package com.example.slideview.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

class ShowOnlineDialogClickListener implements View.OnClickListener {
    final ShowOnlineall owner;
    final Button firstButton;
    final Button secondButton;
    final Dialog dialog;

    ShowOnlineDialogClickListener(ShowOnlineall showOnlineall, Button button, Button button2, Dialog dialog) {
        this.owner = showOnlineall;
        this.firstButton = button;
        this.secondButton = button2;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both are cleared so that only firstButton animates afterwards, whichever view was
        // clicked.
        firstButton.clearAnimation();
        secondButton.clearAnimation();
        firstButton.startAnimation(owner.animation);
        dialog.dismiss();
    }
}
