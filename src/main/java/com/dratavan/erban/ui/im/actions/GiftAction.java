/*
 * Chat panel action that opens a GiftDialog aimed at the current chat account and acts as that
 * dialog's send listener. Gift sends first check noble eligibility. An eligible gift goes through
 * sendPersonalGift, and the response is turned into a private chat message appended to the message
 * list; an ineligible gift opens OpenNobleDialog instead. Magic sends go through MagicModel and,
 * on success, lower the locally held gold. Outcomes are reported back through the dialog's
 * SendCallback.
 */
package com.dratavan.erban.ui.im.actions;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.erban.ui.widget.dialog.OpenNobleDialog;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.toolbox.GiftToolbox;
import com.dratavan.xchat_android_core.magic.MagicModel;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.List;

public class GiftAction extends BaseAction implements GiftDialog.SendListener{

    /**
     * Reused while open so repeated clicks do not stack dialogs. The dismiss listener clears it,
     * so the next click builds a fresh dialog.
     */
    private transient GiftDialog giftDialog;

    public GiftAction() {
        super(R.drawable.icon_gift_action, R.string.gift_action);
    }

    @Override
    public void onClick() {
        if (giftDialog == null) {
            // Static tag set before construction, so the dialog created next carries this source.
            GiftDialog.sourceTag = "私聊";
            // getAccount() must be numeric, because Long.valueOf throws NumberFormatException
            // otherwise.
            giftDialog = new GiftDialog(getActivity(), Long.valueOf(getAccount()), false, false,
                    true);
            giftDialog.setSendListener(this);
            giftDialog.setOnDismissListener(dialog -> giftDialog = null);
        }
        if (!giftDialog.isShowing()) {
            giftDialog.show();
        }
    }


    /**
     * Only the first entry of giftReceiveInfoList is used, so the list must hold at least one. A
     * null giftInfo returns without touching the callback.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onSendGiftBtnClick(GiftInfo giftInfo, List<MicMemberInfo> giftReceiveInfoList,
            int sendGiftNum, String messages, boolean fromKnap,
            boolean sendWholeMic, @Nullable List<List<Integer>> drawPoints,
            GiftDialog.SendCallback callBack) {
        if (giftInfo == null) return;

        //私聊送礼物 只需要贵族
        if (GiftModel.get().canUseNobleGiftOrNot(giftInfo)) {
            // doOnError reports failure to the callback before the error reaches the empty error
            // handler at the end. On success, the response data is flatMapped into a chat message,
            // which is added to the message list before the callback is notified.
            GiftModel.get()
                    .sendPersonalGift(giftInfo.getGiftId(), giftReceiveInfoList.get(0)
                                    .getAccount(), sendGiftNum, messages,
                            fromKnap)
                    .doOnError(e -> {
                        if (null != callBack) callBack.onFailure();
                    })
                    .flatMap(result -> GiftToolbox.sendGiftPrivateChatMessage(result.getData()))
                    .subscribe(chatMessage -> {
                        MessageListPanelHelper
                                .getInstance()
                                .notifyAddMessage(chatMessage);
                        // The statistics event is recorded only when a callback is supplied.
                        if (null != callBack) {
                            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_PRIVATECHAT_SENDGIFT, "私聊_送礼物");
                            callBack.onSuccess();
                        }
                    }, e -> {
                    });
        } else {
            // The level stays 0 when there is no cached login user or no noble info; it is passed
            // to OpenNobleDialog alongside the gift's level.
            int nobleLevel = 0;
            UserInfo cacheLoginUserInfo = UserModel.get().getCacheLoginUserInfo();
            if (cacheLoginUserInfo != null && cacheLoginUserInfo.getNobleInfo() != null) {
                nobleLevel = cacheLoginUserInfo.getNobleInfo().getLevel();
            }
            new OpenNobleDialog(getActivity(),
                    nobleLevel,
                    giftInfo.getLevel(),
                    "送该礼物").show();
            callBack.onFailure();
        }
    }

    @Override
    public void onSendMagicBtnClick(MagicInfo magicInfo, long uid, GiftDialog.SendCallback callback) {
        MagicModel.get().sendMagic(magicInfo.getMagicId(), uid)
                .subscribe(new BeanObserver<MagicReceivedInfo>() {
                    @Override
                    public void onSuccess(MagicReceivedInfo magicReceivedInfo) {
                        // The magic's price is deducted from locally held gold only after the send
                        // succeeds. On failure, the message is toasted and nothing is deducted.
                        PayModel.get().decreaseLocalGold(magicInfo.getPrice());
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onErrorMsg(String message) {
                        ToastUtils.showToast(message);
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                });
    }

}
