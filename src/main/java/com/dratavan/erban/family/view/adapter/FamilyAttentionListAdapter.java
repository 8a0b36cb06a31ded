/*
 * Binds followed users into rows with nickname, description, gender icon, noble badge, noble
 * avatar and two level icons. Each optional image is hidden first and shown only when its data is
 * present, so a reused row does not keep a previous user's badge or level icon.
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
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;

import java.util.List;

public class FamilyAttentionListAdapter extends BaseQuickAdapter<AttentionInfo, BaseViewHolder> {

    public FamilyAttentionListAdapter(List<AttentionInfo> data) {
        super(R.layout.family_attention_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionInfo item) {
        // Null entries return before any binding. For the rest, the description falls back to a
        // stock message when missing, and the divider is hidden on the last row: with 5 items,
        // position 4 hides it.
        if (null == item) return;

        // 名字、描述、分割线
        helper.setText(R.id.tv_userName, item.getNick())
                .setText(R.id.tv_user_desc,
                        (item.getUserDesc() != null) ? item.getUserDesc() :
                                helper.itemView.getContext().getResources().getString(R.string.msg_no_user_desc))
                .setVisible(R.id.view_line, helper.getLayoutPosition() != getItemCount() - 1);
        AppCompatImageView ivGender = helper.getView(R.id.iv_gender);
        // Gender 1 selects the male icon; any other value gets the female icon.
        if (item.getGender() == 1) {
            ivGender.setImageResource(R.drawable.ic_gender_male);
        } else {
            ivGender.setImageResource(R.drawable.ic_gender_female);
        }
        AppCompatImageView ivNobleLv = helper.getView(R.id.iv_noble_level);
        // The badge shows only when the user has noble data and the level maps to a non-empty
        // badge name; otherwise it is hidden.
        if (item.nobleUsers != null) {
            ivNobleLv.setVisibility(View.VISIBLE);
            String level = NobleUtil.getBadgeByLevel(item.nobleUsers.getLevel());
            if (!TextUtils.isEmpty(level)) {
                NobleUtil.loadResource(level,ivNobleLv);
            } else {
                ivNobleLv.setVisibility(View.GONE);
            }
        }else {
            ivNobleLv.setVisibility(View.GONE);
        }
        NobleAvatarView avatarView = helper.getView(R.id.noble_avatar_view);
        avatarView.setSize(50, 75, 15);
        avatarView.setData(item.avatar, item.nobleUsers);
        // 用户经验等级、魅力等级、
        AppCompatImageView ivExperLv = helper.getView(R.id.iv_user_level);
        // The experience and charm icons are checked separately, so either can show without the
        // other.
        ivExperLv.setVisibility(View.GONE);
        UserLevelVo userLevelVo = item.userLevelVo;
        if (userLevelVo != null && !TextUtils.isEmpty(userLevelVo.getExperUrl())) {
            ivExperLv.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageIfAlive(mContext, item.userLevelVo.getExperUrl(), ivExperLv);
        }

        AppCompatImageView userCharmLev = helper.getView(R.id.iv_charm_level);
        userCharmLev.setVisibility(View.GONE);
        if (userLevelVo!=null){
            if (!TextUtils.isEmpty(userLevelVo.getCharmUrl())){
                userCharmLev.setVisibility(View.VISIBLE);
                ImageLoader2.loadImageIfAlive(mContext,item.userLevelVo.getCharmUrl(),userCharmLev);
            }
        }
    }
}
