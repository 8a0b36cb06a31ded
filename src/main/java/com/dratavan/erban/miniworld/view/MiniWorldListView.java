/*
 * Callbacks for a paged mini world list; showListData receives each page with flags for whether it
 * is the first page and whether more remain.
 */
package com.dratavan.erban.miniworld.view;

import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface MiniWorldListView extends Presenter {

    void showListData(List<MiniWorldInfo> worldList, boolean isFirst, boolean hasMore);

    void showListEnd();

    void showNoData();

    void showListFailed();
}
