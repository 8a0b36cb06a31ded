/*
 * Binds each UserInfo to a friend row showing nick, description, noble avatar, gender icon and the
 * optional noble badge, user level and charm level images. BaseQuickAdapter calls convert once per
 * visible row, and every optional image is explicitly shown or hidden on each bind so a recycled
 * row never keeps the previous user's badges.
 */
package com.dratavan.erban.family.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.widget.NobleAvatarView;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import java.util.List;

public class FamilyFriendListAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    private Context context;

    public FamilyFriendListAdapter(Context context,@Nullable List<UserInfo> data) {
        super(R.layout.family_list_item_friend, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        // A null item returns before any view is set, so the row keeps whatever it last displayed.
        if(item==null) return;
        helper.setText(R.id.tv_userName, item.getNick());
        // Only a null description falls back to the resource text; an empty string is shown as is,
        // leaving the line blank.
        helper.setText(R.id.tv_user_desc, item.getUserDesc()!=null?item.getUserDesc():helper.itemView.getContext().getResources().getString(R.string.msg_no_user_desc));
        NobleAvatarView nobleAvatarView = helper.getView(R.id.noble_avatar_view);
        nobleAvatarView.setSize(47,70,13);
        nobleAvatarView.setData(item.getAvatar(), item.getNobleUsers());

        AppCompatImageView genderImg = helper.getView(R.id.iv_gender);
        // Only gender 1 gets the male icon; 0 or any other value shows the female icon.
        if(item.getGender()==1){
            genderImg.setImageResource(R.drawable.ic_gender_male);
        }else{
            genderImg.setImageResource(R.drawable.ic_gender_female);
        }

        AppCompatImageView nobleImg = helper.getView(R.id.iv_noble_level);
        // The noble badge is visible only when the user has noble data and NobleUtil returns a
        // non-empty badge for that level; both other paths hide it.
        if (item.getNobleUsers() != null) {
            nobleImg.setVisibility(View.VISIBLE);
            String nobleLevelImg = NobleUtil.getBadgeByLevel(item.getNobleUsers().getLevel());
            if (!TextUtils.isEmpty(nobleLevelImg)) {
                NobleUtil.loadResource(nobleLevelImg, nobleImg);
            }else{
                //没有勋章图片不显示
                nobleImg.setVisibility(View.GONE);
            }

        } else {
            nobleImg.setVisibility(View.GONE);
        }

        ImageView userLevelImg = (AppCompatImageView) helper.getView(R.id.iv_user_level);
        // Hidden first and shown only when the level URL is non-empty, so a row reused from a user
        // who had a level image does not keep it.
        userLevelImg.setVisibility(View.GONE);
        if(item.getUserLevelVo()!=null && !TextUtils.isEmpty(item.getUserLevelVo().getExperUrl())){
            userLevelImg.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageIfAlive(mContext, item.getUserLevelVo().getExperUrl(), userLevelImg);

        }
        ImageView charmLevelImg = (AppCompatImageView) helper.getView(R.id.iv_charm_level);
        // Same hide-then-show pattern as the user level image, driven by the charm URL instead.
        charmLevelImg.setVisibility(View.GONE);
        if(item.getUserLevelVo() != null && !TextUtils.isEmpty(item.getUserLevelVo().getCharmUrl())){
            charmLevelImg.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageIfAlive(mContext, item.getUserLevelVo().getCharmUrl(), charmLevelImg);
        }

    }
}
