/*
 * Callbacks for the mini world category screen, with separate states for a loaded list, an empty
 * result and a failed load carrying the error.
 */
package com.dratavan.erban.miniworld.view;

import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldCategoryInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface MiniWorldCategoryView extends Presenter {

    void showCategories(List<MiniWorldCategoryInfo> categoryList);

    void showCategoryEmpty();

    void showCategoryError(Throwable throwable);
}
