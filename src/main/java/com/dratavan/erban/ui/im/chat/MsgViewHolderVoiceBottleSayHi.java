/*
 * Shows a voice-bottle greeting card with a single button that, when tapped, sends a shake-heart
 * custom message into the conversation and then stays disabled. Whether the button was already
 * used is a flag in the message's local extension, saved through IMNetEaseManager so the state
 * survives reloads. Inflation reads the stored extension and the greeting info, and binding
 * enables the button from that flag. The click marks the flag, sends the message, and reverts the
 * flag if the send fails. The sent message carries a need-shake-heart flag set to true, which the
 * text holder reads to post its one-time event.
 */
package com.dratavan.erban.ui.im.chat;

import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.audio.bean.VoiceBottleSayHiInfo;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.custom.bean.VoiceBottleSayHiAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.VoiceBottleShakeHeartAttachment;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 声音瓶子打招呼Holder
 */
public class MsgViewHolderVoiceBottleSayHi extends MsgViewHolderBase implements View.OnClickListener {

    private TextView tvSayHi;
    private VoiceBottleSayHiInfo sayHiInfo;
    /**
     * Copy read at inflation from the stored message and replaced on each click. bindContentView
     * reads only this copy, not the message's own extension.
     */
    private Map<String, Object> localExtension;

    public MsgViewHolderVoiceBottleSayHi(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_voice_bottle_say_hi;
    }

    @Override
    protected void inflateContentView() {
        // Queries the stored copy by uuid so the flag reflects what was last persisted. If none is
        // found, the extension stays null and the button binds as enabled.
        IMMessage tmpMsg =  IMNetEaseManager.get().queryMessageByUuid(message.getUuid());

        if (tmpMsg != null) {
            localExtension = tmpMsg.getLocalExtension();
        }

        final MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof VoiceBottleSayHiAttachment) {
            sayHiInfo = ((VoiceBottleSayHiAttachment) attachment).getSayHiInfo();
        }

        tvSayHi = (TextView) findViewById(R.id.tv_voice_say_hi);
    }

    @Override
    protected void bindContentView() {
        if (localExtension != null && localExtension.containsKey("key_voice_bottle_have_say_hi")) {
            boolean isAlreadySayHi = (boolean) localExtension.get("key_voice_bottle_have_say_hi");
            tvSayHi.setEnabled(!isAlreadySayHi);
        } else {
            tvSayHi.setEnabled(true);
        }
        tvSayHi.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_voice_say_hi:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_PRIVATE_CHAT_SAY_HELLO, "私聊页-打个招呼");

                // The flag is saved before sending, so a rebind during the send already shows the
                // button as used.
                Map<String, Object> localExtension = message.getLocalExtension();
                if (localExtension == null) {
                    localExtension = new HashMap<>();
                }

                localExtension.put("key_voice_bottle_have_say_hi", true);
                this.localExtension = localExtension;
                message.setLocalExtension(this.localExtension);
                IMNetEaseManager.get().updateMessageToLocal(message);

                // Disabled before sending; a send error clears the flag and enables it again.
                tvSayHi.setEnabled(false);
                final IMMessage sayHiMessage = message;
                final Map<String, Object> sayHiExt = localExtension;
                // Reuses the greeting info, addressed as a one-to-one message to the current
                // session id and marked as sent by the current user.
                IMMessage shakeHeartMessage = MessageBuilder.createCustomMessage(String.valueOf(message.getSessionId()), SessionTypeEnum.P2P, new VoiceBottleShakeHeartAttachment(sayHiInfo));
                shakeHeartMessage.setFromAccount(String.valueOf(AuthModel.get().getCurrentUid()));
                Map<String, Object> shakeExt = new HashMap<>();
                // True tells the text holder to post its shake-heart event the first time this
                // message is bound.
                shakeExt.put("key_voice_bottle_need_shake_heart", true);
                shakeHeartMessage.setLocalExtension(shakeExt);
                IMNetEaseManager.get().sendMessageSingle(shakeHeartMessage)
                        .subscribe(new SingleObserver<IMMessage>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(IMMessage message) {
                                // Adds the sent message to the visible list.
                                MessageListPanelHelper.getInstance().notifyAddMessage(message);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Captured copies are used because the holder may have been
                                // rebound to another message by the time the callback runs.
                                sayHiExt.put("key_voice_bottle_have_say_hi", false);
                                sayHiMessage.setLocalExtension(sayHiExt);
                                IMNetEaseManager.get().updateMessageToLocal(sayHiMessage);
                                // Here message is the holder's current field, so the button is
                                // re-enabled only if the holder still shows the greeting that
                                // failed.
                                if (message == sayHiMessage) {
                                    tvSayHi.setEnabled(true);
                                }
                                ToastUtils.show(e.getMessage());
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }
}
