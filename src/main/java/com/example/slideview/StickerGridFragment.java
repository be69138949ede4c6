/*
 * Shows a four-column grid of stickerCount sticker items, each tagged with the same pack name and
 * file type. onCreateView builds the grid from the current fields, and StickerTypeListener changes
 * packName, stickerCount and fileType before calling loadStickers again, which replaces the list,
 * adapter and layout manager.
 */
package com.example.slideview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.example.slideview.adapter.ImageGridAdapter;
import com.example.slideview.model.StickerItem;
import com.mediapixdevelopers.goodnightstickers.R;

import java.util.ArrayList;

public class StickerGridFragment extends Fragment {

    /**
     * These defaults match the gif choice in StickerTypeListener: pack "night" with 60 items.
     */
    String packName = "night", fileType = "gif";
    int stickerCount = 60;
    RadioGroup typeGroup;

    private RecyclerView recyclerView;
    private com.example.slideview.adapter.ImageGridAdapter stickerAdapter;
    private ArrayList<StickerItem> stickers;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stickers, container, false);
        super.onCreate(savedInstanceState);
        // The retained instance keeps packName, stickerCount and fileType across configuration
        // changes, so the rebuilt view is built from the last chosen pack.
        setRetainInstance(true);
        typeGroup = (RadioGroup) view.findViewById(R.id.radio_type);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        loadStickers();
        // add listener to the toggle buttons
        typeGroup.setOnCheckedChangeListener(new StickerTypeListener(this));
        return view;
    }

    void loadStickers() {
        stickers = new ArrayList<>();
        // Every item gets identical values, so the loop bound alone sets the grid size, for
        // example 132 for the image pack.
        for (int i = 0; i < stickerCount; i++) {
            StickerItem g = new StickerItem();
            g.setImage(packName);
            g.setType(fileType);
            stickers.add(g);
        }

        stickerAdapter = new ImageGridAdapter(getActivity(), stickers);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 4); /*set number of columns per row*/
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(stickerAdapter);
    }
}
