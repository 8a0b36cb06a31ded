/*
 * Pages through the newbie pool, twenty entries at a time, for a RoomNewbieView. loadNewbies moves
 * the page index first and then requests that page. On a refresh the result replaces the shown
 * list; on a load-more it is appended.
 */
package com.dratavan.erban.avroom.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.newbie.RoomNewbieRepository;
import com.dratavan.erban.newbie.RoomNewbieView;
import com.dratavan.xchat_android_core.bean.RoomNewbieInfo;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RoomNewbiePresenter extends BaseMvpPresenter<RoomNewbieView> {

    /**
     * Page index of the latest request, 0 until the first load. Example: a refresh sets it to 1,
     * then two load-mores request pages 2 and 3. It is set before the request is sent.
     */
    private int pageIndex = 0;

    public int getPageIndex () {
        return pageIndex;
    }

    public void loadNewbies (final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }else {
            pageIndex++;
        }

        RoomNewbieRepository.getInstance().getPoolList(pageIndex, 20)
                .compose(bindToLifecycle())
                .subscribe(new SingleObserver<List<RoomNewbieInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<RoomNewbieInfo> roomNewbieInfos) {
                        // A null list means no data: a refresh shows an empty state in the view,
                        // and a load-more shows an end-of-list error.
                        if (roomNewbieInfos != null) {
                            if (mMvpView != null) {
                                if (isRefresh) {
                                    mMvpView.showNewbies(roomNewbieInfos);
                                }else {
                                    mMvpView.appendNewbies(roomNewbieInfos);
                                }
                            }
                        }else {
                            if (mMvpView != null) {
                                if (isRefresh) {
                                    mMvpView.showNewbieEmpty("暂无数据");
                                }else {
                                    mMvpView.showNewbieError("已经到底啦");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to showNewbieEmpty with the message, for refreshes and
                        // load-mores alike.
                        if (mMvpView != null) {
                            mMvpView.showNewbieEmpty(e.getMessage());
                        }
                    }
                });
    }
}
