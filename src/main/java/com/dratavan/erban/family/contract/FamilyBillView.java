package com.dratavan.erban.family.contract;

import com.dratavan.xchat_android_core.family.bean.VMBillItemInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface FamilyBillView extends Presenter {

    /**
     * Delivers one page of bill items along with the current page and page count, so the view can
     * decide whether more can be loaded.
     */
    void onBillLoaded(List<VMBillItemInfo> billList, int page, int totalPage);

    void showError(String error);

    /**
     * Called when a load ends, success or failure, so refresh and load-more indicators can be
     * stopped.
     */
    void onLoadFinished();
}
