/*
 * Loads home tab map entries for a title code in pages of 20 and keeps the current page number.
 * Each call sets or advances the page before the request. The observer then uses the captured
 * refresh flag to pick the refresh or load-more callbacks of an IHomeTabMapView. A null list
 * counts as no data, and only a failed load-more steps the page back.
 */
package com.dratavan.erban.home.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.home.IHomeTabMapView;
import com.dratavan.xchat_android_core.home.bean.HomeTabMapInfo;
import com.dratavan.xchat_android_core.home.model.GameHomeModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

import java.util.List;

public class HomeTabMapPresenter extends BaseMvpPresenter<IHomeTabMapView> {
    /**
     * Starts at 0, so a load-more before any refresh requests page 1.
     */
    private int page = 0;

    public int getPage() {
        return page;
    }

    /**
     * The page is advanced before the request and is rolled back when a load-more fails, so
     * the next load-more asks for that page again.
     */
    public void loadHomeTabMap(boolean refresh, String titleCode) {
        if (refresh) {
            // A refresh always restarts at page 1; for example, after a refresh and two load-mores
            // page is 3, and the next refresh requests page 1 again.
            page = 1;
        } else {
            page++;
        }
        GameHomeModel.get().getHomeTabMap(titleCode, page, 20)
                .compose(bindToLifecycle())
                .subscribe(new SingleObserver<List<HomeTabMapInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<HomeTabMapInfo> infos) {
                        // Only null counts as no data; an empty list still goes to the success
                        // callbacks.
                        if (infos != null) {
                            if (mMvpView != null) {
                                if (refresh) {
                                    mMvpView.homeTabMapSuccess(infos);
                                } else {
                                    mMvpView.homeTabMapLoadMoreSuccess(infos);
                                }
                            }
                        } else {
                            if (mMvpView != null) {
                                if (refresh) {
                                    mMvpView.homeTabMapFails("暂无数据");
                                } else {
                                    mMvpView.homeTabMapLoadMoreFails("已经到底啦");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the refresh or load-more failure callback, matching the
                        // request. The page steps back after the view has read it.
                        if (mMvpView != null) {
                            if (refresh) {
                                mMvpView.homeTabMapFails(e.getMessage());
                            } else {
                                mMvpView.homeTabMapLoadMoreFails(e.getMessage());
                            }
                        }
                        // A failed refresh leaves page at 1, so the following load-more requests
                        // page 2.
                        if (!refresh) {
                            page--;
                        }
                    }
                });
    }
}
