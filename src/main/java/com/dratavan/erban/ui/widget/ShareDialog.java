package com.dratavan.erban.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.erban.avroom.fragment.HomePartyFragment;
import com.dratavan.erban.family.view.activity.FamilyHomeActivity;
import com.dratavan.erban.friend.view.SelectFriendActivity;
import com.dratavan.erban.miniworld.activity.MiniWorldGuestPageActivity;
import com.dratavan.erban.team.view.NimTeamManagementActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Map;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * The share sheet: WeChat, Moments, QQ and QZone. A tap closes the sheet and hands the chosen
 * platform to the listener. Where the listener is a screen that shares its own card into the app's
 * chats it also offers 好友, which opens the friend picker for that screen's result.
 */
public class ShareDialog extends BottomSheetDialog {

    private static final String[][] PLATFORMS = {
            {"微信", Wechat.NAME}, {"朋友圈", WechatMoments.NAME}, {"QQ", QQ.NAME}, {"QQ空间", QZone.NAME}
    };

    /**
     * The screens that send their own card to the friend picked in SelectFriendActivity, with the
     * request code their host's onActivityResult reads (the picker gets it as its second operator),
     * by the class that listens for the sheet's choice: the room's page, the family and team screens,
     * and the world page's own listener. Another listener on those screens (a post's share on the
     * world page) shares something else, which the picker's result would not send.
     */
    private static final Map<Class<?>, Integer> FRIEND_REQUESTS = Map.of(HomePartyFragment.class, 100,
            FamilyHomeActivity.class, 101, NimTeamManagementActivity.class, 102, MiniWorldGuestPageActivity.class, 104);

    /** The screen the sheet shows on, which starts the friend picker. */
    private final Context host;
    private final LinearLayout row;
    private final int height;
    private boolean friendsOffered;

    private OnShareListener mListener;
    /**
     * What is shared, set by the caller (4: the sign-in share image).
     */
    private int shareType;

    public ShareDialog(Context context) {
        super(context);
        host = context;
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, context.getResources().getDisplayMetrics());
        row = new LinearLayout(context);
        for (String[] platform : PLATFORMS) {
            addItem(row, platform[0], height, () -> {
                if (mListener != null) {
                    mListener.onSharePlatformClick(ShareSDK.getPlatform(platform[1]));
                }
            });
        }
        setContentView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /** An entry of the sheet: a tap closes the sheet, then runs onClick. */
    private void addItem(LinearLayout row, String label, int height, Runnable onClick) {
        TextView item = new TextView(getContext());
        item.setText(label);
        item.setGravity(Gravity.CENTER);
        item.setOnClickListener(v -> {
            dismiss();
            onClick.run();
        });
        row.addView(item, new LinearLayout.LayoutParams(0, height, 1));
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setOnShareListener(OnShareListener listener) {
        mListener = listener;
        offerFriends(listener);
    }

    public void setOnShareDialogItemClick(OnShareDialogItemClick listener) {
        mListener = listener;
        offerFriends(listener);
    }

    /** Adds 好友 when the listener is one of FRIEND_REQUESTS' (the class itself, or the class it is written in). */
    private void offerFriends(OnShareListener listener) {
        Class<?> owner = listener == null ? null : listener.getClass();
        if (owner != null && owner.getEnclosingClass() != null) owner = owner.getEnclosingClass();
        Integer friendRequest = owner == null ? null : FRIEND_REQUESTS.get(owner);
        if (friendRequest == null || friendsOffered) return;
        friendsOffered = true;
        addItem(row, "好友", height, () -> {
            Intent intent = new Intent(host, SelectFriendActivity.class);
            intent.putExtra("key_type", 4);
            intent.putExtra("KEY_SECOND_OPERATOR", friendRequest);
            ((Activity) host).startActivityForResult(intent, friendRequest);
        });
    }

    public interface OnShareListener {
        void onSharePlatformClick(cn.sharesdk.framework.Platform platform);
    }

    public interface OnShareDialogItemClick extends OnShareListener {
    }
}
