/*
 * Routes a numeric jump type plus a string payload to the matching screen, dialog, toast or event.
 * jump throttles calls through the shared static lastJumpTime. Where a case needs an id or tab
 * index, it parses data as a number, then switches on type. Some cases open an activity directly,
 * while others first query a model asynchronously and pick the screen from the result.
 * jumpWithRoomInfo enters rooms itself, carrying the sender's uid and nick, and hands every other
 * type to jump.
 */
package com.dratavan.erban.ui.im;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.audio.VoiceMatchActivity;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.recommendcard.MyRecommendCardActivity;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.decoration.view.DecorationStoreActivity;
import com.dratavan.erban.decoration.view.MyDecorationActivity;
import com.dratavan.erban.family.view.activity.FamilyHomeActivity;
import com.dratavan.erban.miniworld.activity.MiniWorldGuestPageActivity;
import com.dratavan.erban.miniworld.activity.MiniWorldMainActivity;
import com.dratavan.erban.miniworld.activity.TopicMainActivity;
import com.dratavan.erban.module_hall.hall.activity.ModuleHallActivity;
import com.dratavan.erban.public_chat_hall.activity.PublicChatHallHomeActivity;
import com.dratavan.erban.radish.signin.SignInActivity;
import com.dratavan.erban.radish.task.activity.TaskCenterActivity;
import com.dratavan.erban.team.view.NimTeamMessageActivity;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.erban.ui.login.BindPhoneActivity;
import com.dratavan.erban.ui.login.ShowBindPhoneActivity;
import com.dratavan.erban.ui.pay.ChargeActivity;
import com.dratavan.erban.ui.setting.FeedbackActivity;
import com.dratavan.erban.ui.setting.ModifyPwdActivity;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.withdraw.BinderAlipayActivity;
import com.dratavan.tutu.mentoring_relationship.activity.MentoringRelationshipActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.community.event.SquareTaskEvent;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_core.module_hall.hall.bean.HallInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.utils.StringUtils;
import com.dratavan.xchat_android_core.utils.TextUtils;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.withdraw.WithdrawModel;
import com.dratavan.xchat_android_library.utils.AccountUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * chat messages will jump
 */
public class ChatJumpHelper {

    /**
     * Wall-clock time of the last accepted jump. It is static, so the 600 ms throttle is shared by
     * every caller in the process, not kept per screen.
     */
    private static long lastJumpTime;

