/*
 * Binds friend rows by mapping each UserInfo onto the fields that the shared row in
 * DSBaseListAdapter draws, and forwards a send-button tap to one registered FriendClickListener.
 * Every value is read through UserInfo getters, and null noble or level data leaves those icons
 * hidden in the row.
 */
package com.dratavan.erban.ui.user.decorationsend;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import java.util.List;

public class DSFriendListAdapter extends DSBaseListAdapter<UserInfo, BaseViewHolder> {

    private FriendClickListener clickListener;

    public DSFriendListAdapter(List<UserInfo> attentionInfos) {
        super(attentionInfos);
    }

    @Override
    public String getAvatar(UserInfo t) {
        return t.getAvatar();
    }

    @Override
    public int getGender(UserInfo t) {
        return t.getGender();
    }

    @Override
    public String getNick(UserInfo t) {
        return t.getNick();
    }

    @Override
    public NobleInfo getNobleInfo(UserInfo t) {
        return t.getNobleUsers();
    }

    @Override
    public String getUserDesc(UserInfo t) {
        return t.getUserDesc();
    }

    @Override
    public UserLevelVo getUserLevel(UserInfo t) {
        // May be null, in which case both level icons stay hidden.
        return t.getUserLevelVo();
    }

    @Override
    public void onItemClick(UserInfo userInfo) {
        // With no listener set, taps are ignored; setClickListener replaces any earlier listener,
        // and the friends fragment sets one in initiate.
        if (clickListener != null) {
            clickListener.onClick(userInfo);
        }
    }

    public void setClickListener(FriendClickListener friendListener) {
        this.clickListener = friendListener;
    }

    public interface FriendClickListener {
        void onClick(UserInfo userInfo);
    }
}
