package com.example.slideview;

/**
 * Runs buildSections, once the load is done, for the type captured when the load started.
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
