/*
 * Turns the string array of messages into one vertical list for GalleryAdapter. An empty
 * StickerItem goes before each run of six messages to hold a banner slot. This screen shows no
 * interstitial.
 */
package com.example.slideview.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.slideview.adapter.GalleryAdapter;
import com.example.slideview.model.StickerItem;
import com.mediapixdevelopers.goodnightstickers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Good-night text messages to share or copy, with a banner every seventh row.
 */
public class SmsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        List<StickerItem> items = new ArrayList<>();
        for (String text : getResources().getStringArray(R.array.sms_texts)) {
            // GalleryAdapter shows a banner in place of the item at 0, 7, 14, ...
            if (items.size() % 7 == 0) {
                items.add(new StickerItem());
            }
            StickerItem item = new StickerItem();
            item.setText(text);
            items.add(item);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new GalleryAdapter(this, items));
    }
}
