/*
 * Lets the user send a reminder to the people who saved the current room, limited by a daily count
 * and a cooldown. onCreate binds the views and calls init, which loads the room's fan count,
 * remaining daily invites and interval. applyLoadedInviteInfo then sets the texts, the confirm
 * button state and its click listener. A click logs a statistic and calls sendRoomInvite, whose
 * server reply goes through applyInviteInfo. Any interval runs as an InviteCountDownTimer on the
 * confirm button. The screen closes on a root tap, on RootViewClickEvent, or when loading fails.
 */
package com.dratavan.tutu.room_chat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.event.room.chat.common.RootViewClickEvent;
import app.room.chat.common.timer.InviteCountDownTimer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInviteFansInfo;
import com.dratavan.xchat_android_core.room.model.RoomInviteFansModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间邀请粉丝
 */
public class RoomInviteFansActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated
     * RoomInviteFansActivity_ViewBinding.
     */
    @BindView(R.id.tv_invite_fans_count)
    TextView tvInviteFansCount;
    @BindView(R.id.tv_invite_fans_times)
    TextView tvInviteFansTimes;
    @BindView(R.id.tv_invite_fans_confirm)
    TextView tvInviteFansConfirm;

    /**
     * At most one timer runs at a time; startCountDown cancels the previous one before creating a
     * new one.
     */
    private InviteCountDownTimer countDownTimer;


    /**
     * Applies the reply to a sent invite. A positive interval with invites left starts a countdown
     * of that many seconds and confirms with a toast. A positive interval with none left cancels
     * any timer and shows the used-up state. With no interval, the button is clickable only while
     * invites remain. The background is reset first and replaced with the cancel style when the
     * daily count is used up.
     */
    private void applyInviteInfo(RoomInviteFansInfo info) throws Exception {
        tvInviteFansCount.setText(Html.fromHtml("确认邀请后会给收藏该房间的<font color=#7154EE font-size=12dp>"
                + info.getFansNum() + "</font>位用户发送提醒"));
        tvInviteFansTimes.setText(Html.fromHtml("今日剩余<font color=#7662FE font-size=18dp>"
                + info.getInviteTimes() + "</font>次"));
        tvInviteFansConfirm.setBackground(getResources().getDrawable(R.drawable.bg_common_confirm_normal_22r));

        if (info.getInviteInterval() > 0) {
            // With a positive interval the button stays unclickable in both branches below.
            tvInviteFansConfirm.setClickable(false);

            if (info.getInviteTimes() > 0) {//有今日次数可以邀请
                startCountDown(info.getInviteInterval());//开始倒记时
                ToastUtils.showToast("邀请已发出");
            } else {
                cancelCountDown();
                //今日邀请次数用完了
                tvInviteFansConfirm.setBackground(getResources().getDrawable(R.drawable.bg_common_cancel_22r));
                tvInviteFansConfirm.setText("今日次数已用完");
            }

        } else {

            if (info.getInviteTimes() > 0) {//有今日次数可以邀请
                tvInviteFansConfirm.setClickable(true);
                tvInviteFansConfirm.setText("确认邀请");
            } else {//今日邀请次数用完了
                tvInviteFansConfirm.setBackground(getResources().getDrawable(R.drawable.bg_common_cancel_22r));
                tvInviteFansConfirm.setText("今日次数已用完");
                tvInviteFansConfirm.setClickable(false);
            }
        }
    }

    /**
     * 邀请
     */
    @SuppressLint("CheckResult")
    private void sendRoomInvite() {
        // With no current room, nothing is sent and no message is shown.
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return;
        }
        // doOnError shows the error message; a successful reply updates the screen through
        // applyInviteInfo.
        RoomInviteFansModel.INSTANCE.setRoomInviteFans(AvRoomDataManager.get().mCurrentRoomInfo.getUid())
                .doOnError(e -> ToastUtils.showToast(e.getMessage()))
                .subscribe(info -> applyInviteInfo(info));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RoomInviteFansActivity.class);
        context.startActivity(intent);
    }

    /**
     * Takes seconds: 60 gives a 60000 ms countdown that ticks every 1000 ms. Cancelling first
     * keeps two timers from updating the same button.
     */
    private void startCountDown(long second) {
        cancelCountDown();
        countDownTimer = new InviteCountDownTimer(this, tvInviteFansConfirm, second * 1000, 1000);
        countDownTimer.start();
    }

    private void cancelCountDown() {
        // Clearing the field after cancel turns later calls into no-ops until a new timer starts.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void showErrorAndFinish(String error) {
        ToastUtils.showMessage(error);
        finish();
    }

    /**
     * 查询房间今日还可以邀请次数等信息
     */
    @SuppressLint("CheckResult")
    private void loadInviteInfo() {
        // With no current room, nothing is requested and the screen keeps the texts from its
        // layout.
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return;
        }
        RoomInviteFansModel.INSTANCE.getRoomInviteFans(AvRoomDataManager.get().mCurrentRoomInfo.getUid())
                .doOnError(e -> onLoadInviteInfoError(e))
                .subscribe(info -> applyLoadedInviteInfo(info));

    }

    /**
     * A failed load closes the screen after showing the error message.
     */
    private void onLoadInviteInfoError(Throwable e) throws Exception {
        showErrorAndFinish(e.getMessage());
    }

    private void onInviteClicked(View view) {
        // The statistic is recorded before the request, so it counts taps even when no room is set
        // or the send fails.
        StatisticManager.Instance().onEvent(
                StatisticsProtocol.Event.EVENT_ROOM_INVITEFANS_CLICK,
                "语音房邀请粉丝");
        sendRoomInvite();
    }

    /**
     * Unlike applyInviteInfo, this shows no toast. It is the only place the confirm button gets a
     * click listener, and only when invites remain; during a cooldown it works once the countdown ends.
     */
    private void applyLoadedInviteInfo(RoomInviteFansInfo info) throws Exception {
        tvInviteFansCount.setText(Html.fromHtml("确认邀请后会给收藏该房间的共<font color=#7154EE font-size=12dp>"
                + info.getFansNum() + "</font>位用户发送提醒"));
        tvInviteFansTimes.setText(Html.fromHtml("今日剩余<font color=#7662FE font-size=18dp>"
                + info.getInviteTimes() + "</font>次"));
        tvInviteFansConfirm.setBackground(getResources().getDrawable(R.drawable.bg_common_confirm_normal_22r));

        if (info.getInviteInterval() > 0) {
            if (info.getInviteTimes() > 0) {//有今日次数可以邀请
                startCountDown(info.getInviteInterval());//开始倒记时
                tvInviteFansConfirm.setOnClickListener(view -> onInviteClicked(view));
            } else {
                //今日邀请次数用完了
                tvInviteFansConfirm.setBackground(getResources().getDrawable(R.drawable.bg_common_cancel_22r));
                tvInviteFansConfirm.setText("今日次数已用完");
            }
            // Placed after setOnClickListener, which makes a view clickable again, so the button
            // stays disabled during the cooldown.
            tvInviteFansConfirm.setClickable(false);
        } else {
            if (info.getInviteTimes() > 0) {//有今日次数可以邀请
                tvInviteFansConfirm.setClickable(true);
                tvInviteFansConfirm.setText("确认邀请");
                tvInviteFansConfirm.setOnClickListener(view -> onInviteClicked(view));
            } else {//今日邀请次数用完了
                tvInviteFansConfirm.setBackground(getResources().getDrawable(R.drawable.bg_common_cancel_22r));
                tvInviteFansConfirm.setText("今日次数已用完");
                tvInviteFansConfirm.setClickable(false);
            }
        }
    }

    @SuppressLint("CheckResult")
    public void init() {
        loadInviteInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_invite_fans);
        ButterKnife.bind(this);
        // init runs after ButterKnife.bind because applyLoadedInviteInfo writes the bound
        // TextViews.
        init();
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer updates the confirm button after the screen is gone.
        cancelCountDown();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRootViewClicked(RootViewClickEvent event) {
        onViewClicked();
    }

    @Override
    protected boolean needSteepStateBar() {
        return false;
    }

    /**
     * Also wired to root_view by the generated binding, through a debouncing listener.
     */
    @OnClick({R.id.root_view})
    public void onViewClicked() {
        finish();
    }
}
