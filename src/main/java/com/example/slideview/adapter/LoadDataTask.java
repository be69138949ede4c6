package com.example.slideview.adapter;

import android.os.AsyncTask;

/**
 * Refills owner.categories from the database helper and opens a writable database, both off the
 * main thread, then runs onLoaded.
 */
class LoadDataTask extends AsyncTask<Void, Void, Void> {

    final CategoryAdapter owner;
    final Runnable onLoaded;

    LoadDataTask(CategoryAdapter owner, Runnable onLoaded) {
        this.owner = owner;
        this.onLoaded = onLoaded;
    }

    @Override
    protected Void doInBackground(Void... params) {
        owner.categories.clear();

        owner.categories.addAll(owner.dbHelper.getAllCategories());
        owner.database = owner.dbHelper.getWritableDatabase();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onLoaded.run();
    }

}
