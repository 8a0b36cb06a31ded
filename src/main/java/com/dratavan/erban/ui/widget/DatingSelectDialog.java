package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialog;

import com.dratavan.erban.databinding.DialogDatingSelectBinding;
import com.dratavan.xchat_android_core.room.event.DatingSelectUserEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 相亲模式「选择Ta」: asks the viewer to confirm the user on the given mic as their pick. OK posts a
 * DatingSelectUserEvent; the room sends the pick for the viewer and the current room, and the user
 * card closes on the same event.
 */
public class DatingSelectDialog {
    private final int micPosition;
    private final long uid;
    private final long currentUid;
    private final long roomUid;

    public DatingSelectDialog(int micPosition, long uid, long currentUid, long roomUid) {
        this.micPosition = micPosition;
        this.uid = uid;
        this.currentUid = currentUid;
        this.roomUid = roomUid;
    }

    public void show(Context context) {
        DialogDatingSelectBinding binding = DialogDatingSelectBinding.inflate(LayoutInflater.from(context));
        AppCompatDialog dialog = new AppCompatDialog(context);
        dialog.setContentView(binding.getRoot());
        binding.tvMessage.setText("确定选择" + (micPosition + 1) + "号麦的Ta作为心动对象吗？");
        binding.btnCancel.setText("取消");
        binding.btnOk.setText("确定");
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            EventBus.getDefault().post(new DatingSelectUserEvent(uid));
        });
        dialog.show();
    }
}
