/*
 * Callback contract a screen implements to receive a loaded record list or an error message.
 */
package com.dratavan.erban.radish.record;

import com.dratavan.xchat_android_core.bills.bean.RadishRecordListInfo;
import com.dratavan.xchat_android_library.base.Presenter;

public interface RadishRecordView extends Presenter {
    void showRecordList(RadishRecordListInfo radishRecordListInfo);

    void showError(String error);
}
