/*
 * Carries out the room operation menu's actions for the party room fragment, which it reaches
 * through bottomViewListener. Most actions read or flip shared room state in the AvRoomDataManager
 * singleton. They then start a screen, show a confirm dialog, or send a server request whose
 * result updates the room and is broadcast through IMNetEaseManager. The mode switches guard each
 * other: dating is refused during PK or cross-room PK, and PK is refused during dating or
 * cross-room PK. Gift value changes go through switchGiftValue, either directly or after a confirm
 * dialog.
 */
package com.dratavan.erban.avroom.fragment;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.pelridor.erban.sadmin.RoomSAdminManagerActivity;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.CreatePKActivity;
import com.dratavan.erban.avroom.activity.RoomSettingActivity;
import com.dratavan.erban.avroom.dialog.RoomImposeDialog;
import com.dratavan.erban.avroom.dialog.RoomOperationDialog;
import com.dratavan.erban.avroom.giftvalue.GiftValueDialogHelper;
import com.dratavan.erban.avroom.redpackage.RedPackageSendDialog;
import com.dratavan.tutu.room_chat.activity.RoomInviteFansActivity;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.redpackage.RedPackageModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.giftvalue.GiftValueModel;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.queuing_mic.event.HasAnimationEffect;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.super_admin.model.SuperAdminModel;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

