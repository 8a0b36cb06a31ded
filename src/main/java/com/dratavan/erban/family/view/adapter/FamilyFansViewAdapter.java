/*
 * Binds fans into rows with nickname, description, noble avatar, gender icon, noble badge, and
 * experience and charm level icons. It follows the same rules as the attention list adapter but
 * reads through FansInfo getters. Optional images are set to gone before their data is checked, so
 * a recycled row does not keep a previous fan's level or badge icon.
 */
package com.dratavan.erban.family.view.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.widget.NobleAvatarView;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.user.bean.FansInfo;

import java.util.List;

public class FamilyFansViewAdapter extends BaseQuickAdapter<FansInfo, BaseViewHolder> {
    public FamilyFansViewAdapter(List<FansInfo> data) {
        super(R.layout.family_fans_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansInfo item) {
        // Null entries return before binding anything. A missing description shows the stock
        // no-description message, and the divider hides only on the last row, for example position
        // 9 of 10 items.
        if (null == item) return;
        // 名字、描述、分割线
        helper.setText(R.id.tv_userName, item.getNick())
                .setText(R.id.tv_user_desc,
                        (item.getUserDesc() != null) ? item.getUserDesc() :
                                helper.itemView.getContext().getResources().getString(R.string.msg_no_user_desc))
                .setVisible(R.id.view_line, helper.getLayoutPosition() != getItemCount() - 1);
        NobleAvatarView nbNobleAvater = helper.getView(R.id.noble_avatar_view);
        nbNobleAvater.setSize(50, 75, 15);
        nbNobleAvater.setData(item.getAvatar(), item.getNobleUsers());
        AppCompatImageView ivGender = helper.getView(R.id.iv_gender);
        // Only gender 1 gets the male icon; every other value gets the female one.
        if (item.getGender() == 1) {
            ivGender.setImageResource(R.drawable.ic_gender_male);
        } else {
            ivGender.setImageResource(R.drawable.ic_gender_female);
        }
        AppCompatImageView ivNobleLv = helper.getView(R.id.iv_noble_level);
        // The badge is visible only when noble data exists and its level maps to a non-empty badge
        // name.
        if (item.getNobleUsers() != null) {
            ivNobleLv.setVisibility(View.VISIBLE);
            String level = NobleUtil.getBadgeByLevel(item.getNobleUsers().getLevel());
            if (!TextUtils.isEmpty(level)) {
                NobleUtil.loadResource(level,ivNobleLv);
            }
            else {
                ivNobleLv.setVisibility(View.GONE);
            }
        }else {
            ivNobleLv.setVisibility(View.GONE);
        }
        // 用户经验等级、魅力等级、
        AppCompatImageView userExperienceLv = helper.getView(R.id.iv_user_level);
        // Each level icon shows only when level data exists and that icon's url is non-empty; the
        // two are checked independently.
        userExperienceLv.setVisibility(View.GONE);
        if (item.getUserLevelVo() != null &&
                !TextUtils.isEmpty(item.getUserLevelVo().getExperUrl())) {
            userExperienceLv.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageIfAlive(mContext, item.getUserLevelVo().getExperUrl(), userExperienceLv);
        }

        AppCompatImageView userCharmLev = helper.getView(R.id.iv_charm_level);
        userCharmLev.setVisibility(View.GONE);
        if (item.getUserLevelVo() != null) {
            if (!TextUtils.isEmpty(item.getUserLevelVo().getCharmUrl())) {
                userCharmLev.setVisibility(View.VISIBLE);
                ImageLoader2.loadImageIfAlive(mContext, item.getUserLevelVo().getCharmUrl(), userCharmLev);
            }
        }
    }
}
