/*
 * Callbacks a community screen implements to show a list of notices, show an error message, learn
 * the notices were cleared and learn that loading them failed.
 */
package com.dratavan.erban.home.view;

import com.dratavan.xchat_android_core.community.bean.CommunityNoticeInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface CommunityView extends Presenter {
    void showNotices(List<CommunityNoticeInfo> infos);
    void showError(String msg);
    void onNoticesCleared();
    void onLoadNoticesFailed(String msg);
}
