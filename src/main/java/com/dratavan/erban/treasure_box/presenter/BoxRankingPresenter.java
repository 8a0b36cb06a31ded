package com.dratavan.erban.treasure_box.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.treasure_box.module.BoxRankingModel;
import com.dratavan.erban.treasure_box.module.BoxRankingView;
import com.dratavan.xchat_android_core.room.treasure_box.bean.BoxRankingInfo;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class BoxRankingPresenter extends BaseMvpPresenter<BoxRankingView> {

    private int page = 0;

    public int getPage() {
        return page;
    }

    /**
     * A refresh resets page to 1, otherwise the page number grows by one, so the first call must
     * be a refresh or page 1 is skipped (0 -> 1 only by chance).
     */
    public void loadRankings(final boolean refresh, int dateType) {
        if (refresh) {
            this.page = 1;
        } else {
            // Incremented before the request and rolled back on error, so a failed page is
            // requested again on the next load.
            this.page++;
        }
        BoxRankingModel.getInstance()
                .getBoxRankings(dateType, this.page, 20)
                .compose(bindToLifecycle())
                .subscribe(new SingleObserver<BoxRankingInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BoxRankingInfo ranking) {
                        // A null body counts as no data: on a refresh it is an error, when
                        // paging it shows the end-of-list notice.
                        if (ranking != null) {
                            if (mMvpView != null) {
                                if (refresh) {
                                    mMvpView.showRanking(ranking);
                                } else {
                                    mMvpView.appendRanking(ranking);
                                }

                            }
                        } else {
                            if (mMvpView != null) {
                                if (refresh) {
                                    mMvpView.showRankingError("暂无数据");
                                } else {
                                    mMvpView.showNoMoreData("已经到底啦");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the view; a failed load-more then gives back its page
                        // (after the view has read it, so it keeps the rows already shown).
                        if (mMvpView != null) {
                            mMvpView.showRankingError(e.getMessage());
                        }
                        if (!refresh) {
                            page--;
                        }
                    }
                });
    }
}
