/*
 * Lists database categories whose names end in the chosen file type, as rows mixed with blank
 * header rows. setupList, called from onCreateView with "gif" and later by TypeChangeListener,
 * gives each call a fresh row list and adapter, then starts a LoadDataTask that fills entries and
 * entryCount off the main thread. Its LoadRunnable then calls buildSections on the main thread to
 * build the rows.
 */
package com.example.slideview;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.example.slideview.adapter.CategoryAdapter;
import com.example.slideview.model.Category;
import com.example.slideview.model.Category2;
import com.example.slideview.model.GifItem;
import com.mediapixdevelopers.goodnightstickers.R;

import java.util.ArrayList;
import java.util.List;

public class GifListFragment extends Fragment {

    /**
     * headerCount counts the header rows added so far in buildSections and is reset there;
     * entryIndex is a row position minus that count; entryCount is the number of loaded entries,
     * set by LoadDataTask.
     */
    int headerCount = 0, entryIndex, entryCount = 0;
    CategoryAdapter headerAdapter;
    ArrayList<Category2> headers;
    private RecyclerView recyclerView;

    List<Category> entries;
    SQLiteDatabase database;
    com.example.slideview.database.DatabaseHelper dbHelper;
    RadioGroup typeGroup;
    LoadDataTask loadTask;

    public GifListFragment() {
        entryIndex = 0;
    }

    private void initData(String type) {
        entries = new ArrayList<Category>();
        if (dbHelper == null) {
            dbHelper = new com.example.slideview.database.DatabaseHelper(getActivity());
        }
        loadDataAsync(type);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nestedmain, container, false);
        super.onCreate(savedInstanceState);
        typeGroup = (RadioGroup) view.findViewById(R.id.radio_type);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        setupList("gif");

        // add listener to the toggle buttons
        typeGroup.setOnCheckedChangeListener(new TypeChangeListener(this));
        return view;
    }

    // A load still running for an earlier type is cancelled, so only the latest one builds
    private void loadDataAsync(String type) {
        if (loadTask != null) {
            // With cancel(false), AsyncTask still lets doInBackground finish but skips
            // onPostExecute, so the old type never reaches buildSections.
            loadTask.cancel(false);
        }
        loadTask = new LoadDataTask(this, new LoadRunnable(this, type));
        loadTask.execute();
    }

    void setupList(String type) {

        headers = new ArrayList<>();
        recyclerView.setHasFixedSize(true); // Si el contenido del RecyclerView tiene tamaño fijo
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        headerAdapter = new CategoryAdapter(getActivity(), headers);
        recyclerView.setAdapter(headerAdapter);

        // Every call starts a fresh background load; once it has filled in entries and
        // entryCount, it builds the sections for this type.
        initData(type);
    }

    void buildSections(String picFormat) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> counts = new ArrayList<>();
        String str;
        if (entryCount > 0) {
            for (int i = 0; i < entryCount; i++) {
                str = entries.get(i).getName();
                // The last three characters must equal picFormat exactly, so "a.gif" matches
                // "gif"; each count is kept as text and parsed back when its row is built.
                if (str.substring(str.length() - 3).equals(picFormat)) {
                    names.add(str);
                    counts.add(String.valueOf(entries.get(i).getCount().intValue()));
                }
            }
        }

        // The loop below runs to totalElements inclusive. For 5 names this is 7, so i goes 0 to 7:
        // headers at 0 and 4, entries 0 to 4 at i = 1, 2, 3, 5, 6, and i = 7 asks for entry 5,
        // which the catch drops.
        int totalElements = names.size() + names.size() / 4 + 1;

        headerCount = 0;
        for (int i = 0; i <= totalElements; i++) {
            try {
                // Headers fall only at i = 0, 4 and 8, so at most three appear. With no matching
                // names, i = 0 adds one header and i = 1 fails, leaving just that header.
                if (i % 4 == 0 && i <= 9) {
                    // HEADER
                    Category2 baseType = new Category2();

                    baseType.setCategoryName("");
                    baseType.setCount(0);

                    ArrayList<GifItem> gifList = new ArrayList<>();

                    // k runs 0 to 4, so every row holds five image items.
                    for (int k = 0; k <= 4; k++) {
                        GifItem g = new GifItem();
                        g.setName("");
                        gifList.add(g);
                    }
                    baseType.setImageList(gifList);
                    headers.add(baseType);
                    headerCount++;
                } else {
                    // Subtracting the headers added so far maps the row position to an index into
                    // names and counts.
                    entryIndex = i - headerCount;

                    Category2 baseHeader = new Category2();

                    baseHeader.setCategoryName(names.get(entryIndex));
                    baseHeader.setCount(Integer.parseInt(counts.get(entryIndex)));

                    ArrayList<GifItem> gifList2 = new ArrayList<>();

                    for (int k = 0; k <= 4; k++) {
                        GifItem g = new GifItem();
                        g.setName(names.get(entryIndex));
                        gifList2.add(g);
                    }
                    baseHeader.setImageList(gifList2);
                    headers.add(baseHeader);
                }

            } catch (Exception e) {
                // An index past the end of names ends up here and is only logged, so that row is
                // not added.
                Log.e("GifHeaderParser", "Json parsing error: " + e.getMessage());
            }
        }

        headerAdapter.notifyDataSetChanged();
    }
}
