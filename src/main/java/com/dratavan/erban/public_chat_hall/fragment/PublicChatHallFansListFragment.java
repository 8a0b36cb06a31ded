/*
 * Fills the shared user-picking list with the current user's fans. loadUsers asks AttentionModel
 * for page 1 of the fans, up to 50 of them, of the current uid. It maps each FansInfo to a
 * UserInfo with the uid, nick, avatar and description, then calls showUsers. An error goes to
 * showError.
 */
package com.dratavan.erban.public_chat_hall.fragment;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.bean.FansInfo;
import com.dratavan.xchat_android_core.user.bean.FansListInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's fans, to mention in the hall.
 */
public class PublicChatHallFansListFragment extends PublicChatHallUserListFragment {

    public static PublicChatHallFansListFragment newInstance() {
        return new PublicChatHallFansListFragment();
    }

    @Override
    protected void loadUsers() {
        // As in the follows list, the arguments are page 1 with size 50, so fans beyond the first
        // 50 never appear.
        AttentionModel.get().getFansList(AuthModel.get().getCurrentUid(), 1, 50)
                .subscribe(new BeanObserver<FansListInfo>() {
                    @Override
                    public void onSuccess(FansListInfo info) {
                        List<UserInfo> users = new ArrayList<>();
                        // A response without a fans list still calls showUsers with an empty list,
                        // so the no-data state shows and the refresh spinner stops.
                        if (info.getFansList() != null) {
                            for (FansInfo fans : info.getFansList()) {
                                users.add(user(fans.getUid(), fans.getNick(), fans.getAvatar(), fans.getUserDesc()));
                            }
                        }
                        showUsers(users);
                    }

                    @Override
                    public void onErrorMsg(String error) {
                        showError(error);
                    }
                });
    }
}
