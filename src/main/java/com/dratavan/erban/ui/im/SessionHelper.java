/*
 * Sets up the IM UI kit for the app's chats in two steps, and both steps write to the kit's static
 * settings. The first maps each custom attachment class to the view holder class that draws its
 * message row. The second replaces the input actions of the common private-chat customization.
 * Nothing here holds state of its own, so the only effect is what the kit keeps. init is the one
 * entry point and has to run before the chat screens that read these settings are built.
 */
package com.dratavan.erban.ui.im;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.dratavan.erban.ui.im.actions.ChatterBoxAction;
import com.dratavan.erban.ui.im.actions.DecorationAction;
import com.dratavan.erban.ui.im.actions.GiftAction;
import com.dratavan.tutu.mentoring_relationship.viewholder.ApprenticeMissionOneViewHolder;
import com.dratavan.tutu.mentoring_relationship.viewholder.ApprenticeMissionTwoViewHolder;
import com.dratavan.tutu.mentoring_relationship.viewholder.ApprenticeMissionThreeViewHolder;
import com.dratavan.tutu.mentoring_relationship.viewholder.ApprenticeMissionFourViewHolder;
import com.dratavan.tutu.mentoring_relationship.viewholder.MasterMissionOneViewHolder;
import com.dratavan.tutu.mentoring_relationship.viewholder.MasterMissionTwoViewHolder;
import com.dratavan.tutu.mentoring_relationship.viewholder.MasterMissionThreeViewHolder;
import com.dratavan.tutu.mentoring_relationship.viewholder.MasterMissionFourViewHolder;
import com.dratavan.tutu.mentoring_relationship.viewholder.MentoringSharingRoomViewHolder;
import com.dratavan.tutu.mentoring_relationship.viewholder.MentoringTipsViewHolder;
import com.dratavan.erban.ui.im.chat.MVHChatterBoxInit;
import com.dratavan.erban.ui.im.chat.MVHChatterBoxStart;
import com.dratavan.erban.ui.im.chat.MVHDiceThrow;
import com.dratavan.erban.community.im.WorldDynamicShareViewHolder;
import com.dratavan.erban.ui.im.chat.MsgViewHolderAudioParty;
import com.dratavan.erban.ui.im.chat.MsgViewHolderChatHint;
import com.dratavan.erban.ui.im.chat.MsgViewHolderFairy;
import com.dratavan.erban.ui.im.chat.MsgViewHolderHello;
import com.dratavan.erban.ui.im.chat.MsgViewHolderInAppSharing;
import com.dratavan.erban.ui.im.chat.MsgViewHolderRedPackage;
import com.dratavan.erban.ui.im.chat.MsgViewHolderText;
import com.dratavan.erban.ui.im.chat.SignInNoticeMsgViewHolder;
import com.dratavan.erban.ui.im.chat.MsgViewHolderGift;
import com.dratavan.erban.ui.im.chat.MsgViewHolderLevel;
import com.dratavan.erban.ui.im.chat.MsgViewHolderLottery;
import com.dratavan.erban.ui.im.chat.MsgViewHolderTip;
import com.dratavan.erban.ui.im.chat.MsgViewHolderVoiceBottleSayHi;
import com.dratavan.xchat_android_core.im.custom.bean.AssistantAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CarAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CarveUpGoldThirdLevelAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.ChatHintAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.ChatterBoxAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.ChatterBoxInitAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.DiceThrowAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.FairySendAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.InAppSharingFamilyAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.InAppSharingMiniWorldAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.InAppSharingRoomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.InAppSharingTeamAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.NewbieHelloAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.NobleAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.OpenSignInAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RedPackageAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.ImTipAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.LevelUpAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.LotteryAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.VoiceBottleSayHiAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.VoiceBottleShakeHeartAttachment;
import com.dratavan.xchat_android_core.community.im.WorldDynamicAttachment;
import com.dratavan.xchat_android_core.miniworld.bean.OpenAudioPartyAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringApprenticeMissionOneAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringApprenticeMissionTwoAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringApprenticeMissionThreeAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringApprenticeMissionFourAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringMasterMissionOneAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringMasterMissionTwoAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringMasterMissionThreeAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringMasterMissionFourAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringSharingRoomAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringTipsAttachment;

/**
 * IM start-up for the chat screens: each custom attachment is shown in the message list by its own
 * view holder (the one that reads that attachment).
 */
public class SessionHelper {

    /**
     * Runs both steps on every call. A second call repeats every registration and builds a fresh
     * action list with new action objects, which replaces the first list.
     */
    public static void init() {
        // The two steps touch separate kit settings and do not read each other's result, so the
        // order here carries no dependency.
        registerViewHolders();
        setP2PActions();
    }

    /** The input actions of every private chat, with the sticker button. */
    private static void setP2PActions() {
        // Assigns a new list rather than adding to the existing one, so any actions set on the
        // shared P2P customization before this call are dropped. Arrays.asList alone gives a
        // fixed-size list; copying it into an ArrayList leaves a list that later holders of this
        // customization can still add to or remove from. The entries keep the order written here:
        // image, gift, ChatterBox, decoration.
        NimUIKitImpl.commonP2PSessionCustomization.actions = new java.util.ArrayList<>(java.util.Arrays.asList(
                new ImageAction(), new GiftAction(), new ChatterBoxAction(), new DecorationAction()));
        NimUIKitImpl.commonP2PSessionCustomization.withSticker = true;
    }

