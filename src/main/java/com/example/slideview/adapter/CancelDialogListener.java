/*
 * Dialog button handler that only cancels the dialog it is attached to, whatever button index
 * arrives.
 */
package com.example.slideview.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final CategoryAdapter owner;

    CancelDialogListener(CategoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();

    }
}