/*package*/ class RoomMenuActionListener implements RoomOperationDialog.OperationListener {

    /*package*/final HomePartyRoomFragment.BottomViewListener bottomViewListener;

    RoomMenuActionListener(HomePartyRoomFragment.BottomViewListener bottomViewListener) {
        this.bottomViewListener = bottomViewListener;
    }

    @Override
    public void openRoomSetting() {
        RoomSettingActivity.start(this.bottomViewListener.fragment.mContext);
    }

    @Override
    public void toggleGiftEffect() {
        // haveSelfChange is set to true together with the flip of mIsNeedGiftEffect, and the
        // posted HasAnimationEffect event lets EventBus subscribers pick up the new value.
        AvRoomDataManager.get().haveSelfChange = true;
        AvRoomDataManager.get().mIsNeedGiftEffect = !AvRoomDataManager.get().mIsNeedGiftEffect;
        ToastUtils.show(AvRoomDataManager.get().mIsNeedGiftEffect ? "礼物特效已开启" : "礼物特效已关闭");

        EventBus.getDefault().post(new HasAnimationEffect());
    }

    //Host invite Fans
    @Override
    public void inviteFans() {
        RoomInviteFansActivity.start(this.bottomViewListener.fragment.mContext);
    }

    @Override
    public void openSuperAdmin() {
        RoomSAdminManagerActivity.start(this.bottomViewListener.fragment.mContext);
    }

    @Override
    public void openSituationPuzzle() {
        String str = "确认进入 " + ("海龟汤") + " 模式吗？";
        SpannableString spannableString = new SpannableString(str);
        // highlight the mode name
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(bottomViewListener.fragment.getContext(), R.color.appColor)), 5, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        this.bottomViewListener.fragment.getDialogManager().showOkCancelDialog(spannableString, "确认", "取消", new PuzzleListConfirmListener(this));
    }

    @Override
    @SuppressLint("CheckResult")
    public void toggleRedPackageNotice() {
        // The room is captured before the request, so the returned switch state is written to that
        // same RoomInfo even if the current room changes in the meantime.
        final RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;
        RedPackageModel.INSTANCE.setRedPackageSwitch(AvRoomDataManager.get().getRoomUid())
                .subscribe(serverRedEnvelopeSwitch -> {
                    // The value returned by the server, not a local flip, becomes the room's
                    // switch state, and both the IM broadcast and the toast follow it.
                    roomInfo.setServerRedEnvelopeSwitch(serverRedEnvelopeSwitch);
                    IMNetEaseManager.get().closeOpenRedPackage(roomInfo.getRoomId(), roomInfo);
                    ToastUtils.show(serverRedEnvelopeSwitch ? "全服红包通知已开启" : "全服红包通知已关闭");
                }, e -> ToastUtils.showError(e.getMessage()));
    }

    @Override
    public void toggleDatingMode() {
        if (AvRoomDataManager.get().isOpenPKMode()) {
            ToastUtils.showError("PK中不可以开启相亲模式!");
            return;
        }
        if (AvRoomDataManager.get().isOpenAnotherPKMode()) {
            ToastUtils.showError("跨房PK中不可以开启相亲模式!");
            return;
        }
        // With no presenter the confirm dialog is not shown, because confirming calls toggleDating
        // on it.
        if (this.bottomViewListener.fragment.getMvpPresenter() == null) return;
        // The title and button text follow the current mode, and turning dating on also warns that
        // the existing gift values will be cleared.
        this.bottomViewListener.fragment.getDialogManager().showConfirmDialog(
                AvRoomDataManager.get().isDatingMode() ? "关闭相亲模式?" : "开启相亲模式?开启同时现有礼物值将被清空",
                AvRoomDataManager.get().isDatingMode() ? "关闭" : "开启",
                () -> refreshPresenter());

    }

    private void refreshPresenter() {
        this.bottomViewListener.fragment.getMvpPresenter().toggleDating();
    }

    @Override
    public void openKtv() {
    }

    @Override
    public void togglePublicScreen() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;
        // notify the room of the public screen switch
        if (roomInfo.isCloseScreen()) {
            // The operation sent is the opposite of the current state: a closed screen sends
            // OPEN_PUBLIC_SCREEN and an open one sends CLOSE_PUBLIC_SCREEN.
            this.bottomViewListener.fragment.getMvpPresenter().roomOperate(SuperAdminModel.OPEN_PUBLIC_SCREEN);
        } else {
            this.bottomViewListener.fragment.getMvpPresenter().roomOperate(SuperAdminModel.CLOSE_PUBLIC_SCREEN);
        }

        // closeScreen receives the new closed flag, which is the negation of the current one; for
        // example, a screen that is currently closed (true) requests false. The updated room is
        // then broadcast through IMNetEaseManager, and the chain is bound to the fragment's
        // lifecycle.
        AvRoomModel.get().closeScreen(roomInfo.getRoomId(), !roomInfo.isCloseScreen())
                .compose(bottomViewListener.fragment.bindToLifecycle())
                .flatMap(roomInfo1 -> {
                    return IMNetEaseManager.get().closeOpenScreen(roomInfo1.getRoomId(), roomInfo1);
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                }, e -> ToastUtils.showError(e.getMessage()));

    }

    @Override
    public void toggleGiftValue() {

        // A CP room ignores the toggle silently, and dating mode refuses it because dating
        // requires gift value to be on.
        if (AvRoomDataManager.get().isCpRoom()) return;

        if (AvRoomDataManager.get().isDatingMode()) {
            ToastUtils.showError("相亲模式需开启礼物值");
            return;
        }
        // Turning gift value on never asks for confirmation. Turning it off asks only when
        // GiftValueDialogHelper says a dialog is needed for type 1, and confirming that dialog
        // runs switchGiftValue.
        if (!AvRoomDataManager.get().isShowGiftValue()) switchGiftValue();
        else {
            if (!GiftValueDialogHelper.getInstance().isDialogNeeded(1)) {
                switchGiftValue();
                return;
            }
            GiftValueDialogHelper.getInstance().showDialog(bottomViewListener.fragment.mContext, bottomViewListener.fragment.getDialogManager(), 1, () -> RoomMenuActionListener.toggleGiftValueStatic(RoomMenuActionListener.this));
        }

    }

    private void switchGiftValue() {
        // The requested state is the opposite of the current one, read when the switch starts. The
        // request is bound until the fragment's DESTROY_VIEW, and its result goes to
        // GiftValueSwitchObserver.
        boolean enabled = !AvRoomDataManager.get().isShowGiftValue();
        GiftValueModel.get().openGiftValue(enabled)
                .compose(bottomViewListener.fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new GiftValueSwitchObserver(this, enabled));
    }

    @Override
    public void openRedEnvelope() {
        // The dialog is stored in the fragment's field before it is shown, so the fragment keeps a
        // reference to it.
        bottomViewListener.fragment.redPackageSendDialog = new RedPackageSendDialog();
        bottomViewListener.fragment.redPackageSendDialog.show(this.bottomViewListener.fragment.getActivity());
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_SENDHONGBAO_CLICK, "进入发红包页面");
    }

    @Override
    public void openRoomLimit() {
        new RoomImposeDialog(this.bottomViewListener.fragment.getActivity()).show();
    }

    @Override
    public void togglePkMode() {
        if (AvRoomDataManager.get().isDatingMode()) {
            ToastUtils.showError("相亲中不可以开启PK模式!");
            return;
        }

        if (AvRoomDataManager.get().isOpenAnotherPKMode()) {
            ToastUtils.showError("跨房PK中不可以开启PK模式!");
            return;
        }
        CreatePKActivity.start(this.bottomViewListener.fragment.getContext());
    }

    /**
     * Runs the dating toggle directly, without the PK checks or the confirm dialog that
     * toggleDatingMode applies.
     */
    public void refreshRoomPresenter() {
        refreshPresenter();
    }

    public static void toggleGiftValueStatic(RoomMenuActionListener roomMenuActionListener) {
        roomMenuActionListener.switchGiftValue();
    }
}
