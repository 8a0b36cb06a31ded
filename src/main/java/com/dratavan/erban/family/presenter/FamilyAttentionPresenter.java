/*
 * Requests pages of 20 followed users and tells the view whether a result is a fresh first page or
 * one to append.
 */
package com.dratavan.erban.family.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.family.contract.AttentionView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.AttentionModel;

/**
 * Pages through the users the current user follows, for picking a family invitee.
 */
public class FamilyAttentionPresenter extends BaseMvpPresenter<AttentionView> {

    private static final int PAGE_SIZE = 20;
    private int page = 1;

    public void refreshData() {
        load(1);
    }

    public void loadMoreData() {
        load(page + 1);
    }

    private void load(int target) {
        AttentionModel.get().getAttentionList(AuthModel.get().getCurrentUid(), target, PAGE_SIZE)
                .compose(bindToLifecycle())
                .subscribe(list -> {
                    // page moves only on success, and before the view check, so a failed load-more
                    // leaves it unchanged and the next loadMoreData asks for the same page again:
                    // if page is 3 and the load of page 4 fails, the retry requests page 4.
                    page = target;
                    if (mMvpView == null) return;
                    if (target == 1) mMvpView.onAttentionLoaded(list);
                    else mMvpView.onMoreAttentionLoaded(list);
                }, e -> {
                    if (mMvpView == null) return;
                    if (target == 1) mMvpView.showError(e.getMessage());
                    else mMvpView.showMessage(e.getMessage());
                });
    }
}
