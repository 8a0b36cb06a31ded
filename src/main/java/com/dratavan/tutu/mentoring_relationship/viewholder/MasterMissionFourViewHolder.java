/*
 * Renders a mission card for the master with title, tips and dot-framed content lines, and a
 * button that sends an invitation for the master and apprentice uids. The invite state lives in
 * the message's local extension: inflateContentView reads it from the stored copy found by uuid,
 * bindContentView sets the button from it, and a successful onButtonClick writes the new state
 * back and persists the message. The inherited isHandling flag keeps a second tap from running
 * while a request is pending.
 */
package com.dratavan.tutu.mentoring_relationship.viewholder;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringMasterMissionFourAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.MissionVo;
import com.dratavan.xchat_android_core.mentoring_relationship.model.MentoringRelationshipModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 师傅 - 任务四
 */
public class MasterMissionFourViewHolder extends MissionViewHolderBase {

    /**
     * Raw MissionVo, so getContent needs the unchecked cast in bindContentView.
     */
    private MissionVo missionVo;
    private Map<String, Object> localExtension;

    MasterMissionFourViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        super.inflateContentView();

        IMMessage queryMessage =
                IMNetEaseManager.get().queryMessageByUuid(message.getUuid());
        if (queryMessage != null) {
            localExtension = queryMessage.getLocalExtension();
        }
        MentoringMasterMissionFourAttachment attachment = (MentoringMasterMissionFourAttachment) message.getAttachment();
        missionVo = attachment.getMissionVo();
    }

    @Override
    protected void bindContentView() {
        super.bindContentView();

        title.setText(missionVo.getTitle());
        tips.setText(missionVo.getTips());

        content.removeAllViews();
        // Unchecked cast: an element that is not a String throws ClassCastException when the loop
        // reads it.
        List<String> strings = (List<String>) missionVo.getContent();
        for (String string : strings) {
            TextView textView = new TextView(context);
            // Each line is framed by middle dots, so "abc" shows as "·abc·".
            textView.setText("·" + string.toString() + "·");
            textView.setTextSize(14);
            content.addView(textView);
        }

        // Precondition: a stored extension must hold key_has_invited as a Boolean; with no
        // extension the button keeps its current state.
        if (localExtension != null) {
            boolean isHasInvite = (boolean) localExtension.get("key_has_invited");
            if (isHasInvite) {
                button.setEnabled(false);
                button.setText(R.string.btn_has_send_invitation);
            } else {
                button.setEnabled(true);
                button.setText(R.string.btn_send_invitation);
            }
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onButtonClick() {
        // Logged on every tap, before the isHandling check, so taps that are then ignored are
        // counted too.
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.NEWS_TASK_FOUR_START, "任务四开始");
        MentoringRelationshipModel.get().sendInvitation(
                missionVo.getMasterUid(), missionVo.getApprenticeUid())
                .compose(RxHelper.handleSchedulers())
                .doOnSubscribe(disposable -> {
                    // A tap made while a request is pending disposes its own subscription instead
                    // of starting another.
                    if (isHandling) {
                        disposable.dispose();
                    } else {
                        isHandling = true;
                    }
                })
                .subscribe((apprenticeModelServiceResult, throwable) -> {
                    if (throwable == null) {
                        button.setEnabled(false);
                        button.setText(R.string.btn_has_send_invitation);
                        // The returned map is kept in the field, set on the message and persisted,
                        // so rebinding shows the invitation as sent.
                        Map<String, Object> extension = MentoringRelationshipModel.get().updateInviteState(message);
                        localExtension = extension;
                        message.setLocalExtension(extension);
                        IMNetEaseManager.get().updateMessageToLocal(message);
                    } else {
                        // On failure the error text is shown in a toast and the button stays
                        // enabled for a retry.
                        ToastUtils.show(throwable.getMessage());
                    }
                    // Cleared after both success and failure, so the next tap is accepted.
                    isHandling = false;
                });
    }

    @Override
    protected int getContentResId() {
        return R.layout.view_holder_master_mission_four;
    }
}
