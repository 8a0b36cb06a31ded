/*
 * Shows at most one confirmation dialog at a time, with a fixed title and a single OK button, and
 * runs a callback on confirm. showConfirm shows nothing for empty content, for a context that
 * cannot host the dialog, or for an in-room request when no room is current. Any earlier dialog is
 * dismissed first, and dismiss and release both drop the stored reference.
 */
package com.dratavan.erban.ui.patriarch.helper;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.utils.ActivityUtil;

public class PatriarchConfirmDialog {

    private Dialog dialog;

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    //弹窗
    public void showConfirm(Context activityContext, CharSequence content, boolean inRoom, ConfirmCallback callback) {
        //参数判断
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (!ActivityUtil.isCanShowAppCompatDialog(activityContext)) {
            return;
        }

        // Callers that pass inRoom need a current room; without one, nothing is shown.
        if (inRoom && AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return;
        }

        try {
            //显示弹窗
            dismiss();
            dialog = ConfirmDialog.createDialog(activityContext);
            dialog.show();

            // The ConfirmListener and the trailing lambda both wrap the same callback.
            ConfirmDialog.setupConfirmDialog(dialog, "提示"
                    , content
                    , "确定", null
                    , false
                    , false
                    , true
                    , new ConfirmListener(callback)
                    , () -> {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                    , true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //释放资源
    public void release() {
        dismiss();
    }

    // 确认回调
    public interface ConfirmCallback {
        void onConfirm();
    }
}
