/*
 * Binds each UserInfo to a friend row: name, description with a fallback text, avatar, gender
 * icon, official badge, noble badge and two level images. The int passed to setListType decides
 * what taps do. A row tap opens a chat screen, opens a profile or hands the user to the
 * OnFriendClickListener. Types 1, 2 and 8 also show a send button wired to that listener, and
 * avatar taps open the profile only for types 0, 7 and 8. The list type and listener are read when
 * a row is bound or tapped, so both should be set before data is shown.
 */
package com.dratavan.erban.ui.im.friend;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.erban.ui.widget.NobleAvatarView;
import com.dratavan.tutu.room_chat.activity.NimRoomP2PMessageActivity;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public class FriendListAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {
    /**
     * Row behaviour selector. It defaults to 0, so rows open a one-to-one chat unless setListType
     * is called.
     */
    private int listType = 0;
    private Activity activity;
    private OnFriendClickListener friendClickListener;

    public FriendListAdapter(Activity activity) {
        super(R.layout.list_item_friend_new);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserInfo userInfo) {
        // A null item returns before any view is touched, so that row keeps whatever it showed
        // when last bound.
        if (userInfo == null) {
            return;
        }
        // The fallback text is used only when the description is null; an empty description is
        // shown as an empty line.
        helper.setText(R.id.tv_userName, userInfo.getNick())
                .setText(R.id.tv_user_desc, userInfo.getUserDesc()!= null ? userInfo.getUserDesc() :
                        helper.itemView.getContext().getResources().getString(R.string.msg_no_user_desc));
        NobleAvatarView avatarView = helper.getView(R.id.noble_avatar_view);
        avatarView.setSize(55.0F, 75.0F, 15.0F);
        avatarView.setData(userInfo.getAvatar(), userInfo.getNobleUsers());
        avatarView.setOnClickListener(v -> openUserInfo(userInfo, v));
        //性别
        AppCompatImageView ivGender = helper.getView(R.id.iv_gender);
        // Any gender value other than GENDER_MALE, including an unset one, gets the female icon.
        if (userInfo.getGender() == UserInfo.GENDER_MALE)
            ivGender.setImageResource(R.drawable.ic_gender_male);
        else
            ivGender.setImageResource(R.drawable.ic_gender_female);
        //官方认证
        helper.getView(R.id.iv_user_official).setVisibility(userInfo.isOfficial() ? View.VISIBLE : View.GONE);
        //贵族
        AppCompatImageView ivNobleLevel = helper.getView(R.id.iv_noble_level);
        String userNoble;
        // The badge stays visible only when the user has a noble record and getBadgeByLevel
        // returns a non-empty name; every other path sets GONE, which also clears a badge left on
        // a recycled row.
        if (userInfo.getNobleUsers() != null) {
            ivNobleLevel.setVisibility(View.VISIBLE);
            userNoble = NobleUtil.getBadgeByLevel(userInfo.getNobleUsers().getLevel());
            if (!TextUtils.isEmpty(userNoble)) {
                NobleUtil.loadResource(userNoble, ivNobleLevel);
            } else {
                ivNobleLevel.setVisibility(View.GONE);
            }
        } else {
            ivNobleLevel.setVisibility(View.GONE);
        }
        //用户等级
        AppCompatImageView ivLevel = helper.getView(R.id.iv_user_level);
        // The view is hidden first so that a recycled row that showed a level image does not keep
        // it when this user has no level data or an empty URL.
        ivLevel.setVisibility(View.GONE);
        if (userInfo.getUserLevelVo() != null) {
            String url = userInfo.getUserLevelVo().getExperUrl();
            if (!TextUtils.isEmpty(url)) {
                ivLevel.setVisibility(View.VISIBLE);
                ImageLoader2.loadImageIfAlive(mContext, userInfo.getUserLevelVo().getExperUrl(), ivLevel);
            }
        }
        //魅力等级
        AppCompatImageView ivCharmLevel = helper.getView(R.id.iv_charm_level);
        // This follows the same hide-then-show pattern as the level image, using the charm URL.
        ivCharmLevel.setVisibility(View.GONE);
        if (userInfo.getUserLevelVo() != null) {
            String url = userInfo.getUserLevelVo().getCharmUrl();
            if (!TextUtils.isEmpty(url)) {
                ivCharmLevel.setVisibility(View.VISIBLE);
                ImageLoader2.loadImageIfAlive(mContext, userInfo.getUserLevelVo().getCharmUrl(), ivCharmLevel);
            }
        }
        // A new listener is set on every bind so it captures this row's userInfo. listType is read
        // at tap time, so a later setListType changes rows already on screen. Types not named in
        // the switch do nothing on a row tap.
        helper.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (listType) {
                    case 0://聊天
                        NimP2PMessageActivity.start(activity, String.valueOf(userInfo.getUid()));
                        break;
                    // Types 4 and 6 only delegate. If no listener has been set, the tap is
                    // ignored.
                    case 4:
                    case 6:
                        if (friendClickListener != null)
                            friendClickListener.onFriendClick(userInfo);
                        break;
                    case 5:
                        NimRoomP2PMessageActivity.start(activity, String.valueOf(userInfo.getUid()));
                        break;
                    // Types 7 and 8 open the profile, which is the same target as the avatar tap
                    // for these types.
                    case 7:
                    case 8:
                        UserInfoActivity.Starter.start(activity, userInfo.getUid());
                        break;
                }
            }
        });
        // Only these three types touch tv_send. For the rest, its visibility is whatever the
        // layout or a previous bind left.
        if (listType == 1 || listType == 2 || listType == 8) {
            helper.getView(R.id.tv_send).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_send).setOnClickListener(v -> {
                if (friendClickListener != null) {
                    friendClickListener.onFriendClick(userInfo);
                }
            });
        }
    }

    /**
     * The avatar opens the profile for types 0, 7 and 8; for any other type the tap does nothing.
     */
    private void openUserInfo(UserInfo info,View view){
        if (listType == 0 || listType == 7 || listType == 8){
            UserInfoActivity.Starter.start(activity, info.getUid());
        }
    }

    /**
     * Callback used by row taps of types 4 and 6 and by the send button.
     */
    public interface OnFriendClickListener {
        void onFriendClick(UserInfo userInfo);
    }

    public void setFriendClickListener(OnFriendClickListener friendClickListener) {
        this.friendClickListener = friendClickListener;
    }

    /**
     * Call this before data is bound, because convert reads the type to decide send-button
     * visibility.
     */
    public void setListType(int type) {
        listType = type;
    }
}
