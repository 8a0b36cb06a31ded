/*
 * Fills the shared user-picking list with the people the current user follows. loadUsers asks
 * AttentionModel for the follow list of the current uid. It turns each entry into a UserInfo
 * carrying the uid, nick, avatar and description, and passes the list to showUsers. On failure the
 * error text goes to showError.
 */
package com.dratavan.erban.public_chat_hall.fragment;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The users the user follows, to mention in the hall.
 */
public class PublicChatHallAttentionFragment extends PublicChatHallUserListFragment {

    public static PublicChatHallAttentionFragment newInstance() {
        return new PublicChatHallAttentionFragment();
    }

    @Override
    protected void loadUsers() {
        // The arguments are the current uid, page 1 and page size 50, so only the first 50 follows
        // are listed, and a refresh asks for the same page again.
        AttentionModel.get().getAttentionList(AuthModel.get().getCurrentUid(), 1, 50)
                .subscribe(new BeanObserver<List<AttentionInfo>>() {
                    @Override
                    public void onSuccess(List<AttentionInfo> list) {
                        List<UserInfo> users = new ArrayList<>();
                        for (AttentionInfo info : list) {
                            users.add(user(info.uid, info.nick, info.avatar, info.userDesc));
                        }
                        // An empty result reaches showUsers as an empty list, which shows the
                        // no-data state.
                        showUsers(users);
                    }

                    @Override
                    public void onErrorMsg(String error) {
                        showError(error);
                    }
                });
    }
}
