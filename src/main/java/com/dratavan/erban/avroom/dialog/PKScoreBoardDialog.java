/*
 * Shows a live scoreboard for the room's current PK and reads all its state from the PkModel
 * singleton instead of from arguments. onCreate binds the views and gathers four avatar slots per
 * team, then init fills in the vote mode, avatars, manager restart button, timer and scores. While
 * the dialog is started, EventBus events refresh the scores and countdown, and a room event stream
 * closes the board when the PK status changes. Subscriptions begin in onStart and end in onStop,
 * so the board only updates while shown.
 */
package com.dratavan.erban.avroom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.ui.widget.dialog.BaseDialog;
import com.dratavan.erban.ui.widget.dialog.CommonTipDialog;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.room.pk.bean.PKMemberInfo;
import com.dratavan.xchat_android_core.room.pk.bean.PKTeamInfo;
import com.dratavan.xchat_android_core.room.pk.bean.RoomPkData;
import com.dratavan.xchat_android_core.room.pk.event.PKDataUpdateEvent;
import com.dratavan.xchat_android_core.room.pk.event.PKTimeFinishEvent;
import com.dratavan.xchat_android_core.room.pk.event.PKTimeTickEvent;
import com.dratavan.xchat_android_core.room.pk.model.PkModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_library.utils.NumberFormatUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 描述：PK记分牌
 */

public class PKScoreBoardDialog extends BaseDialog {
    private TextView voteModeText;
    private View closeView;
    //pk 进度条
    private ProgressBar progressBar;
    //红队得分，蓝队得分
    private TextView redScoreText, blueScoreText;
    //pk倒计时
    private TextView timerText;
    //红队成员和蓝队成员
    private CircleImageView redAvatar1, redAvatar2, redAvatar3, redAvatar4, blueAvatar1, blueAvatar2, blueAvatar3, blueAvatar4;
    /**
     * Four slots per team, added in onCreate in screen order; a team with more members shows only
     * its first four.
     */
    private final List<CircleImageView> redAvatars = new ArrayList<>();
    private final List<CircleImageView> blueAvatars = new ArrayList<>();
    //pk重新开始
    private TextView restartText;

    /**
     * Latest PK snapshot from PkModel, reloaded by init, refreshTimer and onChatRoomEvent.
     */
    private RoomPkData curPkInfo;

    /**
     * A new set is made on each onStart and disposed in onStop; the restart request joins it, so
     * that request is cut off when the dialog stops.
     */
    private CompositeDisposable disposables;

    public PKScoreBoardDialog(Context context) {
        super(context, R.style.easy_dialog_style);
    }

    /**
     * Matches the member's user uid in string form; returns null when the member is not listed,
     * and callers then skip loading that avatar.
     */
    private PKMemberInfo findMemberInfoByUid(String uid) {
        for (PKMemberInfo memberInfo : PkModel.get().getPkMemberInfoList()) {
            if (String.valueOf(memberInfo.getUserInfo().getUid()).equals(uid)) {
                return memberInfo;
            }
        }
        return null;
    }

