package com.dratavan.erban.miniworld.view;

/**
 * Implemented by views that redraw once the presenter has loaded the parties.
 */
public interface RetryView {

    void onPartiesLoaded();
}
