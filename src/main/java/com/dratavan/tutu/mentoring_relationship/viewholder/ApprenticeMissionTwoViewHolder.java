/*
 * Renders a mission card that carries a gift and content lines, with two actions aimed at the
 * master uid: a thanks button that sends the mission's preset text once, and a rebate button that
 * opens a GiftDialog. inflateContentView loads the attachment, the two TextViews and the stored
 * local extension. bindContentView highlights the gift name in the content text and sets the
 * thanks state, while onClick dispatches by view id. The holder is the dialog's SendListener, so
 * onSendGiftBtnClick and onSendMagicBtnClick carry out the sends and report back through the
 * dialog's callback.
 */
package com.dratavan.tutu.mentoring_relationship.viewholder;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.erban.ui.widget.dialog.OpenNobleDialog;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.toolbox.GiftToolbox;
import com.dratavan.xchat_android_core.magic.MagicModel;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringMasterMissionTwoAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.MissionVo;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.SimpleGiftVo;
import com.dratavan.xchat_android_core.mentoring_relationship.model.MentoringRelationshipModel;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 徒弟 - 任务二
 */
public class ApprenticeMissionTwoViewHolder extends MissionViewHolderBase implements GiftDialog.SendListener {

    private SimpleGiftVo simpleGiftVo;
    private MissionVo<SimpleGiftVo> simpleGiftVoMissionVo;
    private Map<String, Object> localExtension;
    private TextView thanks;
    private TextView rebate;
    /**
     * Created on the first rebate tap and set back to null on dismiss, so each opening after a
     * dismiss builds a fresh dialog.
     */
    private transient GiftDialog giftDialog;

    ApprenticeMissionTwoViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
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

        thanks = (TextView) findViewById(R.id.tv_thanks);
        rebate = (TextView) findViewById(R.id.tv_rebate);

