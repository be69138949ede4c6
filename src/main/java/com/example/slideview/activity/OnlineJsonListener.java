/*
 * Builds OnlineActivity's pack list from a Volley JSON array. Each entry becomes a Category2
 * carrying its type as name, its ext, its name as image URL base, its count and five GifItem
 * thumbnails; every fourth slot, from slot 0, gets an empty placeholder Category2 instead. The
 * activity's extension, urlLink, jsonIndex and placeholderCount fields serve as working state
 * during the loop, and packAdapter is notified once at the end.
 */
package com.example.slideview.activity;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import com.example.slideview.model.Category2;
import com.example.slideview.model.GifItem;

class OnlineJsonListener implements Response.Listener<JSONArray> {
    final com.example.slideview.activity.OnlineActivity activity;

    OnlineJsonListener(com.example.slideview.activity.OnlineActivity onlineActivity) {
        this.activity = onlineActivity;
    }

    @Override
    public void onResponse(JSONArray packs) {
        Log.d("GifHeaderParser", packs.toString());
        // Slot count covers every JSON item plus one placeholder per three items. For example, with
        // 6 items, length is 6 + 2 + 1 = 9, so slots run from 0 to 9.
        int length = packs.length() + packs.length() / 3 + 1;
        // Reset before the loop because jsonIndex subtracts it to map a slot back to a JSON
        // position.
        activity.placeholderCount = 0;
        for (int slot = 0; slot <= length; slot++) {
            try {
                // Every fourth slot holds an empty placeholder entry instead of a JSON item
                if (slot % 4 == 0) {
                    Category2 category = new Category2();
                    category.setCategoryName("");
                    // The placeholder also overwrites the activity's shared extension and urlLink,
                    // so after the loop they hold values from the last slot that set them.
                    activity.extension = "";
                    activity.urlLink = "";
                    category.setExtension(activity.extension);
                    category.setImageUrl(activity.urlLink);
                    category.setCount(0);
                    ArrayList<GifItem> thumbnails = new ArrayList<>();
                    for (int i = 1; i <= 5; i++) {
                        GifItem gifItem = new GifItem();
                        gifItem.setUrl(activity.urlLink + i + "." + activity.extension);
                        thumbnails.add(gifItem);
                    }
                    category.setImageList(thumbnails);
                    // Entries are appended; activity.items is not emptied here first.
                    activity.items.add(category);
                    activity.placeholderCount++;
                } else {
                    // Slot minus placeholders so far gives the JSON position: slot 1 maps to 0,
                    // and slot 5, after placeholders at 0 and 4, maps to 3.
                    activity.jsonIndex = slot - activity.placeholderCount;
                    // A position past the array end makes getJSONObject throw JSONException, which
                    // is logged below, and that slot adds nothing.
                    JSONObject pack = packs.getJSONObject(activity.jsonIndex);
                    Category2 category2 = new Category2();
                    category2.setCategoryName(pack.getString("type"));
                    activity.extension = pack.getString("ext");
                    activity.urlLink = pack.getString("name");
                    category2.setExtension(activity.extension);
                    category2.setImageUrl(activity.urlLink);
                    category2.setCount(pack.getInt("count"));
                    ArrayList<GifItem> thumbnails = new ArrayList<>();
                    // Thumbnails always cover numbers 1 to 5, whatever the pack's count is.
                    for (int i = 1; i <= 5; i++) {
                        GifItem gifItem2 = new GifItem();
                        gifItem2.setUrl(activity.urlLink + i + "." + activity.extension);
                        thumbnails.add(gifItem2);
                    }
                    category2.setImageList(thumbnails);
                    activity.items.add(category2);
                }
            } catch (JSONException e) {
                Log.e("GifHeaderParser", "Json parsing error: " + e.getMessage());
            }
        }
        activity.packAdapter.notifyDataSetChanged();
    }
}
