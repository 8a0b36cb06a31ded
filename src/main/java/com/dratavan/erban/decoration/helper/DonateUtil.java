/*
 * Helpers for gifting a decoration: shortening a recipient's nick for display, and a confirm
 * dialog that sends the decoration taken from a sticky EventBus event to a target user. The send
 * result is reported as a toast.
 */
package com.dratavan.erban.decoration.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.xchat_android_core.decoration.DecorationInfo;
import com.dratavan.xchat_android_core.decoration.DecorationInfoEvent;
import com.dratavan.xchat_android_core.decoration.DecorationModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 赠送的工具类
 */
public class DonateUtil {
    public static String truncateNick(String nick) {
        // Null or empty gives an empty string, and nicks of up to 5 chars come back unchanged.
        // Longer ones keep their first 4 chars plus an ellipsis, so "abcdefg" becomes "abcd…".
        // Length counts UTF-16 units.
        if (TextUtils.isEmpty(nick)) {
            return "";
        }
        if (nick.length() <= 5) {
            return nick;
        }
        String subNick = "";
        try {
            subNick = nick.substring(0, 4) + "…";
        } catch (Exception e) {
            e.printStackTrace();
            subNick = "";
        }
        return subNick;
    }


    /**
     * 展示赠送确认的弹框
     */

    @SuppressLint("CheckResult")
    public static void showDonateConfirm(Context context, ConfirmDialog mConfirmDialog, String targetNick,
                                         long targetUid) {
        // Reads the last sticky DecorationInfoEvent, which must have been posted before this call,
        // and takes the decoration's name, day count, type and id from it.
        DecorationInfoEvent event = EventBus.getDefault().getStickyEvent(DecorationInfoEvent.class);
        DecorationInfo info = event.getDecorationInfo();
        String message = context.getResources()
                .getString(
                        R.string.donate_decoration_info_text,
                        info.getName(),
                        targetNick,
                        String.valueOf(info.getDressDay())
                );
        // The request starts only after the user confirms. Loading is shown on the same dialog,
        // which both the success and the failure path dismiss before their toast.
        mConfirmDialog.showConfirm("赠送确认", message, "赠送", "取消", true, () -> {
            mConfirmDialog.showLoading(context);
            // Sends the decoration's dress type and id with the target uid. RxHelper binds the
            // subscription to the context.
            DecorationModel.INSTANCE.sendDecoration(info.getDressType(), info.getId(), targetUid)
                    .compose(RxHelper.bindContext(context))
                    .subscribe(it -> {
                        mConfirmDialog.dismiss();
                        ToastUtils.showToast("赠送成功");
                    }, it -> {
                        mConfirmDialog.dismiss();

                        ToastUtils.showToast(
                                it.getMessage()
                        );
                    });
        });
    }


}
