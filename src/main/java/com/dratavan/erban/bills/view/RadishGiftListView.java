/*
 * Bills base view contract that receives either a radish gift list or an error string to show.
 */
package com.dratavan.erban.bills.view;

import com.dratavan.xchat_android_core.bills.bean.RadishGiftListInfo;

public interface RadishGiftListView  extends BillsBaseView{
    void showRadishGiftList(RadishGiftListInfo radishGiftListInfo);
    void showRadishGiftError(String error);
}
