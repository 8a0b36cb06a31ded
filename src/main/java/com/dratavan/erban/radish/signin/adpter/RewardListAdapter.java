package com.dratavan.erban.radish.signin.adpter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.radish.signin.bean.RewardNoticeInfo;

import java.util.List;

/**
 * The rewards of each sign-in day of this round. A day's reward shows as received once got; an
 * earlier day missed shows it can be signed for later (补签) while make-up chances remain.
 */
public class RewardListAdapter extends BaseQuickAdapter<RewardNoticeInfo, BaseViewHolder> {

    private boolean isSign;
    private int todaySignDay;
    private boolean canReplenishSign = true;

    public RewardListAdapter(int layoutResId, @Nullable List<RewardNoticeInfo> data) {
        super(layoutResId, data);
    }

    /**
     * @param isSign       whether today is signed
     * @param todaySignDay the sign-in day today is in this round
     */
    public void setSignStatus(boolean isSign, int todaySignDay) {
        this.isSign = isSign;
        this.todaySignDay = todaySignDay;
        notifyDataSetChanged();
    }

    public void setCanReplenishSign(boolean canReplenishSign) {
        this.canReplenishSign = canReplenishSign;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardNoticeInfo item) {
        int day = item.getSignDays();
        boolean received = item.getReceiveStatus() == 1 || (isSign && day == todaySignDay);
        boolean missed = !received && day < todaySignDay;
        helper.setText(R.id.tv_reward_description, item.getPrizeName())
                .setText(R.id.rpv_reward_number, "x" + item.getPrizeNum())
                .setVisible(R.id.iv_is_received, received)
                .setVisible(R.id.stv_reward_black_cover, received)
                .setGone(R.id.tv_replenish_status, missed);
        if (missed) {
            helper.setText(R.id.tv_replenish_status, canReplenishSign ? "补签" : "已错过");
        }
        ImageView rewardImg = helper.getView(R.id.riv_reward_img);
        Glide.with(rewardImg).load(item.getPrizeImgUrl()).into(rewardImg);
        helper.getView(R.id.view_reward_color_bg).setVisibility(day == todaySignDay ? View.VISIBLE : View.INVISIBLE);
    }
}
