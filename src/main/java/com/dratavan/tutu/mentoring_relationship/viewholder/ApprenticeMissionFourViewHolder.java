/*
 * Chat message view holder for a mission-four message, where the user agrees to or rejects a
 * mentoring request. The decision lives in the IM message's local extension under key_has_approve.
 * inflateContentView reads that extension from the locally stored copy of the message, along with
 * the attachment's MissionVo. bindContentView then picks a layout from the value: 2 shows
 * "agreed", 3 shows "rejected", 4 shows disabled buttons, and 1 or no record shows active buttons.
 * A tap calls buildMentoringRelationship with 1 to agree or 2 to reject. On success it switches
 * the layout, saves 2 or 3 back to the message and logs completion. On failure it shows a toast
 * and passes the error to handleError.
 */
package com.dratavan.tutu.mentoring_relationship.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.exception.FailReasonException;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringMasterMissionFourAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.MissionVo;
import com.dratavan.xchat_android_core.mentoring_relationship.model.MentoringRelationshipModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.Map;

/**
 *   任务四
 */

public class ApprenticeMissionFourViewHolder extends MissionViewHolderBase{

    /** 同意 */
    private TextView tvAgree;
    /** 拒绝 */
    private TextView tvReject;
    /**
     * Status text shown, with viewLine, only after a decision, taking the place of both buttons.
     */
    private TextView tvState;
    private View viewLine;
    /**
     * Spacer visible only while both buttons are shown.
     */
    private View viewCentreHolder;

    /**
     * Taken from the attachment; its master and apprentice uids are sent with the agree or reject
     * request.
     */
    private MissionVo missionVo;
    /**
     * Null when no stored message matches the uuid. Once a decision is made, it is replaced by the
     * map that updateApproveState returns and written back to the message.
     */
    private Map<String, Object> localExtension;

    ApprenticeMissionFourViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.view_holder_apprentice_mission_four;
    }

    @Override
    protected boolean isShowHeadImage() {
        return true;
    }

    @Override
    protected boolean isMiddleItem() {
        return false;

    }

    @Override
    protected void inflateContentView() {
        super.inflateContentView();
        viewLine = findViewById(R.id.view_line);
        tvState = (TextView) findViewById(R.id.tv_state);
        viewCentreHolder = findViewById(R.id.view_centre_holder);
        tvAgree = (TextView) findViewById(R.id.tv_agree);
        tvReject = (TextView) findViewById(R.id.tv_reject);
        tvAgree.setOnClickListener(this);
        tvReject.setOnClickListener(this);

        // Reads the stored copy rather than this message object, so a decision saved earlier is
        // seen when the row is inflated again.
        IMMessage iMMessage = IMNetEaseManager.get().queryMessageByUuid(message.getUuid());
        localExtension = null;
        if (iMMessage!=null){
            localExtension = iMMessage.getLocalExtension();
        }
        // The cast requires this holder to be used only for messages with a mission-four
        // attachment.
        MentoringMasterMissionFourAttachment mentoringMasterMissionTwoAttachment = (MentoringMasterMissionFourAttachment) message.getAttachment();
        missionVo = mentoringMasterMissionTwoAttachment.getMissionVo();
    }

    @Override
    protected void bindContentView() {
        super.bindContentView();
        // The title is the first content string, so an empty content list throws here.
        title.setText((CharSequence) missionVo.getContent().get(0));
        // Children are cleared because a holder is reused across messages.
        content.removeAllViews();
        if (localExtension!=null){
            // Unboxing requires the key to hold an Integer; a missing key gives null and throws.
            int hasApprove = (int) localExtension.get("key_has_approve");
            switch (hasApprove){
                case 1:
                    displayNormalLayout();
                    break;
                case 2:
                    displayAgreeOrRejectLayout(true);
                    break;
                case 3:
                    displayAgreeOrRejectLayout(false);
                    break;
                // Same disabled look that handleError sets after error 90020, restored on rebind.
                case 4:
                    displayNormalLayout();
                    tvAgree.setEnabled(false);
                    tvReject.setEnabled(false);
                    tvReject.setTextColor(ContextCompat.getColor(context,R.color.color_DBDBDB));
                    break;
                // Any other value leaves visibility and enabled state as the last bind set them.
                default:
            }
        } else {
            // No stored record means no decision yet, so both buttons are offered.
            displayNormalLayout();
        }
    }

    /** 根据情况展示布局 */
    private void displayNormalLayout(){
        viewLine.setVisibility(View.GONE);
        tvState.setVisibility(View.GONE);
        viewCentreHolder.setVisibility(View.VISIBLE);
        tvAgree.setVisibility(View.VISIBLE);
        tvReject.setVisibility(View.VISIBLE);
        tvAgree.setEnabled(true);
        tvReject.setEnabled(true);
        // The reject colour is reset here because state 4 and handleError grey it, and the holder
        // may be reused.
        tvReject.setTextColor(ContextCompat.getColor(context,R.color.appColor));
    }

    /**
     * @param flag true agree false reject
     *             根据情况展示布局
     */
    private void displayAgreeOrRejectLayout(boolean flag){
        viewLine.setVisibility(View.VISIBLE);
        tvState.setVisibility(View.VISIBLE);
        viewCentreHolder.setVisibility(View.GONE);
        tvAgree.setVisibility(View.GONE);
        tvReject.setVisibility(View.GONE);
        // Green "agree" or red "reject" status text replaces the buttons.
        tvState.setText(flag?R.string.btn_status_apprentice_agree:R.string.btn_status_apprentice_reject);
        tvState.setTextColor(ContextCompat.getColor(context,flag?R.color.color_09bb07:R.color.color_FF3852));
    }

    /**
     * @param throwable 错误
     */
    private void handleError(Throwable throwable) {
        if ((throwable instanceof FailReasonException)) {
            // Only error 90020 changes state: the buttons are disabled, and value 4 is saved so a
            // rebind shows them disabled. Other errors only produce the toast.
            if (((FailReasonException) throwable).getCode() == 90020) {
                tvAgree.setEnabled(false);
                tvReject.setEnabled(false);
                tvReject.setTextColor(ContextCompat.getColor(context,R.color.color_DBDBDB));
                localExtension = MentoringRelationshipModel.get().updateApproveState(message, 4);
                message.setLocalExtension(localExtension);
                // Writes the updated extension to the local message store, where the uuid lookup
                // in inflateContentView finds it.
                IMNetEaseManager.get().updateMessageToLocal(message);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first, then the button is matched by id.
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_agree:
                // 1 marks agreement; on success the row shows "agreed" and stores 2.
                MentoringRelationshipModel.get().buildMentoringRelationship(missionVo.getMasterUid(),missionVo.getApprenticeUid(),1).
                        subscribe((s, throwable) -> {
                            if (throwable ==null){
                                displayAgreeOrRejectLayout(true);
                                localExtension = MentoringRelationshipModel.get().updateApproveState(message, 2);
                                message.setLocalExtension(localExtension);
                                IMNetEaseManager.get().updateMessageToLocal(message);
                                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.NEWS_TASK_FOUR_COMPLETE, "任务四完成");
                            }else {
                                ToastUtils.show(throwable.getMessage());
                                handleError(throwable);
                            }

                        });
                break;
            case R.id.tv_reject:
                // 2 marks rejection; on success the row shows "rejected" and stores 3.
                MentoringRelationshipModel.get().buildMentoringRelationship(missionVo.getMasterUid(),missionVo.getApprenticeUid(),2).
                        subscribe((s, throwable) -> {
                            if (throwable ==null){
                                displayAgreeOrRejectLayout(false);
                                localExtension = MentoringRelationshipModel.get().updateApproveState(message, 3);
                                message.setLocalExtension(localExtension);
                                IMNetEaseManager.get().updateMessageToLocal(message);
                                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.NEWS_TASK_FOUR_COMPLETE, "任务四完成");
                            }else {
                                ToastUtils.show(throwable.getMessage());
                                handleError(throwable);
                            }

                        });
                break;

                default:
        }
    }
}
