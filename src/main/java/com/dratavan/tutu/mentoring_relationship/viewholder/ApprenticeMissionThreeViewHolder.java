/*
 * Renders a mission card from a chat message whose attachment carries a gift and a list of content
 * lines, and lets the user send that gift to the master uid once. inflateContentView reads the
 * attachment and the local extension of the stored copy of the message, found by uuid.
 * bindContentView fills the inherited title, tips, name, pic, content and button views from them.
 * onButtonClick sends the gift, posts a custom gift message in the P2P session, and saves the sent
 * state in the message's local extension so later binds show the button disabled.
 */
package com.dratavan.tutu.mentoring_relationship.viewholder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.gift.exception.GiftOutOfDateException;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringApprenticeMissionThreeAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.MissionVo;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.SimpleGiftVo;
import com.dratavan.xchat_android_core.mentoring_relationship.model.MentoringRelationshipModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 徒弟 - 任务三
 */
public class ApprenticeMissionThreeViewHolder extends MissionViewHolderBase {

    private SimpleGiftVo simpleGiftVo;
    private MissionVo<SimpleGiftVo> simpleGiftVoMissionVo;
    /**
     * Local extension of the stored message; null means no state was recorded, and bindContentView
     * then treats the gift as not yet sent.
     */
    private Map<String, Object> localExtension;

    ApprenticeMissionThreeViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        super.inflateContentView();

        // The stored copy is looked up by uuid so that state saved through updateMessageToLocal
        // after a send is seen here.
        IMMessage queryMessage =
                IMNetEaseManager.get().queryMessageByUuid(message.getUuid());
        // Reset first so a value from an earlier call is not carried over when the lookup finds
        // nothing.
        localExtension = null;
        if (queryMessage != null) {
            localExtension = queryMessage.getLocalExtension();
        }

