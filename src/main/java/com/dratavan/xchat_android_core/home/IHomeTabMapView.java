/*
 * Callback contract for a tab-map list, where first-page and load-more requests each report either
 * a HomeTabMapInfo list or an error message.
 */
package com.dratavan.xchat_android_core.home;

import com.dratavan.xchat_android_core.home.bean.HomeTabMapInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface IHomeTabMapView extends Presenter{
    void homeTabMapSuccess(List<HomeTabMapInfo> mapInfo);
    void homeTabMapFails(String errorMsg);
    void homeTabMapLoadMoreSuccess(List<HomeTabMapInfo> mapInfo);
    void homeTabMapLoadMoreFails(String errorMsg);
}
