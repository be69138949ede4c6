package com.example.slideview;

/**
 * Runs buildSections for the type captured when it was posted.
 */
class LoadRunnable implements Runnable {
    final GifListFragment fragment;
    final String type;

    LoadRunnable(final GifListFragment fragment, final String type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void run() {
        fragment.buildSections(type);
    }
}
