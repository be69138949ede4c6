/*
 * Click handler for the exit dialog's negative button; it only cancels the dialog.
 */
package com.example.slideview.activity;

import android.content.DialogInterface;

/**
 * The exit dialog's "No": closes the dialog and stays on the home screen.
 */
class ExitDialogCancelListener implements DialogInterface.OnClickListener {
    final ChooseActivity activity;

    ExitDialogCancelListener(ChooseActivity chooseActivity) {
        this.activity = chooseActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // cancel() also runs the dialog's cancel listener, if one was set.
        dialogInterface.cancel();
    }
}
