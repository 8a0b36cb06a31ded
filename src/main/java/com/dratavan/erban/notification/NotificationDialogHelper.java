/*
 * Shows a prompt asking the user to turn on push notifications, at most once every three days.
 * When notifications are off, a Single reads the last prompt time from shared preferences on the
 * io scheduler. It fails if the prompt ran recently, and otherwise emits after a 60-second delay,
 * observed on the main thread. The observer checks the permission again, records the new prompt
 * time and shows the dialog. It logs which button was pressed and opens the notification settings
 * on confirm.
 */
package com.dratavan.erban.notification;

import android.app.Activity;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.utils.ActivityUtils;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class NotificationDialogHelper {
    public static void showNotificationDialog(final Activity context, ConfirmDialog dialog) {
        // Skips the whole chain, including the timer, when the user already allows notifications.
        if (ActivityUtils.isNotificationEnabled(context)) {
            return;
        }
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                // Zero is the default when the key was never written, which means the prompt has
                // never been shown.
                long time = (long)SharedPreferenceUtils.get("notications_dialog_time", 0L);
                long now = System.currentTimeMillis();
                // Three days is 259,200,000 ms. For example, a prompt two days ago gives
                // 172,800,000, which is below that, so the chain errors and nothing is shown.
                if (time != 0 && (now - time) < 3 *24 * 60 * 60 * 1000) {
                    emitter.onError(new Throwable("no need to show notications dialog"));
                } else {
                    emitter.onSuccess("");
                }
            }
        }).flatMap(new Function<String, SingleSource<String>>() {
            @Override
            public SingleSource<String> apply(String s) throws Exception {
                // The delay comes after the cooldown check, so the prompt appears a minute after
                // this call rather than at once.
                return Single.just(s).delay(60, TimeUnit.SECONDS);
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxHelper.bindContext(context))
        .subscribe(new DontWarnObserver<String>() {
            @Override
            public void accept(String data, String error) {
                super.accept(data, error);
                // An error means the cooldown is still running or the chain failed; either way no
                // dialog is shown.
                if(error != null) {
                    return;
                }
                // Checked again because the user may have enabled notifications during the
                // minute-long wait.
                if (ActivityUtils.isNotificationEnabled(context)) {
                    return;
                }
                // Reuses the caller's dialog when one is given, otherwise builds one on the
                // activity.
                ConfirmDialog confirmDialog = dialog;
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(context);
                }
                // Saved before showing, so the three-day cooldown starts when the prompt appears,
                // whichever button is chosen later.
                SharedPreferenceUtils.put("notications_dialog_time", System.currentTimeMillis());
                confirmDialog.showOkCancelDialog("开启推送通知", "活动、福利、好友消息，各种精彩瞬间再也不怕错过啦！", "立即开启", "下次再说", new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HOME_PUSH_INQUIRE,
                                "通知权限弹窗-区分-下次再说");
                    }

                    @Override
                    public void onOk() {
                        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HOME_PUSH_INQUIRE,
                                "通知权限弹窗-区分-立即开启");
                        ActivityUtils.openNotificationSettings(context);
                    }
                });
            }
        });
    }
}
