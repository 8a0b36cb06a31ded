/*
 * Pages over the IM friend account list locally, then fetches profiles for just that slice of
 * accounts.
 */
package com.dratavan.erban.family.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.family.contract.UserView;
import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The current user's IM friends with their profiles, a page of 20 at a time.
 */
public class FamilyFriendListPresenter extends BaseMvpPresenter<UserView> {

    private static final int PAGE_SIZE = 20;
    private int page = 1;

    public void refreshData() {
        load(1);
    }

    public void loadMoreData() {
        load(page + 1);
    }

    private void load(int target) {
        List<String> accounts = IMFriendModel.get().getMyFriendsAccounts();
        // from is clamped to the list size so subList never starts past the end: with 45 accounts,
        // page 3 takes indexes 40 to 45, and page 4 starts at 45 and yields an empty slice.
        int from = Math.min((target - 1) * PAGE_SIZE, accounts == null ? 0 : accounts.size());
        // The slice is copied, so the request holds its own list and not a view into the friend
        // list.
        List<String> pageAccounts = accounts == null ? new ArrayList<>()
                : new ArrayList<>(accounts.subList(from, Math.min(from + PAGE_SIZE, accounts.size())));
        if (pageAccounts.isEmpty()) {
            deliver(target, new ArrayList<>());
            return;
        }
        UserModel.get().loadUserInfoByUids(pageAccounts)
                .compose(bindToLifecycle())
                .subscribe(users -> deliver(target, users), e -> {
                    if (mMvpView == null) return;
                    if (target == 1) mMvpView.showError(e.getMessage());
                    else mMvpView.showMessage(e.getMessage());
                });
    }

    private void deliver(int target, List<UserInfo> users) {
        // An empty page leaves page where it was, so loadMoreData past the end keeps asking for
        // the same page.
        if (!users.isEmpty()) page = target;
        if (mMvpView == null) return;
        if (target == 1) mMvpView.onUsersLoaded(users);
        else mMvpView.onMoreUsersLoaded(users);
    }
}
