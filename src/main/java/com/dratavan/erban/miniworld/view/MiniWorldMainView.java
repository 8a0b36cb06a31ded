/*
 * Callbacks for the mini world home screen, which receives banners and main items together in one
 * call, or the error from a failed load.
 */
package com.dratavan.erban.miniworld.view;

import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldMainItemInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface MiniWorldMainView extends Presenter {

    void showMainData(List<BannerInfo> bannerList, List<MiniWorldMainItemInfo> mainItemList);

    void showMainError(Throwable throwable);
}
