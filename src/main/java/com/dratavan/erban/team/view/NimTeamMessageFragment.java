/*
 * Team-session message fragment that allows sending only to members, filters loaded messages and
 * asks for runtime permissions before audio or image input. The activity pushes the current Team
 * in through setTeam and reads the list and input panels back through the getters. Permission
 * requests go through an RxPermissions instance made in onActivityCreated. On each resume, the
 * input buttons are disabled when the local member record is muted.
 */
package com.dratavan.erban.team.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.business.session.module.input.NimAudioChatEvent;
import com.netease.nim.uikit.business.session.module.input.NimImageActionEvent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.MessageListPanelEx;
import com.dratavan.erban.ui.im.fragment.MessageFragment;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.IMMessageManager;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NimTeamMessageFragment extends MessageFragment {
    // 群信息
    private Team team;
    /**
     * Created in onActivityCreated; checkPermission depends on it, so permission events need that
     * step to have run.
     */
    private RxPermissions permissionRequester;
    // 世界群聊的发言等级门槛
    private int worldGroupChatLevelNo;

    /**
     * The user's level, as a private chat takes it (setExperLevel).
     */
    public void setUserExperLevel(int userExperLevel) {
        setExperLevel(userExperLevel);
    }

    public void setWorldGroupChatLevelNo(int worldGroupChatLevelNo) {
        this.worldGroupChatLevelNo = worldGroupChatLevelNo;
    }

    /**
     * ***************************************监听及回调**********************************************
     */

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onNimAudioChatEvent(NimAudioChatEvent event) {
        // Requests storage and recording permissions together. RxPermissions emits true only when
        // every requested permission is granted, and only then does the event's success callback
        // run.
        checkPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO)
            .subscribe(aBoolean -> onAudioPermissionResult(event, aBoolean));
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onNimImageActionEvent(NimImageActionEvent event) {
        // Same flow for image actions, with storage and camera permissions.
        checkPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)
            .subscribe(aBoolean -> onImagePermissionResult(event, aBoolean));
        
    }

    @SuppressLint("CheckResult")
    @Override
    public Observable<Boolean> checkPermission(String... permissions) {
        return permissionRequester.request(permissions);
    }

    /**
     * On denial, the action is dropped and a toast asks the user to try again; the callback is
     * never called with false.
     */
    private void onImagePermissionResult(NimImageActionEvent event, Boolean aBoolean) throws Exception {
        if (aBoolean) {
            event.getSuccess().accept(true);
        } else {
            ToastUtils.showMessage(getString(R.string.ask_again));
        }
    }

    private void onAudioPermissionResult(NimAudioChatEvent event, Boolean aBoolean) throws Exception {
        if (aBoolean) {
            event.getSuccess().accept(true);
        } else {
            ToastUtils.showMessage(getString(R.string.ask_again));
        }
    }

    /**
     * ************************************ 消息收发 ****************************************
     */
    // 是否允许发送消息
    @Override
    public boolean canSendMessage(IMMessage message) {
        // Until the activity calls setTeam, team is null and every send is refused with a toast;
        // after that, only members can send.
        if (team != null && team.isMyTeam()) {
            return true;
        }
        ToastUtils.showToastRes(R.string.team_send_message_not_allow);
        return false;
    }

    public InputPanel getInputPanel() {
        return inputPanel;
    }

    public MessageListPanelEx getMessageListPanel() {
        return messageListPanel;
    }

    @Override
    public List<IMMessage> filterMessages(List<IMMessage> list) {
        if (list != null) {
            return IMMessageManager.filterMessage(list);
        }
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 当前用户在群内被禁言时禁用输入按钮
        TeamMember teamMember = NIMClient.getService(TeamService.class).queryTeamMemberBlock(sessionAccount, String.valueOf(AuthModel.get().getCurrentUid()));
        if (teamMember != null && teamMember.isMute()) {
            inputPanel.disableButtons();
        }
    }

    public void setTeam(Team team) {
        this.team = team;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        permissionRequester = new RxPermissions(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
