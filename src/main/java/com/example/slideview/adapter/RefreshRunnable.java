package com.example.slideview.adapter;

/**
 * Runs once the categories are loaded after a delete is confirmed. It deletes the category row of
 * the stored file name.
 */
class RefreshRunnable implements Runnable {

    final DeleteConfirmListener owner;

    RefreshRunnable(DeleteConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.deleteCategory(owner.fileName);
    }
}
