/*
 * Presenter-based view contract that receives either a loaded expend list or an error message
 * string.
 */
package com.dratavan.erban.bills.view;

import com.dratavan.xchat_android_core.bills.bean.ExpendListInfo;
import com.dratavan.xchat_android_library.base.Presenter;

public interface ExpendListView extends Presenter {
    void showExpendList(ExpendListInfo expendListInfo);
    void showExpendError(String error);
}
