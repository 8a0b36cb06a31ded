/*
 * Defines the home screen callbacks and a nested implementation that ignores them all.
 */
package com.dratavan.erban.home.view;

import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.home.bean.HomeTagInfo;
import com.dratavan.xchat_android_core.home.bean.TagListInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

/**
 * Screen callbacks for the home page banners, tag lists and home tags, plus a generic numbered
 * event.
 */
public interface HomeView extends Presenter {
    void showBanners(List<BannerInfo> banners);
    void showTagList(List<TagListInfo> tagListInfos);
    void showHomeTags(List<HomeTagInfo> homeTagInfos);
    void onEvent2(int event, Object ... args);
    /**
     * Every callback is empty, so calling any of them on this class has no effect.
     */
    class EmptyHomeView implements HomeView {
        @Override public void showBanners(List<BannerInfo> banners) {}
        @Override public void showTagList(List<TagListInfo> infos) {}
        @Override public void showHomeTags(List<HomeTagInfo> infos) {}
        @Override public void onEvent2(int event, Object... args) {}
    }
}
