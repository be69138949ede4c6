package com.example.slideview.adapter;

/**
 * Runs once the categories are loaded after a delete is confirmed. It rechecks the category for
 * the stored file name.
 */
class RefreshRunnable implements Runnable {

    final DeleteConfirmListener owner;

    RefreshRunnable(DeleteConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.categoryExists(owner.fileName);
    }
}
