/*
 * Fetches one page of mini worlds for a category, capped at MAX_PAGE_SIZE items, and maps the
 * outcome onto the list view's states: failure, no data, end of list, or a page of items. The
 * first page and later pages differ in what an empty result means and in the flag passed to
 * showListData. The subscription is bound to the presenter's DESTROY event, and any result is
 * dropped if the view has already detached.
 */
package com.dratavan.erban.miniworld.presenter;

import android.annotation.SuppressLint;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.miniworld.view.MiniWorldListView;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldInfo;
import com.dratavan.xchat_android_core.miniworld.model.MiniWorldModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.PresenterEvent;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.functions.BiConsumer;

import java.util.List;

public class MiniWorldCategoryPresenter extends BaseMvpPresenter<MiniWorldListView> {

    /* 最多只请求多少个数据 */
    private static final int MAX_PAGE_SIZE = 20;

    @SuppressLint("CheckResult")
    public void loadCategoryWorlds(String categoryId, int page) {
        // The same constant is both the page size sent with the request and the threshold for
        // reporting more data, so only a full page suggests another page may exist.
        MiniWorldModel.getInstance().getCategoryMiniWorldList(categoryId, page, MAX_PAGE_SIZE)
                .compose(RxHelper.handleSchAndExce())
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(new BiConsumer<List<MiniWorldInfo>, Throwable>() {
                    @Override
                    public void accept(List<MiniWorldInfo> miniWorldInfos, Throwable throwable) throws Exception {
                        if (getMvpView() == null) {
                            return;
                        }

                        if (throwable != null) {
                            getMvpView().showListFailed();
                        } else {
                            if (page == 1) {
                                //第一页
                                if (CollectionUtils.isEmpty(miniWorldInfos)) {
                                    getMvpView().showNoData();
                                } else {
                                    // Here the second argument is true because this is page 1; the
                                    // last is true only for a full page, e.g. 20 items gives true
                                    // and 7 gives false.
                                    getMvpView().showListData(miniWorldInfos, true, miniWorldInfos.size() >= MAX_PAGE_SIZE);
                                }
                            } else {
                                //第二页开始
                                if (CollectionUtils.isEmpty(miniWorldInfos)) {
                                    // On later pages an empty result means the list has ended, not
                                    // that the category is empty, so showNoData is never used
                                    // after page 1.
                                    getMvpView().showListEnd();
                                } else {
                                    getMvpView().showListData(miniWorldInfos, false, miniWorldInfos.size() >= MAX_PAGE_SIZE);
                                }
                            }
                        }
                    }
                });
    }

}
