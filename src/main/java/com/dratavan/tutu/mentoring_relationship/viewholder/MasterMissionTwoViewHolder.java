/*
 * Shows one mentoring mission message in the chat list and lets the user send the mission's gift
 * to the apprentice. inflateContentView reads the attachment's mission data and the stored
 * message's local extension into fields, and bindContentView fills the inherited views from them,
 * so inflate must run first. A button click sends the gift and records the sent state in the
 * message's local extension. It then posts a gift chat message and the mission's text message to
 * the apprentice. The inherited isHandling flag keeps a second click from starting another send.
 */
package com.dratavan.tutu.mentoring_relationship.viewholder;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftMultiReceiverInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.gift.exception.GiftOutOfDateException;
import com.dratavan.xchat_android_core.gift.toolbox.GiftToolbox;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringMasterMissionTwoAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.MissionVo;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.SimpleGiftVo;
import com.dratavan.xchat_android_core.mentoring_relationship.model.MentoringRelationshipModel;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Single;

import java.util.Map;

public class MasterMissionTwoViewHolder extends MissionViewHolderBase {

    /**
     * Copy of the stored message's local extension; a true value under key_has_send_gift marks the
     * gift as already sent, and it is replaced after a successful send.
     */
    private Map<String, Object> localExtension;
    private MissionVo<SimpleGiftVo> simpleGiftVoMissionVo;
    private SimpleGiftVo simpleGiftVo;

    MasterMissionTwoViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        // Sets the click listeners on the button and on the guide link in the base class before
        // the content is filled.
        super.bindContentView();
        title.setText(simpleGiftVoMissionVo.getTitle());
        tips.setText(simpleGiftVoMissionVo.getTips());
        ImageLoader2.loadAvatarWithMode(context, simpleGiftVo.getPicUrl(), pic, true);
        name.setText(simpleGiftVo.getGiftName());
        // The step views are added on every bind, so old ones are cleared first; without this a
        // reused holder would show the previous mission's steps followed by the new ones.
        content.removeAllViews();
        // One dot-marked TextView per step string: three strings give three rows, each with 14 sp
        // text and 5 px between the dot and the text.
        for (String item : simpleGiftVoMissionVo.getContent()) {
            TextView textView = new TextView(context);
            textView.setText(item);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_dot_app_color, 0, 0, 0);
            textView.setCompoundDrawablePadding(5);
            textView.setTextSize(14);
            content.addView(textView);
        }
        // The send state lives in the message's local extension; with no extension the button
        // is reset to its unsent state.
        if(localExtension != null) {
            // The stored value is unboxed straight to boolean, so the key must be present whenever
            // an extension exists.
            if ((boolean) localExtension.get("key_has_send_gift")) {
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
    protected void inflateContentView() {
        super.inflateContentView();
        // Looks the message up again by uuid so the local extension comes from the stored copy; if
        // none is stored, localExtension stays null and the button shows as unsent.
        IMMessage message = IMNetEaseManager.get().queryMessageByUuid(this.message.getUuid());
        localExtension = null;
        if (message != null) {
            localExtension = message.getLocalExtension();
        }
        // The cast requires the attachment to be a MentoringMasterMissionTwoAttachment, otherwise
        // a ClassCastException is thrown here.
        simpleGiftVoMissionVo = ((MentoringMasterMissionTwoAttachment) this.message.getAttachment()).getSimpleGiftVoMissionVo();
        simpleGiftVo = simpleGiftVoMissionVo.getData();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onButtonClick() {
        // Calls sendGift with the gift id, the apprentice's uid, the constant 1 and an empty
        // string; each later step runs only if the previous one succeeds.
        MentoringRelationshipModel.get()
                .sendGift(simpleGiftVo.getGiftId(), simpleGiftVoMissionVo.getApprenticeUid(), 1, "")
                .flatMap(result -> {
                    // Once the gift is sent, the button is locked and the new send state is saved
                    // to the local message, so a later bind of this message also shows it as sent.
                    button.setEnabled(false);
                    button.setText(R.string.btn_has_handsel);
                    localExtension = MentoringRelationshipModel.get().updateHandselState(message);
                    message.setLocalExtension(localExtension);
                    IMNetEaseManager.get().updateMessageToLocal(message);
                    return Single.just(result);
                })
                .flatMap(result -> {
                    // Turns the gift response into a receiver info and fills in the gift's id,
                    // name and picture from the mission data, taking the count from the response.
                    // It then sends this as a private chat gift message.
                    GiftMultiReceiverInfo giftMultiReceiverInfo = com.dratavan.xchat_android_core.gift.toolbox.GiftToolbox.transformToGiftMultiReceiverInfo(result.getData());
                    GiftInfo giftInfo = new GiftInfo();
                    giftInfo.setGiftId(simpleGiftVo.getGiftId());
                    giftInfo.setGiftName(simpleGiftVo.getGiftName());
                    giftInfo.setGiftUrl(simpleGiftVo.getPicUrl());

                    giftMultiReceiverInfo.setGift(giftInfo);
                    giftMultiReceiverInfo.setGiftId(simpleGiftVo.getGiftId());
                    giftMultiReceiverInfo.setGiftNum(result.getData().getGiftNum());
                    return GiftToolbox.sendGiftPrivateChatMessage(giftMultiReceiverInfo);
                })
                .flatMap(message -> {
                    // Here message is the gift chat message from the previous step, not the
                    // holder's message; it is added to the list before the mission's own text is
                    // sent to the apprentice as a P2P message.
                    MessageListPanelHelper.getInstance().notifyAddMessage(message);
                    IMMessage textMessage = MessageBuilder.createTextMessage(
                            String.valueOf(simpleGiftVoMissionVo.getApprenticeUid()),
                            SessionTypeEnum.P2P,
                            simpleGiftVoMissionVo.getMessage());
                    return IMNetEaseManager.get().sendMessageSingle(textMessage);
                })
                .doOnError(e -> {
                    // Only balance and out-of-date gift errors show a toast; other failures end
                    // with no message.
                    if (e instanceof BalanceNotEnoughExeption) {
                        ToastUtils.showToast(e.getMessage());
                    } else if (e instanceof GiftOutOfDateException) {
                        ToastUtils.showToast(((GiftOutOfDateException) e).getMessage());
                    }
                })
                // Ignore repeated clicks while a send is still in progress
                .doOnSubscribe(disposable -> {
                    // A second click while isHandling is true disposes its own subscription, so
                    // that chain's result is dropped and the running send is left alone.
                    if (isHandling) disposable.dispose();
                    else isHandling = true;
                })
                .subscribe((message, throwable) -> {
                    // The final result is the text message sent to the apprentice, which is added
                    // to the list; isHandling is cleared on success and on failure alike so the
                    // button works again.
                    if (throwable == null)
                        MessageListPanelHelper.getInstance().notifyAddMessage(message);
                    isHandling = false;
                });
    }

    @Override
    protected int getContentResId() {
        return R.layout.view_holder_master_mission_two;
    }

}
