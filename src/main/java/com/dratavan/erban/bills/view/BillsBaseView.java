package com.dratavan.erban.bills.view;

import com.dratavan.xchat_android_library.base.Presenter;

/**
 * Shared base for the bill views; onBillsLoaded signals that loading has finished.
 */
public interface BillsBaseView extends Presenter {
    void onBillsLoaded();
}
