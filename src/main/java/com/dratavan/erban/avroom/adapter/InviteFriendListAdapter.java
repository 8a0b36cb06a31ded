/*
 * Renders a friend list where each row shows a user's nickname, description, avatar, gender, and
 * noble, experience and charm level badges, with a selectable checkbox. Tapping a row calls
 * toggleFriendSelection. That method enforces a cap of 20 selected items across the adapter's
 * whole data list, flips both the checkbox and the item's selected flag, and posts a
 * FriendSelectEvent on the default EventBus so other components can track the selection. Each
 * item's own selected flag is the source of truth, and the checkbox is restored from it on every
 * bind.
 */
package com.dratavan.erban.avroom.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.events.friend.FriendSelectEvent;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.public_chat_hall.bean.ChatHallUserItem;
import com.dratavan.erban.ui.widget.NobleAvatarView;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class InviteFriendListAdapter extends BaseQuickAdapter<ChatHallUserItem, BaseViewHolder> {

    private Activity activity;

    public InviteFriendListAdapter(Activity activity) {
        super(R.layout.item_public_chat_hall_friend_list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChatHallUserItem item) {
        // A null item binds nothing, so the row keeps whatever the reused holder last displayed.
        if (item == null) {
            return;
        }

        UserInfo userInfo = item.getUserInfo();
        CheckBox checkBox = baseViewHolder.getView(R.id.cb_friend);

        // The description falls back to the string resource only when it is null, so an empty
        // description shows as blank. The divider is hidden on the last row only; with 5 items,
        // position 4 hides it.
        baseViewHolder.setText(R.id.tv_userName, userInfo.getNick())
                .setText(R.id.tv_user_desc, userInfo.getUserDesc() != null ? userInfo.getUserDesc() : baseViewHolder.itemView.getContext().getResources().getString(R.string.msg_no_user_desc))
                .setVisible(R.id.view_line, baseViewHolder.getLayoutPosition() != getItemCount() - 1);

        NobleAvatarView ivAvatar = baseViewHolder.getView(R.id.noble_avatar_view);
        ivAvatar.setSize(47, 70, 13);
        ivAvatar.setData(userInfo.getAvatar(), userInfo.getNobleUsers());

        AppCompatImageView genderImageView = baseViewHolder.getView(R.id.iv_gender);
        // Only gender 1 gets the male icon; every other value, including 0, shows the female icon.
        if (userInfo.getGender() == 1) {
            genderImageView.setImageResource(R.drawable.ic_gender_male);
        } else {
            genderImageView.setImageResource(R.drawable.ic_gender_female);
        }

        {
            ImageView ivNobleLevel = baseViewHolder.getView(R.id.iv_noble_level);
            // The noble badge appears only when noble data exists and its level maps to a
            // non-empty badge; otherwise it is hidden, so a reused row cannot keep an old badge.
            if (userInfo.getNobleUsers() != null) {
                ivNobleLevel.setVisibility(View.VISIBLE);
                String badge = NobleUtil.getBadgeByLevel(userInfo.getNobleUsers().getLevel());
                if (!TextUtils.isEmpty(badge)) {
                    NobleUtil.loadResource(badge, ivNobleLevel);
                } else {
                    ivNobleLevel.setVisibility(View.GONE);
                }
            } else {
                ivNobleLevel.setVisibility(View.GONE);
            }
        }

        ImageView ivUserLevel = baseViewHolder.getView(R.id.iv_user_level);
        {
            // Hidden first so that a row reused from a user with a level image does not keep it
            // when this user has no URL.
            ivUserLevel.setVisibility(View.GONE);
            if (userInfo.getUserLevelVo() != null && !TextUtils.isEmpty(userInfo.getUserLevelVo().getExperUrl())) {
                ivUserLevel.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(mContext, userInfo.getUserLevelVo().getExperUrl(), ivUserLevel);
            }
        }

        ImageView ivCharmLevel = baseViewHolder.getView(R.id.iv_charm_level);
        {
            ivCharmLevel.setVisibility(View.GONE);
            if (userInfo.getUserLevelVo() != null && !TextUtils.isEmpty(userInfo.getUserLevelVo().getCharmUrl())) {
                ivCharmLevel.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(mContext, userInfo.getUserLevelVo().getCharmUrl(), ivCharmLevel);
            }
        }

        // The checkbox is set from the item, not kept in the view, because holders are reused
        // across items.
        checkBox.setChecked(item.isSelected());

        // The click listener is replaced on every bind, so it always captures the item and
        // checkbox of the current row.
        baseViewHolder.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFriendSelection(checkBox, item, userInfo);
            }
        });
    }

    /**
     * The selected count is rebuilt by scanning the full data list on every tap, not only the
     * visible rows.
     */
    private void toggleFriendSelection(CheckBox checkBox, ChatHallUserItem item, UserInfo userInfo) {
        int count = 0;

        for (ChatHallUserItem data : getData()) {
            if (data.isSelected()) {
                count ++;
            }
        }

        // At the cap, only selecting a new friend is blocked. With 20 selected, tapping an
        // unselected row shows the toast and returns, while tapping a selected row still deselects
        // it and drops the count to 19.
        if (count == 20 && !item.isSelected()) {
            ToastUtils.showToast("最多只能选择20个好友哦");
            return;
        }

        checkBox.setChecked(!checkBox.isChecked());
        item.setSelected(!item.isSelected());

        // The type is "0" when the item is now selected and "1" when it was just deselected. The
        // uid is sent as a string.
        EventBus.getDefault()
                .post(new FriendSelectEvent()
                .setType(item.isSelected() ? "0" : "1")
                .setUid(String.valueOf(userInfo.getUid()))
                .setNick(userInfo.getNick()));

    }

}
