/*
 * Shows the current room's avatar and nickname in a dialog and lets the user follow with one tap.
 * A tap disables the attention text and calls PraiseModel.praise with the room uid. On success the
 * text changes to show the follow and the dialog closes; on failure the text is re-enabled and the
 * error message is toasted. The pending request is kept in followDisposable and disposed when the
 * dialog detaches.
 */
package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBsDialog;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

public class AttentionHintDialog extends BaseBsDialog{

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView attentionView;

    private Disposable followDisposable;

    public AttentionHintDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_attention_hint;
    }

    @Override
    protected void init() {
        avatarView = findViewById(R.id.iv_avatar);
        nicknameView = findViewById(R.id.tv_nickname);
        attentionView = findViewById(R.id.tv_attention);

        // Avatar and nickname are read from AvRoomDataManager once, when the dialog initialises,
        // and are not refreshed while it stays open.
        ImageLoader2.loadUserHead(getContext(), AvRoomDataManager.get().avatar, avatarView);
        nicknameView.setText(AvRoomDataManager.get().nick);
        attentionView.setOnClickListener(v ->{ onFollowClick(v); });

        findViewById(R.id.iv_close).setOnClickListener(v -> { onCloseClick(v); });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Null if the user never tapped follow.
        if (followDisposable != null) {
            followDisposable.dispose();
        }
    }

    /**
     * The button stays disabled while a request is pending, so only one request is held in
     * followDisposable and disposed on detach.
     */
    private void onFollowClick(View v) {
        attentionView.setEnabled(false);
        followDisposable = PraiseModel.get().praise(AvRoomDataManager.get().getRoomUid(), true)
            .subscribe(data ->{ onFollowSuccess(data); },
                error ->{ attentionView.setEnabled(true); ToastUtils.show(error.getMessage()); });
    }

    private void onFollowSuccess(String data) throws Exception {
        attentionView.setText("已关注");
        // The button stays disabled after success, so no second follow can be sent before the
        // dialog closes.
        attentionView.setEnabled(false);
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }
}
