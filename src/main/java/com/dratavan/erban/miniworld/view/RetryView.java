package com.dratavan.erban.miniworld.view;

/**
 * Implemented by views that can reload their content after a failure.
 */
public interface RetryView {

    void onRetry();
}
