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
    public void onResponse(JSONArray jSONArray) {
        Log.d("GifHeaderParser", jSONArray.toString());
        // Slot count covers every JSON item plus one placeholder per three items. For example, with
        // 6 items, length is 6 + 2 + 1 = 9, so slots run from 0 to 9.
        int length = jSONArray.length() + jSONArray.length() / 3 + 1;
        // Counts the placeholders added so far. Subtracting it maps a slot to its JSON index.
        activity.selectedIndex = 0;
        for (int i2 = 0; i2 <= length; i2++) {
            try {
                // Every fourth slot holds an empty placeholder entry instead of a JSON item
                if (i2 % 4 == 0) {
                    Category2 category = new Category2();
                    category.setCategoryName("");
                    activity.label = "";
                    activity.urlLink = "";
                    category.setExtension(activity.label);
                    category.setImageUrl(activity.urlLink);
                    category.setCount(0);
                    ArrayList arrayList = new ArrayList();
                    for (int i3 = 1; i3 <= 5; i3++) {
                        GifItem gifItem = new GifItem();
                        gifItem.setUrl(activity.urlLink + i3 + "." + activity.label);
                        arrayList.add(gifItem);
                    }
                    category.setImageList(arrayList);
                    activity.items.add(category);
                    activity.selectedIndex++;
                } else {
                    // With 6 items, slots 1, 2, 3, 5, 6 and 7 read JSON indices 0 to 5, while
                    // slots 0, 4 and 8 are placeholders.
                    activity.loadedCount = i2 - activity.selectedIndex;
                    JSONObject jSONObject = jSONArray.getJSONObject(activity.loadedCount);
                    Category2 category2 = new Category2();
                    category2.setCategoryName(jSONObject.getString("type"));
                    activity.label = jSONObject.getString("ext");
                    activity.urlLink = jSONObject.getString("name");
                    category2.setExtension(activity.label);
                    category2.setImageUrl(activity.urlLink);
                    category2.setCount(jSONObject.getInt("count"));
                    ArrayList arrayList2 = new ArrayList();
                    // Every category gets exactly five GifItems, whatever its count says.
                    for (int i4 = 1; i4 <= 5; i4++) {
                        GifItem gifItem2 = new GifItem();
                        gifItem2.setUrl(activity.urlLink + i4 + "." + activity.label);
                        arrayList2.add(gifItem2);
                    }
                    category2.setImageList(arrayList2);
                    activity.items.add(category2);
                }
            } catch (JSONException e) {
                Log.e("GifHeaderParser", "Json parsing error: " + e.getMessage());
            }
        }
        // The adapter is notified once, after all slots are added.
        activity.languageAdapter.notifyDataSetChanged();
    }
}
