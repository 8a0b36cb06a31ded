/*
 * Builds the dialog in code with the asking user's avatar and nick and the agree and ignore
 * buttons. setUserInfo fills the views and gives agree someone to invite. Agree then asks
 * AvRoomDataManager for a free seat and has IMNetEaseManager invite the user to it, reporting
 * problems as toasts.
 */
package com.dratavan.erban.ui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.user.bean.BaseInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.ToastUtils;

/**
 * Shown to a room's managers when a user asks to go on a mic: who asks, and the agree button
 * that invites them to the first free seat (ignore just closes it).
 */
public class RequestUpMicDialog extends BaseDialog {

    private final ImageView avatarView;
    private final TextView nickView;
    private UserInfo userInfo;

    public RequestUpMicDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        avatarView = new ImageView(context);
        nickView = new TextView(context);
        Button agree = new Button(context);
        agree.setText("同意上麦");
        agree.setOnClickListener(v -> onAgree());
        Button ignore = new Button(context);
        ignore.setText("忽略");
        ignore.setOnClickListener(v -> dismiss());
        // The avatar is 120 by 120 raw pixels.
        layout.addView(avatarView, new LinearLayout.LayoutParams(120, 120));
        layout.addView(nickView);
        layout.addView(agree);
        layout.addView(ignore);
        setContentView(layout);
    }

    public void showDialog() {
        show();
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        nickView.setText(userInfo.getNick() + " 申请上麦");
        ImageLoader2.loadAvatar(getContext(), userInfo.getAvatar(), avatarView);
    }

    private void onAgree() {
        // The dialog closes before any check. A missing user, a full mic row or a failed invite
        // therefore all leave it closed, with a toast only for the latter two.
        dismiss();
        if (userInfo == null) {
            return;
        }
        int position = AvRoomDataManager.get().findFreePosition();
        // A result equal to POSITON_NOT_ON_MIC is treated as a full mic row: a toast and no
        // invite.
        if (position == AvRoomDataManager.POSITON_NOT_ON_MIC) {
            ToastUtils.show("麦上没空位啦");
            return;
        }
        IMNetEaseManager.get().inviteMicroPhoneBySdk(new BaseInfo(userInfo.getUid(), userInfo.getNick()), position)
                .subscribe((message, e) -> {
                    if (e != null) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }
}
