/*
 * Fills the shared user-picking list with the user's IM friends. It takes the friend account ids
 * from IMFriendModel and loads their user records through UserModel in one call. It then passes
 * the records straight to showUsers, or passes the error to showError.
 */
package com.dratavan.erban.public_chat_hall.fragment;

import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's friends, to mention in the hall.
 */
public class PublicChatHallFriendListFragment extends PublicChatHallUserListFragment {

    public static PublicChatHallFriendListFragment newInstance() {
        return new PublicChatHallFriendListFragment();
    }

    @Override
    protected void loadUsers() {
        List<String> accounts = IMFriendModel.get().getMyFriendsAccounts();
        // With no friend accounts, no request is made; an empty list goes to showUsers, which
        // shows the no-data state and ends any refresh.
        if (accounts == null || accounts.isEmpty()) {
            showUsers(new ArrayList<>());
            return;
        }
        // There is no paging here: every friend account is sent in this one request.
        UserModel.get().loadUserInfoByUids(accounts).subscribe(new BeanObserver<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> users) {
                showUsers(users);
            }

            @Override
            public void onErrorMsg(String error) {
                showError(error);
            }
        });
    }
}