    //关闭按钮点击
    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_pk_score_board);
        voteModeText = findViewById(R.id.tv_pk_vote_mode);
        closeView = findViewById(R.id.tv_close);
        progressBar = findViewById(R.id.pb_score);
        redScoreText = findViewById(R.id.tv_red_team_score);
        blueScoreText = findViewById(R.id.tv_blue_team_score);
        timerText = findViewById(R.id.tv_pk_timer);
        restartText = findViewById(R.id.tv_restart);
        redAvatar1 = findViewById(R.id.iv_red_avatar_1);
        redAvatar2 = findViewById(R.id.iv_red_avatar_2);
        redAvatar3 = findViewById(R.id.iv_red_avatar_3);
        redAvatar4 = findViewById(R.id.iv_red_avatar_4);
        blueAvatar1 = findViewById(R.id.iv_blue_avatar_1);
        blueAvatar2 = findViewById(R.id.iv_blue_avatar_2);
        blueAvatar3 = findViewById(R.id.iv_blue_avatar_3);
        blueAvatar4 = findViewById(R.id.iv_blue_avatar_4);
        redAvatars.add(redAvatar1);
        redAvatars.add(redAvatar2);
        redAvatars.add(redAvatar3);
        redAvatars.add(redAvatar4);
        blueAvatars.add(blueAvatar1);
        blueAvatars.add(blueAvatar2);
        blueAvatars.add(blueAvatar3);
        blueAvatars.add(blueAvatar4);

        init();
    }

    /**
     * The event itself is never read, which lets init call this with null for the first render.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPKDataUpdateEvent(PKDataUpdateEvent event) {
        // STATUS_FINISHED is treated as a finished PK here and in the restart click, and the dialog
        // closes instead of showing stale scores.
        if (PkModel.get().getCurPkInfo() == null || PkModel.get().getCurPkInfo().getPkStatus() == PkModel.STATUS_FINISHED) {
            dismiss();
            return;
        }
        // Team id 2 is red and 1 is blue; if either is missing, nothing is updated.
        PKTeamInfo redteam = PkModel.get().findTeamByTeamId(2);
        PKTeamInfo blueTeam = PkModel.get().findTeamByTeamId(1);

        if (redteam == null || blueTeam == null) {
            return;
        }
        long total = redteam.getScore() + blueTeam.getScore();
        if (total > 0) {
            redScoreText.setText(NumberFormatUtils.formatNumber(redteam.getScore()));
            blueScoreText.setText(NumberFormatUtils.formatNumber(blueTeam.getScore()));
            // The red share is a truncated percent, for example red 1 and blue 2 gives 33.3 and
            // then 33; the float division keeps it from dropping to 0 as integer division would.
            int value = (int) ((float) redteam.getScore() / total * 100);
            progressBar.setProgress(value);
        } else {
            // With no points yet the bar sits at the midpoint, and the score texts are not
            // touched.
            progressBar.setProgress(50);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPKTimeFinishEvent(PKTimeFinishEvent event) {
        timerText.setText("00:00");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPKTimeTickEvent(PKTimeTickEvent event) {
        refreshTimer();

    }

    private void init() {
        // The close listener is set before the null check, so the close button works even with no
        // PK.
        closeView.setOnClickListener(this::onCloseClick);

        curPkInfo = PkModel.get().getCurPkInfo();
        if (curPkInfo == null) {
            return;
        }
        //pk投票方式 UI显示
        if (curPkInfo.getVoteMode() == 1) {
            voteModeText.setText(getContext().getResources().getString(R.string.vote_type_gift_value));
        } else if (curPkInfo.getVoteMode() == 2) {
            voteModeText.setText(getContext().getResources().getString(R.string.vote_type_gift_member));
        }

        //获取红队信息
        PKTeamInfo redTeam = PkModel.get().findTeamByTeamId(2);
        // Slot i is shown only when the team has a member at index i. If that member's info is not
        // found, the slot is still visible but no avatar is loaded into it.
        for (int i = 0; i < redAvatars.size(); i++) {
            if (redTeam != null && i < redTeam.getTeamMembers().size()) {
                redAvatars.get(i).setVisibility(View.VISIBLE);
                PKMemberInfo memberInfo = findMemberInfoByUid(redTeam.getTeamMembers().get(i).getUid());
                if (memberInfo != null && memberInfo.getUserInfo() != null) {
                    GlideApp.with(redAvatars.get(i)).load(memberInfo.getUserInfo().getAvatar()).placeholder(R.drawable.default_avatar).dontAnimate().into(redAvatars.get(i));
                }
            } else {
                redAvatars.get(i).setVisibility(View.GONE);
            }
        }

        //获取蓝队信息
        PKTeamInfo blueTeam = PkModel.get().findTeamByTeamId(1);
        for (int i = 0; i < blueAvatars.size(); i++) {
            if (blueTeam != null && i < blueTeam.getTeamMembers().size()) {
                blueAvatars.get(i).setVisibility(View.VISIBLE);
                PKMemberInfo memberInfo = findMemberInfoByUid(blueTeam.getTeamMembers().get(i).getUid());
                if (memberInfo != null && memberInfo.getUserInfo() != null) {
                    GlideApp.with(blueAvatars.get(i)).load(memberInfo.getUserInfo().getAvatar()).placeholder(R.drawable.default_avatar).dontAnimate().into(blueAvatars.get(i));
                }
            } else {
                blueAvatars.get(i).setVisibility(View.GONE);
            }
        }

        //是否显示重新开始按钮
        if (AvRoomDataManager.get().isManager() && !SuperAdminUtil.isSuperAdmin()) {
            // Only room managers who are not super admins get the restart button; everyone else
            // has it hidden and its listener cleared.
            restartText.setVisibility(View.VISIBLE);
            restartText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The PK state is checked again at click time, since it can change after the
                    // board opened.
                    if (PkModel.get().getCurPkInfo() == null) {
                        showToast("PK已经不在");
                        dismiss();
                        return;
                    }
                    if (PkModel.get().getCurPkInfo().getPkStatus() == PkModel.STATUS_FINISHED) {
                        showToast("PK已经结束");
                        dismiss();
                        return;
                    }
                    final CommonTipDialog dialog = new CommonTipDialog(getContext());
                    dialog.setMessage("重新开始将会提前结束本次PK\n确认重新开始吗?");
                    dialog.setListener(new CommonTipDialog.CommonTipListener() {
                        @Override
                        public void onOk() {
                            // On success the board closes and a restart statistic is logged; on
                            // error the message is shown in a toast and the board stays open.
                            PkModel.get().toPKAgain().subscribe(new SingleObserver<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public void onSuccess(String s) {
                                    dismiss();
                                    StatisticManager.Instance().onEvent(getContext(),
                                            StatisticsProtocol.Event.ROOM_RESTART_PK, "重新开始", null);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    showToast(e.getMessage());

                                }
                            });
                        }
                    });
                    dialog.show();
                }
            });
        } else {
            restartText.setVisibility(View.GONE);
            restartText.setOnClickListener(null);
        }

        // Draws the first countdown and scores at once without waiting for events; the score call
        // may itself close the board if the PK has already finished.
        refreshTimer();
        onPKDataUpdateEvent(null);
    }

    private void onChatRoomEvent(RoomEvent event) {
        // On PK_INFO_UPDATE, STATUS_CREATED or STATUS_FINISHED closes the board.
        if (event.getEvent() == RoomEvent.PK_INFO_UPDATE) {
            // A PK that has gone missing does not close the board here; that case is handled in
            // onPKDataUpdateEvent.
            curPkInfo = PkModel.get().getCurPkInfo();
            if (curPkInfo != null && (curPkInfo.getPkStatus() == PkModel.STATUS_CREATED || curPkInfo.getPkStatus() == PkModel.STATUS_FINISHED)) {
                dismiss();
            }
        }
    }

    /**
     * Formats the seconds left as mm:ss, for example 125 becomes "02:05"; with no current PK the
     * text is left unchanged.
     */
    private void refreshTimer() {
        curPkInfo = PkModel.get().getCurPkInfo();
        if (curPkInfo == null) {
            return;
        }
        long to_end_secs = curPkInfo.getCurPkTimeUntilEnd();
        String text = String.format("%1$02d:%2$02d", (to_end_secs / 60), (to_end_secs % 60));
        timerText.setText(text);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here pairs with unregister in onStop. A fresh CompositeDisposable is made
        // because a disposed one would immediately dispose anything added to it later.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        disposables.add(IMNetEaseManager.get().getChatRoomEventObservable().subscribe(this::onChatRoomEvent));
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }
}