    /**
     * Returns true when type matched a case and its action was started, even if that action
     * completes later asynchronously. Returns false when the call is throttled or type has no
     * case. The meaning of data depends on type: an id, a URL, an account, a tab selector or toast
     * text.
     */
    @SuppressLint("CheckResult")
    public static boolean jump(Context context, int type, String data) {
        long currentTime = System.currentTimeMillis();
        // Worked example: an accepted call at t=1000 ms makes a call at t=1400 return false.
        // Rejected calls leave lastJumpTime unchanged, so a call at t=1700 is accepted because 700
        // ms have passed since 1000.
        if (currentTime - lastJumpTime < 600) {
            // ignore jumps in rapid succession
            return false;
        }
        // Set before the switch, so an unknown type that ends in the default branch still starts a
        // new 600 ms window.
        lastJumpTime = System.currentTimeMillis();
        // Parsed once up front but read only by cases 73 and 74; the other cases convert data
        // again with the conversion they need.
        int idata = AccountUtils.toInteger(data);
        switch (type) {
            case 1:
                AVRoomActivity.startRoom(context, AccountUtils.toLong(data));
                break;
            case 2:
                CommonWebViewActivity.start(context, data);
                break;
            case 5:
                ChargeActivity.start(context);
                break;
            case 6:
                UserInfoActivity.Starter.start(context, AccountUtils.toLong(data));
                break;
            case 7:
                // Types 7, 8 and 9 share one shape: payload 0 opens DecorationStoreActivity and
                // any other value opens MyDecorationActivity, while the type fixes the tab (1, 0
                // and 2 respectively).
                if (AccountUtils.toInteger(data) == 0) {
                    DecorationStoreActivity.start(context, 1);
                } else {
                    MyDecorationActivity.start(context, 1);
                }
                break;
            case 8:
                if (AccountUtils.toInteger(data) == 0) {
                    DecorationStoreActivity.start(context, 0);
                } else {
                    MyDecorationActivity.start(context, 0);
                }
                break;
            case 9:
                if (AccountUtils.toInteger(data) == 0) {
                    DecorationStoreActivity.start(context, 2);
                } else {
                    MyDecorationActivity.start(context, 2);
                }
                break;
            case 75:
                TopicMainActivity.start(context, data);
                break;
            case 10:
                FamilyHomeActivity.start(context, data);
                break;
            case 11:
                NimTeamMessageActivity.start(context, data);
                break;
            case 45:
                ToastUtils.showToast("暂不支持哟！");
                break;
            case 53:
                ModifyPwdActivity.start(context, 1);
                break;
            case 52:
                FeedbackActivity.start(context);
                break;
            case 17:
                // Picks the screen from the outcome of AuthModel's query. A successful result
                // opens ShowBindPhoneActivity, and any error, whatever its cause, opens
                // BindPhoneActivity.
                AuthModel.get().isBindPhone().subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ShowBindPhoneActivity.start(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        BindPhoneActivity.start(context);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
                break;
            case 18:
                // Decided from the cached login user, not a server query. A bound phone leads to
                // ModifyPwdActivity in mode 2; otherwise the user goes to phone binding first.
                if (UserModel.get().getCacheLoginUserInfo().isBindPhone()) {
                    ModifyPwdActivity.start(context, 2);
                } else {
                    BindPhoneActivity.start(context);
                }
                break;
            case 16:
                // Skipped when the current uid is not positive; jump still returns true in that
                // case.
                if (AuthModel.get().getCurrentUid() > 0) {
                    WithdrawModel.get().getWithdrawUserInfo(AuthModel.get().getCurrentUid()).subscribe(withdrawInfo -> {
                        // A null withdraw record does nothing. With a bound phone, the record is
                        // passed to BinderAlipayActivity as the serializable extra "withdrawInfo";
                        // without one, BindPhoneActivity opens. Errors are only printed.
                        if (withdrawInfo != null) {
                            if (UserModel.get().getCacheLoginUserInfo().isBindPhone()) {
                                Intent intent = new Intent(context, BinderAlipayActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("withdrawInfo", withdrawInfo);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {
                                BindPhoneActivity.start(context);
                            }
                        }
                    }, Throwable::printStackTrace);
                }

                break;
            case 30:
                AppNavigator.openUserInfoModify(context, AccountUtils.toLong(data));
                break;
            case 47: // mini world
                MiniWorldMainActivity.start(context);
                break;
            case 26:
                SignInActivity.start(context);
                break;
            case 27:
                TaskCenterActivity.start(context, "-发现页");
                break;
            case 20:
                MyRecommendCardActivity.start(context);
                break;
            case 42:
                VoiceMatchActivity.startVoiceMatch(context);
                break;
            case 41:
                AppNavigator.openMySound(context);
                break;
            case 28:
                MentoringRelationshipActivity.start(context);
                break;
            case 15:
                PublicChatHallHomeActivity.start(context);
                break;
            case 49:
                MiniWorldGuestPageActivity.start(context, data);
                break;
            case 22: {
                // The progress dialog is shown before the hall query for the id in data and closed
                // in doFinally, so it disappears on both success and error. Success calls
                // ModuleHallActivity.openMyHall; failure toasts the returned message.
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.showProgressDialog(context);
                HallModel.get().getHallInfo(AuthModel.get().getCurrentUid(), AccountUtils.toLong(data))
                        .compose(RxHelper.bindContext(context))
                        .doFinally(confirmDialog::dismissDialog)
                        .subscribe(new BeanObserver<HallInfo>() {
                            @Override
                            public void onSuccess(HallInfo hallInfo) {
                                ModuleHallActivity.openMyHall(context);
                            }

                            @Override
                            public void onErrorMsg(String message) {
                                ToastUtils.showToast(message);
                            }
                        });
                break;
            }
            case 73:
                // The tab comes from data only when it lies in 0..4. For example, a payload parsed
                // as 3 opens tab 3, while 7 or -1 falls back to tab 0.
                DecorationStoreActivity.start(context, idata >= 0 && idata <= 4 ? idata : 0);
                break;
            case 74:
                MyDecorationActivity.start(context, idata >= 0 && idata <= 4 ? idata : 0);
                break;
            case 51:
                // Opens no screen; the jump is delivered as a SquareTaskEvent to whatever EventBus
                // subscribers are registered.
                EventBus.getDefault().post(new SquareTaskEvent());
                break;
            case 54:
                // data is the peer account for the P2P chat. An empty one gets the same toast as
                // an unsupported type but still returns true.
                if (TextUtils.isEmptyText(data)) {
                    ToastUtils.showToast("暂不支持哟！");
                } else {
                    NimP2PMessageActivity.start(context, data);
                }
                break;
            case 55: {
                // The payload itself is the toast text.
                ToastUtils.showToast(data);
                break;
            }
            // Unknown types show a fixed toast; this is the only branch of the switch that returns
            // false.
            default:
                ToastUtils.showToast("暂不支持哟！");
                return false;
        }
        return true;
    }

    /**
     * Type 1 is handled here so the room entry can carry source 2 plus uid and nick, and this path
     * neither checks nor updates the throttle. A room id of 0 produces a toast instead of opening
     * a room.
     */
    public static void jumpWithRoomInfo(Context context, int type, String data, String uid, String nick) {
        long roomId = StringUtils.toLong(data);
        if (type == 1) {
            if (roomId != 0) {
                AVRoomActivity.startRoomFromSource(context, roomId, 2, uid, nick);
            } else {
                ToastUtils.showToast("TA现在不在房间喔~");
            }
        } else {
            // Every other type goes through jump, which applies the throttle; its boolean result
            // is discarded.
            jump(context, type, data);
        }
    }
}
