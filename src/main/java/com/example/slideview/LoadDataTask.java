/*
 * Loads data in the background for GifListFragment: doInBackground replaces the fragment's entries
 * with every category from its database helper, opens a writable database and records the entry
 * count, then onPostExecute runs the given callback on the main thread.
 */
package com.example.slideview;

import android.os.AsyncTask;

class LoadDataTask extends AsyncTask<Void, Void, Void> {
    final GifListFragment fragment;
    final Runnable onLoaded;

    LoadDataTask(final GifListFragment fragment, final Runnable onLoaded) {
        this.fragment = fragment;
        this.onLoaded = onLoaded;
    }

    @Override
    protected Void doInBackground(final Void... voids) {
        fragment.entries.clear();
        fragment.entries.addAll(fragment.dbHelper.getAllCategories());
        fragment.database = fragment.dbHelper.getWritableDatabase();
        fragment.entryCount = fragment.entries.size();
        return null;
    }

    @Override
    protected void onPostExecute(final Void aVoid) {
        onLoaded.run();
    }
}
