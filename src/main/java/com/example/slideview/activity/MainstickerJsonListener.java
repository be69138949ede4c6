/*
 * Turns a Volley JSON array into Mainstickeractivity's sticker or wallpaper list. It finds the
 * entry whose "type" matches the type given at construction, copies its ext, count and name into
 * the activity's shared fields, builds one StickerItem per number from 1 to count, and refreshes
 * the matching adapter.
 */
package com.example.slideview.activity;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import com.example.slideview.model.StickerItem;

class MainstickerJsonListener implements Response.Listener<JSONArray> {
    final com.example.slideview.activity.Mainstickeractivity activity;
    final String type;

    MainstickerJsonListener(com.example.slideview.activity.Mainstickeractivity mainstickeractivity, String str) {
        this.activity = mainstickeractivity;
        this.type = str;
    }

    @Override
    public void onResponse(JSONArray jSONArray) {
        Log.d(activity.TAG, jSONArray.toString());
        // Emptied first, so a repeated response replaces the list instead of appending to it.
        activity.items.clear();
        for (int i = 0; i < jSONArray.length(); i++) {
            try {

                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // Each matching entry overwrites the three fields, so the last match wins; with no
                // match, count, extension and urlLink keep the values the activity held before.
                if (type.equals(jSONObject.getString("type"))) {
                    activity.extension = jSONObject.getString("ext");
                    activity.count = jSONObject.getInt("count");
                    activity.urlLink = jSONObject.getString("name");
                }
            } catch (JSONException e) {
                // A missing or mistyped key skips the rest of that entry; fields already copied
                // from it stay set.
                Log.e(activity.TAG, "Json parsing error: " + e.getMessage());
            }
        }
        for (int i2 = 1; i2 <= activity.count; i2++) {

            try {
                StickerItem stickerItem = new StickerItem();
                // For example name "a/", count 3 and ext "png" give a/1.png, a/2.png and a/3.png;
                // a count of zero or less adds nothing.
                stickerItem.setUrl(activity.urlLink + i2 + "." + activity.extension);
                activity.items.add(stickerItem);
            } catch (Exception e2) {
                Log.e(activity.TAG, "Json parsing error: " + e2.getMessage());
            }
        }
        // category, not type, decides which adapter is told about the change.
        if (activity.category.equals("wallpaper")) {
            activity.wallpaperAdapter.notifyDataSetChanged();
        } else {
            activity.stickerAdapter.notifyDataSetChanged();
        }
    }
}
