package com.dratavan.erban.family.contract;

import com.dratavan.xchat_android_core.family.bean.VMBillItemInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface FamilyBillView extends Presenter {

    /**
     * Delivers one page of bill items along with the page number and the number of items, so the
     * view can decide whether more can be loaded.
     */
    void onBillLoaded(List<VMBillItemInfo> billList, int page, int count);

    void showError(String error);

    /**
     * Called when the family's money has changed (a contribution, or some given to a member), so
     * the view loads the balance and the bill again.
     */
    void onMoneyChanged();
}
