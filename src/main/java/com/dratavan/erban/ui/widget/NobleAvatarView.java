/*
 * Stacks three children in a frame, all built in the constructor: a circular avatar, the head wear
 * drawn over it, and the badge drawn on top at the bottom-right corner. setData loads the avatar
 * with Glide and shows the head wear and badge only when the noble info gives non-empty urls,
 * hiding them otherwise. The member overloads just take an avatar url and noble info out of the
 * member types. setSize changes the three sizes after construction.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

/**
 * A round avatar in a noble's head wear frame, with the noble's badge at the bottom right. Sizes
 * are in dp: the avatar, the frame around it and the badge.
 */
public class NobleAvatarView extends FrameLayout {

    private final CircleImageView mAvatar;
    private final ImageView mHeadWear;
    private final ImageView mBadge;

    public NobleAvatarView(Context context) {
        this(context, null);
    }

    public NobleAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAvatar = new CircleImageView(context);
        // By default a 55 dp avatar sits centred inside a 75 dp head wear, so the frame reaches 10
        // dp past the avatar on each side.
        addView(mAvatar, new LayoutParams(dp(55), dp(55), Gravity.CENTER));
        mHeadWear = new ImageView(context);
        mHeadWear.setVisibility(GONE);
        addView(mHeadWear, new LayoutParams(dp(75), dp(75), Gravity.CENTER));
        mBadge = new ImageView(context);
        mBadge.setVisibility(GONE);
        addView(mBadge, new LayoutParams(dp(15), dp(15), Gravity.END | Gravity.BOTTOM));
    }

    private int dp(float value) {
        // applyDimension multiplies by the screen density and the cast truncates: 55 dp at density
        // 2.75 gives 151.25, stored as 151 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void resize(View view, float sizeDp) {
        // The cast relies on the params the constructor gave each child; reusing them keeps each
        // child's gravity.
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.width = dp(sizeDp);
        params.height = dp(sizeDp);
        view.setLayoutParams(params);
    }

    public void setSize(float avatarDp, float headWearDp, float badgeDp) {
        resize(mAvatar, avatarDp);
        resize(mHeadWear, headWearDp);
        resize(mBadge, badgeDp);
    }

    public void setData(String avatarUrl, NobleInfo nobleInfo) {
        Glide.with(mAvatar).load(avatarUrl).placeholder(R.drawable.default_user_head)
                .error(R.drawable.default_user_head).into(mAvatar);
        show(mHeadWear, nobleInfo == null ? null : nobleInfo.getHeadWear());
        show(mBadge, nobleInfo == null ? null : nobleInfo.getBadge());
    }

    private void show(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(GONE);
            view.setImageDrawable(null);
        } else {
            view.setVisibility(VISIBLE);
            Glide.with(view).load(url).into(view);
        }
    }

    public void setData(OnlineChatMember member) {
        setData(member.avatar, member.nobleUsers);
    }

    /**
     * A room member's noble fields come in the extension that the member entered with.
     */
    public void setData(ChatRoomMember member) {
        setData(member.getAvatar(), member.getExtension() == null ? null : new NobleInfo(member.getExtension()));
    }
}
