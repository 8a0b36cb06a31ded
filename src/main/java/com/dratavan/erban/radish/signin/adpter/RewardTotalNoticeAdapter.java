/*
 * Binds a fixed total-reward layout of four slots to a list of cumulative rewards and a count of
 * days signed. setData and setSignDetail each store their part and then call refresh, so the two
 * may arrive in either order. refresh rebinds all four slots and recomputes the progress bar. A
 * tap on a shown slot calls the listener with the reward's id only when the reward's day count is
 * reached and the reward is not yet received.
 */
package com.dratavan.erban.radish.signin.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.dratavan.erban.databinding.LayoutTotalRewardBinding;
import com.dratavan.xchat_android_core.radish.signin.bean.RewardNoticeInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignDetailInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the included total-reward layout: up to four rewards for signing in on enough days of this
 * round, and the progress bar up to the days signed so far. A reached reward not yet received is
 * received by tapping it.
 */
public class RewardTotalNoticeAdapter {

    private final LayoutTotalRewardBinding binding;
    /**
     * This is a private copy, so later changes to the caller's list do not show until setData runs
     * again.
     */
    private final List<RewardNoticeInfo> data = new ArrayList<>();
    /**
     * Stays 0 until setSignDetail runs, so before that no reward with a positive day count counts
     * as reached.
     */
    private int totalDay;
    private OnReceiveClickListener onReceiveClickListener;

    public RewardTotalNoticeAdapter(View totalRewardLayout) {
        binding = LayoutTotalRewardBinding.bind(totalRewardLayout);
    }

    public void setOnReceiveClickListener(OnReceiveClickListener onReceiveClickListener) {
        this.onReceiveClickListener = onReceiveClickListener;
    }

    public void setData(List<RewardNoticeInfo> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        refresh();
    }

    /**
     * signDetail must not be null, since it is dereferenced at once.
     */
    public void setSignDetail(SignDetailInfo signDetail) {
        totalDay = signDetail.getTotalDay();
        refresh();
    }

    private void refresh() {
        bindItem(0, binding.firstItem.getRoot(), binding.firstItem.ivReward, binding.firstItem.tvReward, binding.firstItem.stvShape);
        bindItem(1, binding.secondItem.getRoot(), binding.secondItem.ivReward, binding.secondItem.tvReward, binding.secondItem.stvShape);
        bindItem(2, binding.thirdItem.getRoot(), binding.thirdItem.ivReward, binding.thirdItem.tvReward, binding.thirdItem.stvShape);
        bindItem(3, binding.fourthItem.getRoot(), binding.fourthItem.ivReward, binding.fourthItem.tvReward, binding.fourthItem.stvShape);
        // 1 is the start of the bar; each reward reached moves it one mark further.
        int progress = 1;
        // Counts every listed reward, not only the four shown. With rewards at 3, 7, 15 and 30
        // days and totalDay 8, two rewards are reached and progress is 3.
        for (RewardNoticeInfo info : data) {
            if (info.getSignDays() <= totalDay) {
                progress++;
            }
        }
        binding.rewardProgressView.setProress(progress);
    }

    /**
     * Both flags are read once here and captured by the click lambda, so a tap acts on the state
     * of the last refresh. The listener itself is read at tap time, so it may be set after
     * binding.
     */
    private void bindItem(int index, View root, ImageView ivReward, TextView tvReward, SuperTextView stvShape) {
        if (index >= data.size()) {
            // INVISIBLE keeps the slot's space, so the shown slots don't shift. The click listener
            // is cleared so that a slot hidden after a longer list was shown no longer reacts.
            root.setVisibility(View.INVISIBLE);
            root.setOnClickListener(null);
            return;
        }
        RewardNoticeInfo info = data.get(index);
        root.setVisibility(View.VISIBLE);
        tvReward.setText(info.getPrizeName());
        stvShape.setText(info.getSignDays() + "天");
        Glide.with(ivReward).load(info.getPrizeImgUrl()).into(ivReward);
        boolean received = info.getReceiveStatus() == 1;
        boolean reached = info.getSignDays() <= totalDay;
        root.setAlpha(received ? 0.5f : 1f);
        root.setOnClickListener(v -> {
            if (reached && !received && onReceiveClickListener != null) {
                onReceiveClickListener.onReceiveClick(info.getId());
            }
        });
    }

    public interface OnReceiveClickListener {
        void onReceiveClick(long rewardId);
    }
}
