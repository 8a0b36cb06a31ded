/*
 * Asks the world model for one page of search results and routes the answer to one of four view
 * calls: nothing found at all, no more results, a page of data, or failure. The request is dropped
 * when the presenter is destroyed, and an answer that arrives with no view attached is ignored.
 */
package com.dratavan.erban.miniworld.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.miniworld.view.MiniWorldSearchView;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldInfo;
import com.dratavan.xchat_android_core.miniworld.model.MiniWorldModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.base.PresenterEvent;

import java.util.List;

/**
 * Searches worlds by a keyword, page by page (page 1 a new search).
 */
public class MiniWorldSearchPresenter extends BaseMvpPresenter<MiniWorldSearchView> {

    private static final int PAGE_SIZE = 20;

    public void search(String key, int page) {
        MiniWorldModel.getInstance().searchWorld(key, page, PAGE_SIZE)
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(new BeanObserver<List<MiniWorldInfo>>() {
                    @Override
                    public void onSuccess(List<MiniWorldInfo> list) {
                        if (getMvpView() == null) return;
                        if (page == 1 && list.isEmpty()) {
                            getMvpView().showNoData();
                        } else if (list.isEmpty()) {
                            getMvpView().showSearchEnd();
                        } else {
                            // The second flag says page 1 replaces the list, and the third says
                            // more may follow: page 3 returning 12 items gives (list, false,
                            // false), while 20 items gives (list, false, true).
                            getMvpView().showSearchData(list, page == 1, list.size() >= PAGE_SIZE);
                        }
                    }

                    @Override
                    public void onErrorMsg(String error) {
                        if (getMvpView() != null) getMvpView().showSearchFailed();
                    }
                });
    }
}
