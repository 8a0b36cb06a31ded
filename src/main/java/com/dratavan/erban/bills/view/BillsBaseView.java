package com.dratavan.erban.bills.view;

import com.dratavan.xchat_android_library.base.Presenter;

/**
 * Shared base for the bill views; scrollToTop scrolls the list back to its first row.
 */
public interface BillsBaseView extends Presenter {
    void scrollToTop();
}
