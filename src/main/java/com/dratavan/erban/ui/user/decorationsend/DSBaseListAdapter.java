/*
 * Base adapter for the send-target lists that binds any item type to the same item_send row
 * through abstract accessors, which each subclass supplies. convert fills in the nick, the avatar
 * with its noble frame, the noble badge, the experience and charm level icons, the gender icon and
 * the description. It routes a send-button tap to onItemClick. Because rows are recycled, each
 * optional view is first hidden and then shown only when its data is present.
 */
package com.dratavan.erban.ui.user.decorationsend;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.widget.NobleAvatarView;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.noble.NobleUtil;

import java.util.List;

public abstract class DSBaseListAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    DSBaseListAdapter(List<T> dataList) {
        // Every subclass shares the item_send row layout; the passed list becomes the adapter's
        // data.
        super(R.layout.item_send, dataList);
    }

    /**
     * 送出点击
     * @param attentionInfo
     * @param view
     */
    private void onSendClick(T attentionInfo, View view) {
        // The clicked view is not used; only the item is passed on to the subclass.
        onItemClick(attentionInfo);
    }

    public abstract void onItemClick(T item);

    public abstract String getNick(T t);

    public abstract String getUserDesc(T t);

    public abstract String getAvatar(T t);

    public abstract int getGender(T t);

    public abstract NobleInfo getNobleInfo(T t);

    public abstract UserLevelVo getUserLevel(T t);

    @Override
    protected void convert(K helper, T item) {
        // Null items are skipped without binding any view.
        if (item == null) return;
        helper.setText(R.id.tv_userName, getNick(item));
        helper.setOnClickListener(R.id.tv_send, view -> onSendClick(item, view));
        NobleInfo nobleInfo = getNobleInfo(item);
        NobleAvatarView nobleAvatarView = helper.getView(R.id.noble_avatar_view);
            nobleAvatarView.setSize(50, 65, 15);
        nobleAvatarView.setData(getAvatar(item), nobleInfo);
        AppCompatImageView ivBadge = helper.getView(R.id.iv_user_badge);
        // Hidden first so a recycled row that showed a noble user does not keep its badge. It is
        // shown again only when the noble level maps to a non-empty badge URL.
        ivBadge.setVisibility(View.GONE);
        if (nobleInfo != null) {
            String url = NobleUtil.getBadgeByLevel(nobleInfo.getLevel());
            if (!TextUtils.isEmpty(url)) {
                ivBadge.setVisibility(View.VISIBLE);
                NobleUtil.loadResource(url, ivBadge);
            }
        }

        //用户等级
        AppCompatImageView itemUserLevel = helper.getView(R.id.iv_user_level);
        ImageView itemOtherLevels = helper.getView(R.id.iv_other_level);
        // Both level icons are reset to hidden for the same recycling reason before the level data
        // is checked.
        itemUserLevel.setVisibility(View.GONE);
        itemOtherLevels.setVisibility(View.GONE);
        UserLevelVo user = getUserLevel(item);
        if (user != null) {
            String userLevel = user.getExperUrl();
            String charmLevel = user.getCharmUrl();
            if (!TextUtils.isEmpty(userLevel)) {
                itemUserLevel.setVisibility(View.VISIBLE);
                ImageLoader2.loadImageIfAlive(mContext,userLevel,itemUserLevel);
                // The charm icon is nested inside the experience check, so it appears only when
                // both URLs are non-empty; a charm URL alone shows nothing.
                if (!TextUtils.isEmpty(charmLevel)) {
                    itemOtherLevels.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImageIfAlive(mContext,charmLevel,itemOtherLevels);
                }
            }
        }

        //用户性别
        AppCompatImageView itemUserGender = helper.getView(R.id.iv_gender);
        // Gender 2 selects the female icon and any other value selects the male icon. The icon is
        // set on every bind, so recycled rows never keep a stale one.
        if (getGender(item) == 2) {
            itemUserGender.setImageResource(R.drawable.ic_gender_female);
        } else {
            itemUserGender.setImageResource(R.drawable.ic_gender_male);
        }
        ((TextView) helper.getView(com.xuanyi.accompany.R.id.tv_desc)).setText(getUserDesc(item));
    }
}
