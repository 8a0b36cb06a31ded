/*
 * Requests the current user's fans 20 at a time. A first page replaces the view's list and later
 * pages are appended, and errors show as a full error only on the first page.
 */
package com.dratavan.erban.family.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.family.contract.FansView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.AttentionModel;

/**
 * Pages through the current user's fans, for picking a family invitee.
 */
public class FamilyFansListPresenter extends BaseMvpPresenter<FansView> {

    private static final int PAGE_SIZE = 20;
    private int page = 1;

    public void refreshData() {
        load(1);
    }

    public void loadMoreData() {
        load(page + 1);
    }

    private void load(int target) {
        AttentionModel.get().getFansList(AuthModel.get().getCurrentUid(), target, PAGE_SIZE)
                .compose(bindToLifecycle())
                .subscribe(fans -> {
                    // Set on any success, even an empty page, and never on failure, so a failed
                    // loadMoreData retries the same page.
                    page = target;
                    if (mMvpView == null) return;
                    if (target == 1) mMvpView.onFansLoaded(fans);
                    else mMvpView.onMoreFansLoaded(fans);
                }, e -> {
                    if (mMvpView == null) return;
                    if (target == 1) mMvpView.showError(e.getMessage());
                    else mMvpView.showMessage(e.getMessage());
                });
    }
}
