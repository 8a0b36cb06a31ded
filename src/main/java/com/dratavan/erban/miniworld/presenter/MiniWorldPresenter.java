/*
 * Fetches the list of world categories once the presenter is created and passes the list or the
 * error to the view. The request is dropped when the presenter is destroyed.
 */
package com.dratavan.erban.miniworld.presenter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.miniworld.view.MiniWorldCategoryView;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldCategoryInfo;
import com.dratavan.xchat_android_core.miniworld.model.MiniWorldModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.base.PresenterEvent;

import java.util.List;

/**
 * The categories of worlds, loaded as the screen comes up; each becomes a tab.
 */
public class MiniWorldPresenter extends BaseMvpPresenter<MiniWorldCategoryView> {

    @Override
    public void onCreatePresenter(@Nullable Bundle savedInstanceState) {
        super.onCreatePresenter(savedInstanceState);
        // Loading starts here, so the view receives categories without asking; calling
        // loadCategories again starts one more request.
        loadCategories();
    }

    public void loadCategories() {
        MiniWorldModel.getInstance().getCategoryList()
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(new BeanObserver<List<MiniWorldCategoryInfo>>() {
                    @Override
                    public void onSuccess(List<MiniWorldCategoryInfo> list) {
                        // The view may already be detached when the answer comes back, hence the
                        // null check.
                        if (getMvpView() != null) getMvpView().showCategories(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors arrive as the Throwable itself, not as a message, so the view
                        // decides what to show.
                        if (getMvpView() != null) getMvpView().showCategoryError(e);
                    }
                });
    }
}
