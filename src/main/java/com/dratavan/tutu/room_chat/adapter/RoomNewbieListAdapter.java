/*
 * Binds RoomNewbieInfo items into newbie_list_item rows. Each row shows the nick, "ID:" plus the
 * erban number, a gender icon, the avatar, optional level and charm badges, and an attention
 * button tinted by isHello. Tapping the avatar opens the user's profile page. Tapping the
 * attention button passes the item to the listener set through setAttentionClickListener.
 */
package com.dratavan.tutu.room_chat.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.xchat_android_core.bean.RoomNewbieInfo;

/**
 * 文件描述：用户接入
 *
 */
public class RoomNewbieListAdapter extends BaseQuickAdapter<RoomNewbieInfo, BaseViewHolder> {

    /**
     * Null until setAttentionClickListener is called; attention clicks are ignored while it is
     * null.
     */
    private OnAttentionClickListener attentionClickListener;

    public RoomNewbieListAdapter() {
        super(R.layout.newbie_list_item);
    }

    private void onAttentionClicked(RoomNewbieInfo item, View view) {
        if (attentionClickListener != null) {
            attentionClickListener.onAttentionClick(item);
        }
    }

    private void openUserInfo(RoomNewbieInfo item, View view) {
        UserInfoActivity.Starter.start(mContext, item.getUid());
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomNewbieInfo item) {
        if (item == null) {
            return;
        }
        TextView mAttentionImg = holder.getView(R.id.attention_img);
        // mutate gives this row its own drawable state, so the tint does not spill onto other
        // views that share the background. The cast needs the background to be a GradientDrawable.
        GradientDrawable background = (GradientDrawable) (mAttentionImg).getBackground().mutate();
        // Grey when isHello is false, app color when it is true.
        if (!item.isHello()) {
            background.setColor(mContext.getResources().getColor(R.color.color_CCCCCC));
        } else {
            background.setColor(mContext.getResources().getColor(R.color.appColor));
        }
        // The listeners are set again on each bind so they capture the item now in this row.
        holder.setText(R.id.tv_userName, item.getNick())
                .setText(R.id.tv_erban_id, "ID:" + item.getErbanNo())
                .setOnClickListener(R.id.attention_img, v -> onAttentionClicked(item, v))
                .setOnClickListener(R.id.iv_avatar, v -> openUserInfo(item, v));
        AppCompatImageView mIvGender = holder.getView(R.id.iv_gender);
        // Gender 1 shows the male icon; any other value, 0 included, shows the female icon.
        if (item.getGender() == 1) {
            mIvGender.setImageResource(R.drawable.ic_gender_male);
        } else {
            mIvGender.setImageResource(R.drawable.ic_gender_female);
        }
        ImageLoader2.loadImageIfAlive(mContext, item.getAvatar(), holder.getView(R.id.iv_avatar));
        AppCompatImageView mIvUserLevel = holder.getView(R.id.iv_user_level);
        // Hidden first and shown only for a non-empty URL, so a recycled row does not keep the
        // badge of its previous item.
        mIvUserLevel.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getExperUrl())) {
            mIvUserLevel.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageIfAlive(mContext, item.getExperUrl(), mIvUserLevel);
        }
        AppCompatImageView mIvCharmLevel = holder.getView(R.id.iv_charm_level);
        mIvCharmLevel.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getCharmUrl())) {
            mIvCharmLevel.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageIfAlive(mContext, item.getCharmUrl(), mIvCharmLevel);
        }
    }

    public void setAttentionClickListener(OnAttentionClickListener attentionClickListener) {
        this.attentionClickListener = attentionClickListener;
    }

    public interface OnAttentionClickListener{
        void onAttentionClick(RoomNewbieInfo roomNewbieInfo);
    }

}
