/*
 * Binds followed-user rows by mapping each AttentionInfo onto the fields that the shared row in
 * DSBaseListAdapter draws, and forwards a send-button tap to one registered
 * AttentionClickListener. Noble and level data are read straight from public fields of
 * AttentionInfo, while the other values come through getters.
 */
package com.dratavan.erban.ui.user.decorationsend;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;

import java.util.List;

public class DSAttentionListAdapter extends DSBaseListAdapter<AttentionInfo, BaseViewHolder> {

    private AttentionClickListener clickListener;

    public DSAttentionListAdapter(List<AttentionInfo> attentionInfos) {
        super(attentionInfos);
    }

    @Override
    public String getAvatar(AttentionInfo t) {
        return t.getAvatar();
    }

    @Override
    public int getGender(AttentionInfo t) {
        return t.getGender();
    }

    @Override
    public String getNick(AttentionInfo t) {
        return t.getNick();
    }

    @Override
    public NobleInfo getNobleInfo(AttentionInfo t) {
        // Returns the public nobleUsers field as it is; a null value makes the base adapter skip
        // the noble badge.
        return t.nobleUsers;
    }

    @Override
    public String getUserDesc(AttentionInfo t) {
        return t.getUserDesc();
    }

    @Override
    public UserLevelVo getUserLevel(AttentionInfo t) {
        // May be null, in which case both level icons stay hidden in the row.
        return t.userLevelVo;
    }

    @Override
    public void onItemClick(AttentionInfo attentionInfo) {
        // With no listener set, taps are ignored; setClickListener replaces any earlier listener.
        if (clickListener != null) {
            clickListener.onClick(attentionInfo);
        }
    }

    public void setClickListener(AttentionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface AttentionClickListener {
        void onClick(AttentionInfo attentionInfo);
    }
}
