package com.dratavan.erban.hall.ui.view;

import com.dratavan.xchat_android_core.module_hall.hall.bean.MemberInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

/** The admin list screen: gets the hall's managers or why they could not be loaded. */
public interface AdminListView extends Presenter {
    void onLoadAdminsFailed(String msg);

    void onLoadAdminsSuccess(List<MemberInfo> adminList);
}
