/*
 * Loads pages of 20 world choices for a given byte id and passes them to the view, or passes an
 * error text on failure or on a null result.
 */
package com.dratavan.erban.community.publish.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.community.publish.view.WorldChooseView;
import com.dratavan.xchat_android_core.community.PublishModel;
import com.dratavan.xchat_android_core.community.bean.MiniWorldChooseInfo;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class WorldChoosePresenter extends BaseMvpPresenter<WorldChooseView> {

    /**
     * Returns the page the latest loadWorlds call asked for, which is 0 before any call.
     */
    public int getPage() {
        return page;
    }

    private int page = 0;

    /**
     * A refresh resets the page to 1; otherwise the page is incremented before the request.
     * Starting from 0, a first non-refresh call asks for page 1 and the next for page 2. The
     * counter is changed before the request and is not rolled back when the request fails.
     */
    public void loadWorlds(boolean isRefresh, byte id) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        PublishModel.get().squareWorld(id, page, 20)
                .compose(bindToLifecycle())
                .subscribe(new SingleObserver<List<MiniWorldChooseInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<MiniWorldChooseInfo> result) {
                        // An empty but non-null list still goes to onWorldsLoaded; only null is
                        // reported as no data.
                        if (result != null) {
                            if (mMvpView != null) {
                                mMvpView.onWorldsLoaded(result);
                            }
                        } else {
                            if (mMvpView != null) {
                                mMvpView.onLoadError("暂无数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mMvpView != null) {
                            mMvpView.onLoadError(e.getMessage());
                        }
                    }
                });
    }

}
