package com.example.slideview.activity;

import android.os.AsyncTask;

/**
 * Reloads the activity's category list off the main thread, then shows whether the pack is stored.
 */
class LoadDataTask extends AsyncTask<Void, Void, Void> {
    final ShowOnlineall activity;

    LoadDataTask(ShowOnlineall showOnlineall) {
        this.activity = showOnlineall;
    }

    @Override
    protected Void doInBackground(Void... aVoid) {
        // Clearing before addAll leaves exactly the store's current categories, with no copies
        // from an earlier run, and categoryCount matches that size.
        this.activity.categories.clear();
        this.activity.categories.addAll(this.activity.categoryStore.getAllCategories());
        this.activity.database = this.activity.categoryStore.getWritableDatabase();
        this.activity.categoryCount = this.activity.categories.size();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        new ShowOnlineRunnable(this.activity).run();
    }
}
