/*
 * Handles a failed Volley request for Mainstickeractivity by logging the error message under the
 * activity's TAG and opening its error popup.
 */
package com.example.slideview.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainstickerErrorListener implements Response.ErrorListener {
    final com.example.slideview.activity.Mainstickeractivity activity;

    MainstickerErrorListener(com.example.slideview.activity.Mainstickeractivity mainstickeractivity) {
        this.activity = mainstickeractivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // getMessage may return null, which string concatenation prints as "null".
        Log.e(this.activity.TAG, "Error: " + error.getMessage());
        // The root view of the activity's window is passed, since this callback has no clicked
        // view.
        activity.ShowerrPopup(activity.getWindow().getDecorView().getRootView());
    }
}