        MentoringMasterMissionTwoAttachment attachment = (MentoringMasterMissionTwoAttachment) message.getAttachment();
        simpleGiftVoMissionVo = attachment.getSimpleGiftVoMissionVo();
        simpleGiftVo = simpleGiftVoMissionVo.getData();
    }

    @Override
    protected void bindContentView() {
        super.bindContentView();
        // This local named message hides the inherited message field inside this method and holds
        // the gift name.
        String message = simpleGiftVo.getGiftName();
        List<String> strings = simpleGiftVoMissionVo.getContent();
        for (String string : strings) {
            // indexOf gives the first match, or -1 when the name is absent, and setSpan then
            // throws; for "Send a Rose" with gift name "Rose" the span covers 7 to 11.
            int position = string.indexOf(message);
            SpannableStringBuilder builder = new SpannableStringBuilder(string.toString());
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FF3D56));
            builder.setSpan(span, position, position + message.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Each pass overwrites the title, so only the last content line stays shown; an empty
            // list leaves the title unchanged.
            title.setText(builder);
        }
        ImageLoader2.loadWithPlaceholder(context, simpleGiftVo.getPicUrl(), pic, R.drawable.default_avatar);
        // Both views route to this holder's onClick, which tells them apart by id.
        thanks.setOnClickListener(this);
        rebate.setOnClickListener(this);

        if (localExtension != null) {
            // Precondition: a stored extension must hold key_has_thanks as a Boolean; with no
            // extension the thanks view keeps its current enabled state and colour.
            boolean isHasThankyou = (boolean) localExtension.get("key_has_thanks");
            if (isHasThankyou) {
                thanks.setEnabled(false);
                thanks.setTextColor(ContextCompat.getColor(context, R.color.color_DBDBDB));
            } else {
                thanks.setEnabled(true);
                thanks.setTextColor(ContextCompat.getColor(context, R.color.appColor));
            }
        }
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
    public void onClick(View view) {
        super.onClick(view);
        int vId = view.getId();
        if (vId == R.id.tv_rebate) {
            if (giftDialog == null) {
                giftDialog =
                        new GiftDialog(context, simpleGiftVoMissionVo.getMasterUid(), false, false, true);
                giftDialog.setSendListener(this);
                // Clearing the reference on dismiss makes the next rebate tap build a new dialog
                // that has this holder as its listener.
                giftDialog.setOnDismissListener(dialog -> giftDialog = null);
            }
            // Calling show only when the dialog is not showing stops a repeat tap from showing it
            // again while it is open.
            if (!giftDialog.isShowing()) {
                giftDialog.show();
            }
        } else if (vId == R.id.tv_thanks) {
            // Sends the mission's preset message as text in the P2P session with the master uid.
            IMMessage textMessage = MessageBuilder.createTextMessage(String.valueOf(simpleGiftVoMissionVo.getMasterUid()),
                    SessionTypeEnum.P2P, simpleGiftVoMissionVo.getMessage());
            IMNetEaseManager.get().sendMessage(textMessage)
                    .subscribe((sendSuccess, throwable) -> {
                        // State changes only on success; on failure the thanks view stays enabled
                        // for another try.
                        if (throwable == null) {
                            MessageListPanelHelper.getInstance().notifyAddMessage(textMessage);
                            thanks.setEnabled(false);
                            thanks.setTextColor(ContextCompat.getColor(context, R.color.color_DBDBDB));
                            // The returned map is kept in the field, set on the message and
                            // persisted, so later binds show thanks as done.
                            Map<String, Object> extension = MentoringRelationshipModel.get().updateThanksState(message);
                            localExtension = extension;
                            message.setLocalExtension(extension);
                            IMNetEaseManager.get().updateMessageToLocal(message);
                        }
                    });
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onSendGiftBtnClick(GiftInfo giftInfo, List<MicMemberInfo> micMemberInfoList, int comboCount, String comboId, boolean isAnonymousGift,
                                   boolean play, @Nullable List<List<Integer>> multiHitTimes, GiftDialog.SendCallback callback) {
        // A null gift is ignored, and the callback is not called.
        if (giftInfo == null) {
            return;
        }

        // When the noble check fails, no gift is sent; the user's noble level, or 0 without cached
        // user or noble info, and the gift's required level go to OpenNobleDialog.
        boolean canSendGift = GiftModel.get().canUseNobleGiftOrNot(giftInfo);
        if (canSendGift) {
            // Only the first mic member's account receives the gift, so the list must not be empty
            // or get(0) throws.
            GiftModel.get().sendPersonalGift(giftInfo.getGiftId(),
                    micMemberInfoList.get(0).getAccount(),
                    comboCount, comboId, isAnonymousGift)
                    .compose(RxHelper.handleSchedulers())
                    .flatMap(data -> GiftToolbox.sendGiftPrivateChatMessage(data.getData()))
                    .doOnError(throwable -> {
                        // Errors from either the gift send or the chat message step reach this
                        // point; the callback may be null.
                        if (callback != null) {
                            callback.onFailure();
                        }
                    })
                    .subscribe((o, throwable) -> {
                        // Because this BiConsumer also receives the error, a failure is consumed
                        // here and only the success case acts.
                        if (throwable == null) {
                            MessageListPanelHelper.getInstance().notifyAddMessage(o);
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    });
        } else {
            int level = 0;
            UserInfo cache = UserModel.get().getCacheLoginUserInfo();
            if (cache != null && cache.getNobleInfo() != null) {
                level = cache.getNobleInfo().getLevel();
            }

            new OpenNobleDialog(context, level, giftInfo.getLevel(), "送该礼物").show();
        }
    }

    @Override
    public void onSendMagicBtnClick(MagicInfo magicInfo, long targetUid, GiftDialog.SendCallback callback) {
        // On success the magic's price is deducted from the locally kept gold; on error the
        // message is shown in a toast and the failure callback runs.
        MagicModel.get().sendMagic(magicInfo.getMagicId(), targetUid)
                .subscribe(new BeanObserver<MagicReceivedInfo>() {
                    @Override
                    public void onErrorMsg(String msg) {
                        ToastUtils.show(msg);
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(MagicReceivedInfo magicReceivedInfo) {
                        PayModel.get().decreaseLocalGold(magicInfo.getPrice());
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
    }

    @Override
    protected int getContentResId() {
        return R.layout.view_holder_apprentice_mission_two;
    }
}
