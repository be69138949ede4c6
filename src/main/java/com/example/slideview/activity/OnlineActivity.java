/*
 * Lists online packs from the feed chosen by the type radio. onCreate builds the list, one request
 * queue and the ad, then checks the GIF radio. OnlineRadioCheckedListener handles each change of
 * type. setupList empties the list and queues the new feed, and its JSON and error listeners
 * handle the result.
 */
package com.example.slideview.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.example.slideview.adapter.HomeAdapter;
import com.example.slideview.model.Category2;
import com.mediapixdevelopers.goodnightstickers.R;

import java.util.ArrayList;

/**
 * The online catalogue of packs, GIF or image packs by the radio, with an ad card every fourth
 * row. "More" on a pack opens ShowOnlineall.
 */
public class OnlineActivity extends InterstitialActivity {
    int placeholderCount, jsonIndex;
    String extension = "", urlLink = "";
    ArrayList<Category2> items = new ArrayList<>();
    HomeAdapter packAdapter;
    Button closeButton;
    Animation zoomAnimation;
    Dialog popupDialog;
    /**
     * Made once in onCreate and reused for every feed request of this screen.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online);
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        packAdapter = new HomeAdapter(this, items);
        recyclerView.setAdapter(packAdapter);
        requestQueue = Volley.newRequestQueue(this);
        setupInterstitial(new OnlineAdListener(this));
        // The listener is attached before the GIF radio is checked, so that first check already
        // reaches it.
        RadioGroup typeGroup = (RadioGroup) findViewById(R.id.radio_type);
        typeGroup.setOnCheckedChangeListener(new OnlineRadioCheckedListener(this));
        // The GIF packs come first
        ((RadioButton) findViewById(R.id.radio_gif)).setChecked(true);
    }

    // Replaces the list with the packs of the feed at url
    void setupList(String url) {
        // The old packs are removed and the adapter told at once, so the previous type's rows
        // vanish while the new feed is still loading.
        items.clear();
        packAdapter.notifyDataSetChanged();
        requestQueue.add(new JsonArrayRequest(url, new OnlineJsonListener(this), new OnlineErrorListener(this)));
    }

    // The popup shown when the feed cannot be loaded; its close button leaves the screen
    void ShowerrPopup(View v) {
        popupDialog = newPopup(R.layout.errorpopup);
        closeButton = (Button) popupDialog.findViewById(R.id.btnclose);
        closeButton.setOnClickListener(new OnlineExitClickListener(this));
        popupDialog.show();
    }
}
