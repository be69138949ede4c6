/*
 * Reports a failed Volley request in OnlineActivity by logging the message under the fixed tag
 * "GifHeaderParser" and showing the activity's error popup on its window's root view.
 */
package com.example.slideview.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OnlineErrorListener implements Response.ErrorListener {
    final com.example.slideview.activity.OnlineActivity activity;

    OnlineErrorListener(com.example.slideview.activity.OnlineActivity onlineActivity) {
        this.activity = onlineActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("GifHeaderParser", "Error: " + error.getMessage());
        activity.ShowerrPopup(activity.getWindow().getDecorView().getRootView());
    }
}
