/*
 * Fetches the ranking list in pages of 20 from BoxRankingModel for a date type, and keeps the page
 * counter the view reads. A refresh resets the counter to 1. A load-more advances it before the
 * request. Each result goes to the refresh or load-more callback depending on the request type.
 * The view reads getPage inside those callbacks, so the counter's value at callback time decides
 * how the view reacts.
 */
package com.dratavan.erban.treasure_box.radish;

import com.dratavan.erban.treasure_box.module.BoxRankingModel;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.room.treasure_box.bean.BoxRankingInfo;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class RadishRankingPresenter extends BaseMvpPresenter<RadishRankingView> {
    /**
     * Starts at 0, so a load-more before any refresh asks for page 1.
     */
    private int page = 0;

    public int getPage() {
        return page;
    }

    public void requestRanking(final boolean isRefresh, int dateType) {
        if (isRefresh) {
            page = 1;
        } else {
            // The page moves forward before the request and steps back if the load-more fails,
            // so the same page is retried.
            ++page;
        }
        // bindToLifecycle ties the request to the presenter's lifecycle.
        BoxRankingModel.getInstance().getBoxRankings(dateType, page, 20)
                .compose(bindToLifecycle())
                .subscribe(new SingleObserver<BoxRankingInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BoxRankingInfo treasureBoxResult) {
                        // A null result does not roll the page back. A refresh reports it as an
                        // error and a load-more reports it as the end of data.
                        if (treasureBoxResult != null) {
                            if (mMvpView != null) {
                                if (isRefresh) {
                                    mMvpView.onRefreshSuccess(treasureBoxResult);
                                } else {
                                    mMvpView.onLoadMoreSuccess(treasureBoxResult);
                                }
                            }

                        } else {
                            if (mMvpView != null) {
                                if (isRefresh) {
                                    mMvpView.onRefreshError("暂无数据");
                                } else {
                                    mMvpView.onNoMoreData("已经到底啦");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mMvpView != null) {
                            // Both refresh and load-more failures go to onRefreshError, and the
                            // view tells them apart by page. Example: a load-more from page 2 asks
                            // for page 3 and fails. The view sees page 3, which is greater than 1,
                            // and calls loadMoreFail. The counter then returns to 2, so the next
                            // load-more asks for page 3 again.
                            mMvpView.onRefreshError(e.getMessage());
                        }
                        // Stepped back after the view has read the failed page.
                        if (!isRefresh) {
                            page--;
                        }
                    }
                });
    }
}
