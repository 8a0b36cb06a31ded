/*
 * Shows the mic waiting queue. Each row has a 1-based queue number, avatar, gender icon and an
 * action button. The button's text, text color and background color depend on the member's group
 * type and on whether AvRoomDataManager reports the current user as a manager. Only in the manager
 * view is the button clickable. A click forwards the member and its bind-time position to the
 * QueueMemberClickListener set through setListener, and is ignored while no listener is set.
 */
package com.dratavan.erban.avroom.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.queuing_mic.bean.QueuingMicMemeberInfo;

import java.util.List;

public class MicQueueAdapter extends BaseQuickAdapter<QueuingMicMemeberInfo, BaseViewHolder> {
    private QueueMemberClickListener listener;

    public MicQueueAdapter(List<QueuingMicMemeberInfo> roomQueueMemberInfos) {
        super(R.layout.item_mic_queue_list, roomQueueMemberInfos);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QueuingMicMemeberInfo memberInfo) {
        if (memberInfo == null) {
            return;
        }

        baseViewHolder.setText(R.id.tv_userName, memberInfo.getNick())
                .setText(R.id.tv_no, baseViewHolder.getAdapterPosition()+1+"");
        CircleImageView ivAvatar = baseViewHolder.getView(R.id.iv_avatar_view);
        GlideApp.with(ivAvatar.getContext()).load(memberInfo.getAvatar()).placeholder(R.drawable.default_avatar).into(ivAvatar);

        AppCompatImageView genderImageView = baseViewHolder.getView(R.id.iv_gender);
        if (memberInfo.getGender() == 1) {
            genderImageView.setImageResource(R.drawable.ic_gender_male);
        } else {
            genderImageView.setImageResource(R.drawable.ic_gender_female);
        }

        TextView tvOpt = baseViewHolder.getView(R.id.tv_opt);
        // mutate() gives this view its own drawable, so setting the color here does not recolor
        // other buttons that share the same background resource. The cast requires the layout's
        // background to be a shape drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) tvOpt.getBackground().mutate();

        // Group type 1, group type 2 and any other value each get their own label and color. The
        // manager view always uses white text.
        if (AvRoomDataManager.get().isManager()) {
            //管理员视角
            if (memberInfo.getGroupType() == 1) {
                tvOpt.setText("抱上男神");
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.color_518EFF));
            } else if (memberInfo.getGroupType() == 2) {
                tvOpt.setText("抱上女神");
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.color_FF6B82));
            } else {
                tvOpt.setText("抱上麦");
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.appColor));
            }
            tvOpt.setTextColor(mContext.getResources().getColor(R.color.color_white));

            // The position is captured at bind time, so it is only accurate while the row has not
            // moved since it was last bound.
            final int pos = baseViewHolder.getAdapterPosition();
            tvOpt.setOnClickListener(v -> onMemberButtonClick(memberInfo, pos, v));
        } else {
            //用户视角
            tvOpt.setTextColor(mContext.getResources().getColor(R.color.color_white));
            if (memberInfo.getGroupType() == 1) {
                tvOpt.setText("已选男神");
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.color_518EFF));
            } else if (memberInfo.getGroupType() == 2) {
                tvOpt.setText("已选女神");
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.color_FF6B82));
            } else {
                tvOpt.setText("排麦中");
                // Overrides the white text color set just before this branch, giving the plain
                // queued state app-colored text on a light grey background.
                tvOpt.setTextColor(mContext.getResources().getColor(R.color.appColor));
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.color_f0f0f0));
            }
            // Cleared so that a holder previously bound in the manager view stops responding to
            // taps.
            tvOpt.setOnClickListener(null);
        }
    }

    private void onMemberButtonClick(QueuingMicMemeberInfo memberInfo, int pos, View v) {
        if (listener != null) {
            listener.onMemberClick(memberInfo,pos);
        }
    }

    public void setListener(QueueMemberClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the manager's action button, receiving the member and its adapter position at
     * bind time.
     */
    public interface QueueMemberClickListener {

        void onMemberClick(QueuingMicMemeberInfo memberInfo, int pos);
    }
}
