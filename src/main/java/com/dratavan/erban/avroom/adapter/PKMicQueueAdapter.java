/*
 * Renders each queued member's nick, 1-based queue number, avatar and gender, plus a team label
 * whose colour and text come from groupType (2 is red, any other value blue). Managers get a
 * clickable label that passes the member and its row position to the OnMemberClickListener; for
 * everyone else the label has no click listener.
 */
package com.dratavan.erban.avroom.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.pk.bean.PKQueuingMicMemberInfo;

import java.util.List;

/**
 * PK 排麦队列：每行一位排队用户及其选的队伍（1 蓝队，2 红队）；管理员可点按钮把他抱上麦，
 * 其他人只看到所选队伍。
 */
public class PKMicQueueAdapter extends BaseQuickAdapter<PKQueuingMicMemberInfo, BaseViewHolder> {

    private OnMemberClickListener onMemberClickListener;

    public interface OnMemberClickListener {
        void onMemberClick(PKQueuingMicMemberInfo member, int position);
    }

    public PKMicQueueAdapter(List<PKQueuingMicMemberInfo> data) {
        super(R.layout.item_pk_mic_queue_list, data);
    }

    public void setOnMemberClickListener(OnMemberClickListener listener) {
        this.onMemberClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PKQueuingMicMemberInfo member) {
        if (member == null) {
            return;
        }
        helper.setText(R.id.tv_userName, member.getNick())
                .setText(R.id.tv_no, String.valueOf(helper.getAdapterPosition() + 1));
        CircleImageView avatar = helper.getView(R.id.iv_avatar_view);
        GlideApp.with(avatar.getContext()).load(member.getAvatar()).placeholder(R.drawable.default_avatar).into(avatar);
        AppCompatImageView gender = helper.getView(R.id.iv_gender);
        // Gender 1 shows the male icon; any other value shows the female one.
        gender.setImageResource(member.getGender() == 1 ? R.drawable.ic_gender_male : R.drawable.ic_gender_female);

        TextView opt = helper.getView(R.id.tv_opt);
        // groupType 2 picks the red colour; every other value falls back to blue.
        int teamColor = mContext.getResources().getColor(member.getGroupType() == 2 ? R.color.color_FF6B82 : R.color.color_518EFF);
        opt.setTextColor(teamColor);
        if (AvRoomDataManager.get().isManager()) {
            opt.setText(member.getGroupType() == 2 ? "抱上红队" : "抱上蓝队");
            // The position is read when the row binds and passed along with the member.
            final int position = helper.getAdapterPosition();
            opt.setOnClickListener(v -> onOptClick(member, position, v));
        } else {
            opt.setText(member.getGroupType() == 2 ? "已选红队" : "已选蓝队");
            // Clearing the listener matters because rows are recycled: a row last bound while the
            // user was a manager would otherwise keep its click action.
            opt.setOnClickListener(null);
        }
    }

    private void onOptClick(PKQueuingMicMemberInfo member, int position, View v) {
        // With no listener set, taps are ignored.
        if (onMemberClickListener != null) {
            onMemberClickListener.onMemberClick(member, position);
        }
    }
}
