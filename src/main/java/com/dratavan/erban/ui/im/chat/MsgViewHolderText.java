/*
 * Shows one line of text for several custom attachment types and reacts to taps for some of them.
 * Binding picks the text by attachment type and keeps a car, noble or assistant attachment in a
 * field so that onItemClick can route on it later. The sign-in reward type gets colored span text.
 * The voice bottle shake-heart type also fires a one-time event, driven by a local-extension flag
 * that the say-hi holder sets to true on the messages it sends and that this class sets to false
 * after binding.
 */
package com.dratavan.erban.ui.im.chat;

import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.dratavan.erban.R;
import com.dratavan.erban.decoration.view.MyDecorationActivity;
import com.dratavan.erban.ui.im.ChatJumpHelper;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.utils.SpanTextBuilder;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.audio.bean.VoiceBottleSayHiInfo;
import com.dratavan.xchat_android_core.audio.event.VoiceShakeHeartEvent;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.custom.bean.AssistantAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CarAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CarveUpGoldAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CarveUpGoldThirdLevelAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.NobleAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.VoiceBottleShakeHeartAttachment;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderText extends MsgViewHolderBase {

    private TextView mTvMsg;
    /**
     * Set during binding and read by onItemClick, which checks it before the car and assistant
     * fields.
     */
    private NobleAttachment mNobleAttachment;
    private CarAttachment mCarAttachment;

    /**
     * Assistant attachment whose routerType and routerValue are handed to ChatJumpHelper on tap.
     */
    private AssistantAttachment awardAttachment;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_customer_msg_text;
    }

    @Override
    protected void inflateContentView() {
        mTvMsg = findViewById(R.id.tv_msg);
    }

    @Override
    protected void bindContentView() {
        // Stays empty for any attachment type not matched below, so the text view is cleared
        // rather than left showing an earlier message.
        CharSequence msg = "";
        MsgAttachment msgAttachment = message.getAttachment();
        if (msgAttachment instanceof CarAttachment) {
            mCarAttachment = (CarAttachment) msgAttachment;
            msg = mCarAttachment.msg;
        } else if (msgAttachment instanceof NobleAttachment) {
            mNobleAttachment = (NobleAttachment) msgAttachment;
            msg = mNobleAttachment.msg;
        } else if (msgAttachment instanceof AssistantAttachment) {
            awardAttachment = (AssistantAttachment) msgAttachment;
            msg = awardAttachment.msg;
        } else if (msgAttachment instanceof CarveUpGoldThirdLevelAttachment) {
            // Handled through its CarveUpGoldAttachment supertype. The nickname and gold count get
            // the app color, and the surrounding text keeps the default color.
            CarveUpGoldAttachment carveUpGoldAttachment = (CarveUpGoldThirdLevelAttachment) msgAttachment;
            int color = context.getResources().getColor(R.color.appColor);
            msg = new SpanTextBuilder()
                    .append("【签到瓜分百万】哇塞，恭喜 ")
                    .append(carveUpGoldAttachment.getNick() + " ", new ForegroundColorSpan(color))
                    .append("签到获得 ")
                    .append(carveUpGoldAttachment.getGoldNum() + "钻石", new ForegroundColorSpan(color))
                    .append("！")
                    .build();
        } else if (msgAttachment instanceof VoiceBottleShakeHeartAttachment) {
            // 处理声音瓶子小心心消息
            VoiceBottleSayHiInfo sayHiInfo = ((VoiceBottleShakeHeartAttachment) msgAttachment).getSayHiInfo();
            // Falls back to a string resource when the attachment carries no say-hi info.
            if (sayHiInfo != null) {
                msg = sayHiInfo.getMessage();
            } else {
                msg = context.getString(R.string.voice_im_msg_text);
            }
            String shakeHearMsgText;
            // The text depends on direction: for messages this user sent, fromAccount equals the
            // current uid as a string.
            if (message.getFromAccount().equals(String.valueOf(AuthModel.get().getCurrentUid()))) {
                shakeHearMsgText = "已向对方发送一颗小心心~";
            } else {
                shakeHearMsgText = "Ta向你发送了一颗小心心~";
            }
            Map<String, Object> localExtension = message.getLocalExtension();
            // The event is posted when the extension or the flag is missing, or when the flag is
            // true. Only an explicit false suppresses it, so a fresh incoming message and one sent
            // with the flag set to true both post.
            if (localExtension == null
                    || !localExtension.containsKey("key_voice_bottle_need_shake_heart")
                    || (boolean) localExtension.get("key_voice_bottle_need_shake_heart")) {
                EventBus.getDefault().post(new VoiceShakeHeartEvent(shakeHearMsgText));
            }
            if (localExtension == null) {
                localExtension = new HashMap<>();
            }
            // The flag is written as false and persisted after every bind of this type, so later
            // binds of the stored message read false and skip the event.
            localExtension.put("key_voice_bottle_need_shake_heart", false);
            message.setLocalExtension(localExtension);
            IMNetEaseManager.get().updateMessageToLocal(message);
        }
        mTvMsg.setText(msg);
    }

    @Override
    protected void onItemClick() {
        // Checks noble first, then car, then assistant, and acts only on the first non-null field.
        // Sub types not listed in a switch do nothing.
        if (mNobleAttachment != null) {
            switch (mNobleAttachment.getSecond()) {
                case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_NOBLE_END:
                    //购买贵族
                    CommonWebViewActivity.start(mTvMsg.getContext(), UriProvider.IM_SERVER_URL + "modules/nobles/order.html");
                    break;
                case CustomAttachment.CUSTOM_MESS_SUB_HADEXPIRE:
                    //贵族介绍
                    CommonWebViewActivity.start(mTvMsg.getContext(), UriProvider.getNobleIntro());
                    break;
                case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_GOOD_NUMBER_INACTIVE:
                    CommonWebViewActivity.start(mTvMsg.getContext(), UriProvider.IM_SERVER_URL + "modules/nobles/numApply.html");
                    break;

            }
        } else if (mCarAttachment != null) {
            switch (mCarAttachment.getSecond()) {
                case CustomAttachment.CUSTOM_MESS_SUB_CAR_EXPIRE:
                    MyDecorationActivity.start(mTvMsg.getContext(), 1);
                    break;

            }
        } else if(awardAttachment != null){
            ChatJumpHelper.jump(context,awardAttachment.routerType,awardAttachment.routerValue);
        }

    }
}
