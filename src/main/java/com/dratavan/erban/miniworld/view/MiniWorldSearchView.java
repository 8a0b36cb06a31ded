/*
 * Callbacks for paged mini world search results: pages with first-page and has-more flags, an end
 * state, a no-data state and a failure state.
 */
package com.dratavan.erban.miniworld.view;

import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface MiniWorldSearchView extends Presenter {

    void showSearchData(List<MiniWorldInfo> searchList, boolean isFirst, boolean hasMore);

    void showSearchEnd();

    void showNoData();

    void showSearchFailed();
}