        // The cast throws ClassCastException if the message carries another attachment type.
        MentoringApprenticeMissionThreeAttachment attachment = (MentoringApprenticeMissionThreeAttachment) message.getAttachment();
        simpleGiftVoMissionVo = attachment.getSimpleGiftVoMissionVo();
        simpleGiftVo = simpleGiftVoMissionVo.getData();
    }

    @Override
    protected void bindContentView() {
        super.bindContentView();

        title.setText(simpleGiftVoMissionVo.getTitle());
        tips.setText(simpleGiftVoMissionVo.getTips());
        name.setText(simpleGiftVo.getGiftName());
        ImageLoader2.loadImageWithFallback(context, simpleGiftVo.getPicUrl(), pic, R.drawable.default_user_head);
        // Rows are added on every bind, so the container is cleared first; without this a rebind
        // would show each line twice.
        content.removeAllViews();
        List<String> strings = simpleGiftVoMissionVo.getContent();
        for (String string : strings) {
            // The row is inflated without attaching, so inflate returns the row itself and
            // findViewById finds its own tv_mission_tips; the row is then added to the container.
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_mission_content, content, false);
            TextView tvTips = itemView.findViewById(R.id.tv_mission_tips);
            tvTips.setText(string.toString());
            content.addView(itemView);
        }

        // With no stored extension, the button is reset to its unsent state.
        if (localExtension != null) {
            // Precondition: any stored extension must hold key_has_send_gift as a Boolean, since
            // unboxing a missing value throws NullPointerException.
            boolean isHasSendGift = (boolean) localExtension.get("key_has_send_gift");
            if (isHasSendGift) {
                button.setEnabled(false);
                button.setText(R.string.btn_has_handsel);
            } else {
                button.setEnabled(true);
                button.setText(R.string.btn_handsel_now);
            }
        } else {
            button.setEnabled(true);
            button.setText(R.string.btn_handsel_now);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onButtonClick() {
        // Sends one unit of the mission gift to the master uid; the chat message is built in
        // flatMap, so it is only posted after this call succeeds.
        MentoringRelationshipModel.get().sendGift(simpleGiftVo.getGiftId(),
                simpleGiftVoMissionVo.getMasterUid(), 1, "")
                .flatMap(result -> {
                    GiftReceiveInfo data = result.getData();
                    GiftAttachment giftAttachment = new GiftAttachment(3, 31);
                    giftAttachment.setUid(String.valueOf(simpleGiftVoMissionVo.getApprenticeUid()));
                    GiftReceiveInfo giftReceiveInfo = new GiftReceiveInfo();
                    // Nick and avatar fall back to an empty string when no login user is cached.
                    giftReceiveInfo.setNick(UserModel.get().getCacheLoginUserInfo() != null
                            ? UserModel.get().getCacheLoginUserInfo().getNick() : "");
                    giftReceiveInfo.setTargetUid(simpleGiftVoMissionVo.getMasterUid());
                    giftReceiveInfo.setAvatar(UserModel.get().getCacheLoginUserInfo() != null
                            ? UserModel.get().getCacheLoginUserInfo().getAvatar() : "");
                    giftReceiveInfo.setGiftId(simpleGiftVo.getGiftId());
                    giftReceiveInfo.setUid(simpleGiftVoMissionVo.getApprenticeUid());
                    giftReceiveInfo.setTargetUid(simpleGiftVoMissionVo.getMasterUid());
                    giftReceiveInfo.setTargetNick(data.getTargetNick());
                    giftReceiveInfo.setGiftNum(1);
                    giftReceiveInfo.setGift(data.getGift());
                    giftAttachment.setGiftReceiveInfo(giftReceiveInfo);
                    // This GiftInfo replaces the gift taken from the server response above, so the
                    // message shows the mission's own gift id, name and picture.
                    GiftInfo giftInfo = new GiftInfo();
                    giftInfo.setGiftId(simpleGiftVo.getGiftId());
                    giftInfo.setGiftName(simpleGiftVo.getGiftName());
                    giftInfo.setGiftUrl(simpleGiftVo.getPicUrl());
                    giftReceiveInfo.setGift(giftInfo);

                    CustomMessageConfig config = new CustomMessageConfig();
                    config.enablePush = false; // 不推送
                    IMMessage customMessage = MessageBuilder.createCustomMessage(String.valueOf(simpleGiftVoMissionVo.getMasterUid()),
                            SessionTypeEnum.P2P, "", giftAttachment, config);

                    // The Single returned here becomes the stream's result, so subscribe receives
                    // the sent IMMessage.
                    return IMNetEaseManager.get().sendMessageSingle(customMessage);
                })
                .doOnError(throwable -> {
                    // Clearing the flag on error lets the user tap again; only the two listed
                    // exception types show a toast, any other error passes silently.
                    isHandling = false;
                    if (throwable instanceof BalanceNotEnoughExeption) {
                        ToastUtils.show(throwable.getMessage());
                    } else if (throwable instanceof GiftOutOfDateException) {
                        ToastUtils.show(((GiftOutOfDateException) throwable).getMessage());
                    }
                })
                .doOnSubscribe(disposable -> {
                    // A tap made while isHandling is true disposes its own subscription instead of
                    // proceeding, so only one send is handled at a time.
                    if (isHandling) {
                        disposable.dispose();
                    } else {
                        isHandling = true;
                    }
                })
                .subscribe(imMessage -> {
                    // Adds the sent gift message to the visible message list.
                    MessageListPanelHelper.getInstance().notifyAddMessage(imMessage);
                    button.setEnabled(false);
                    button.setText(R.string.btn_has_handsel);
                    // updateHandselState returns the new extension map; it is kept in the field,
                    // set on the message and persisted, so both a rebind and the uuid lookup in
                    // inflateContentView read the sent state.
                    Map<String, Object> extension = MentoringRelationshipModel.get().updateHandselState(message);
                    localExtension = extension;
                    message.setLocalExtension(extension);
                    IMNetEaseManager.get().updateMessageToLocal(message);
                    // The flag is cleared only after the state is saved, so a tap in between is
                    // still ignored.
                    isHandling = false;
                    // 统计
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.NEWS_TASK_THREE_COMPLETE, "任务三完成");
                });
    }

    @Override
    protected int getContentResId() {
        return R.layout.view_holder_apprentice_mission_three;
    }
}
