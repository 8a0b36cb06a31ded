/*
 * Binds fan rows by mapping each FansInfo onto the fields that the shared row in DSBaseListAdapter
 * draws, and forwards a send-button tap on a row to a single FansClickListener. Every value,
 * including the noble and level data, comes through FansInfo getters, and null noble or level data
 * leaves those icons hidden.
 */
package com.dratavan.erban.ui.user.decorationsend;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.user.bean.FansInfo;

import java.util.List;

/**
 * 装扮送赠粉丝列表适配器
 */
public class DSFansViewAdapter extends DSBaseListAdapter<FansInfo, BaseViewHolder> {

    private FansClickListener clickListener;

    public DSFansViewAdapter(List<FansInfo> attentionInfos) {
        super(attentionInfos);
    }

    @Override
    public String getAvatar(FansInfo t) {
        return t.getAvatar();
    }

    @Override
    public int getGender(FansInfo t) {
        return t.getGender();
    }

    @Override
    public String getNick(FansInfo t) {
        return t.getNick();
    }

    @Override
    public NobleInfo getNobleInfo(FansInfo t) {
        // May be null, in which case the base adapter shows no noble badge for the row.
        return t.getNobleUsers();
    }

    @Override
    public String getUserDesc(FansInfo t) {
        return t.getUserDesc();
    }

    @Override
    public UserLevelVo getUserLevel(FansInfo t) {
        return t.getUserLevelVo();
    }

    @Override
    public void onItemClick(FansInfo fansInfo) {
        // With no listener set, taps are dropped; setClickListener replaces any earlier listener,
        // and the fans fragment sets one in onSetListener.
        if (clickListener != null) {
            clickListener.onClick(fansInfo);
        }
    }

    public void setClickListener(FansClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface FansClickListener {
        void onClick(FansInfo fansInfo);
    }
}
