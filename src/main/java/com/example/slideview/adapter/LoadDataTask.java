package com.example.slideview.adapter;

import android.os.AsyncTask;

/**
 * Refills owner.categories from the database helper and opens a writable database, both off the
 * main thread.
 */
class LoadDataTask extends AsyncTask<Void, Void, Void> {

    final CategoryAdapter owner;

    LoadDataTask(CategoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... params) {
        owner.categories.clear();

        owner.categories.addAll(owner.dbHelper.getAllCategories());
        owner.database = owner.dbHelper.getWritableDatabase();
        return null;
    }

}