    /**
     * Each call pairs an attachment class with a holder class, not an instance; the kit builds the
     * holder when it needs a row for a message with that attachment class. Several attachment
     * classes may share one holder class, but each attachment class appears only once in this
     * list. A new custom attachment therefore needs one line here and a holder that can read it.
     */
    private static void registerViewHolders() {
        NimUIKit.registerMsgItemViewHolder(GiftAttachment.class, MsgViewHolderGift.class);
        NimUIKit.registerMsgItemViewHolder(LevelUpAttachment.class, MsgViewHolderLevel.class);
        NimUIKit.registerMsgItemViewHolder(LotteryAttachment.class, MsgViewHolderLottery.class);
        NimUIKit.registerMsgItemViewHolder(DiceThrowAttachment.class, MVHDiceThrow.class);
        // ChatterBoxAttachment and ChatterBoxInitAttachment get two different holders, so the two
        // kinds of ChatterBox message are drawn separately despite their similar names.
        NimUIKit.registerMsgItemViewHolder(ChatterBoxAttachment.class, MVHChatterBoxStart.class);
        NimUIKit.registerMsgItemViewHolder(ChatterBoxInitAttachment.class, MVHChatterBoxInit.class);
        NimUIKit.registerMsgItemViewHolder(ChatHintAttachment.class, MsgViewHolderChatHint.class);
        NimUIKit.registerMsgItemViewHolder(ImTipAttachment.class, MsgViewHolderTip.class);
        NimUIKit.registerMsgItemViewHolder(VoiceBottleSayHiAttachment.class, MsgViewHolderVoiceBottleSayHi.class);
        // These five attachment classes all go to MsgViewHolderText, so they share one holder, and
        // a change to MsgViewHolderText changes how all five are drawn.
        NimUIKit.registerMsgItemViewHolder(VoiceBottleShakeHeartAttachment.class, MsgViewHolderText.class);
        NimUIKit.registerMsgItemViewHolder(CarAttachment.class, MsgViewHolderText.class);
        NimUIKit.registerMsgItemViewHolder(NobleAttachment.class, MsgViewHolderText.class);
        NimUIKit.registerMsgItemViewHolder(AssistantAttachment.class, MsgViewHolderText.class);
        NimUIKit.registerMsgItemViewHolder(CarveUpGoldThirdLevelAttachment.class, MsgViewHolderText.class);
        // The mentoring messages map one to one: four master missions, four apprentice missions,
        // then sharing-room and tips. That makes ten attachment classes with ten holder classes
        // from the mentoring_relationship packages.
        NimUIKit.registerMsgItemViewHolder(MentoringMasterMissionOneAttachment.class, MasterMissionOneViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(MentoringMasterMissionTwoAttachment.class, MasterMissionTwoViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(MentoringMasterMissionThreeAttachment.class, MasterMissionThreeViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(MentoringMasterMissionFourAttachment.class, MasterMissionFourViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(MentoringApprenticeMissionOneAttachment.class, ApprenticeMissionOneViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(MentoringApprenticeMissionTwoAttachment.class, ApprenticeMissionTwoViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(MentoringApprenticeMissionThreeAttachment.class, ApprenticeMissionThreeViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(MentoringApprenticeMissionFourAttachment.class, ApprenticeMissionFourViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(MentoringSharingRoomAttachment.class, MentoringSharingRoomViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(MentoringTipsAttachment.class, MentoringTipsViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(FairySendAttachment.class, MsgViewHolderFairy.class);
        NimUIKit.registerMsgItemViewHolder(OpenAudioPartyAttachment.class, MsgViewHolderAudioParty.class);
        NimUIKit.registerMsgItemViewHolder(NewbieHelloAttachment.class, MsgViewHolderHello.class);
        NimUIKit.registerMsgItemViewHolder(RedPackageAttachment.class, MsgViewHolderRedPackage.class);
        NimUIKit.registerMsgItemViewHolder(OpenSignInAttachment.class, SignInNoticeMsgViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(WorldDynamicAttachment.class, WorldDynamicShareViewHolder.class);
        // The four in-app sharing attachments share MsgViewHolderInAppSharing, which finds the
        // shared info by testing the attachment against exactly these four classes. A fifth
        // sharing attachment registered here without a matching branch in that holder's
        // sharingInfo would get null info. bindContentView would then return before filling the
        // avatar, title or action.
        NimUIKit.registerMsgItemViewHolder(InAppSharingRoomAttachment.class, MsgViewHolderInAppSharing.class);
        NimUIKit.registerMsgItemViewHolder(InAppSharingFamilyAttachment.class, MsgViewHolderInAppSharing.class);
        NimUIKit.registerMsgItemViewHolder(InAppSharingTeamAttachment.class, MsgViewHolderInAppSharing.class);
        NimUIKit.registerMsgItemViewHolder(InAppSharingMiniWorldAttachment.class, MsgViewHolderInAppSharing.class);
    }
}
