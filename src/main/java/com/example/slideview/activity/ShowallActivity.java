/*
 * Builds a four-column grid for a pack already on disk: one StickerItem per stored sticker. Each
 * item holds only the pack's file name, so items differ only by their position.
 */
package com.example.slideview.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.slideview.adapter.StickerGridAdapter;
import com.example.slideview.model.StickerItem;
import com.mediapixdevelopers.goodnightstickers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every sticker of one stored pack, from the extras count and title (the pack's file name, such
 * as "Moon.gif"). A tap opens the sticker's share popup.
 */
public class ShowallActivity extends InterstitialActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        String title = getIntent().getStringExtra("title");
        List<StickerItem> stickers = new ArrayList<>();
        // The count extra is read again on every pass; a missing extra counts as 0 and leaves the
        // grid empty.
        for (int i = 0; i < getIntent().getIntExtra("count", 0); i++) {
            StickerItem item = new StickerItem();
            item.setFileName(title);
            stickers.add(item);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(new StickerGridAdapter(this, stickers));
        // Back may show an interstitial before leaving, through the inherited setup.
        setupInterstitial(new ShowallAdListener(this));
    }
}
