/*
 * Carries one chat-room notification: an int event code from the constants below, plus whichever
 * payload objects that kind of event needs. Instances are built by chaining setters. Each setter
 * stores its argument unchanged and returns the same object, so a producer sets the code and only
 * the payloads it needs. Fields never set keep their defaults: null for objects, 0 for code, NONE
 * for event, false for success, Integer.MIN_VALUE for micPosition and -1 for posState. A reader
 * can check getEvent() first to learn which getters hold data. Three payloads are public fields
 * with setters but no getters.
 */
package com.dratavan.xchat_android_core.manager;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.dratavan.xchat_android_core.gift.bean.GiftMultiReceiverInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.gift.bean.LuckyBagGifts;
import com.dratavan.xchat_android_core.gift.bean.MultiGiftReceiveInfo;
import com.dratavan.xchat_android_core.im.custom.bean.AssistantAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CarAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MonsterHuntingResultAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MonsterStatusAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.NobleAttachment;
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo;
import com.dratavan.xchat_android_core.magic.bean.MultiMagicReceivedInfo;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterAttackInfo;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.room.auction.bean.AuctionInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

import java.util.List;

/**
 * 房间事件类
 * Room event
 */

public class RoomEvent {

    /**
     * Default value of the event field, so an instance whose setEvent was never called reports 0
     * rather than a real event.
     */
    public static final int NONE = 0;
    /**
     * 进入房间
     */
    public static final int ENTER_ROOM = 1;
    /**
     * 接收到被踢出房间的消息
     */
    public static final int KICK_OUT_ROOM = 2;
    /**
     * 接收到了房间的聊天消息
     */
    public static final int RECEIVE_MSG = 3;
    /**
     * 被管理员踢下麦
     */
    public static final int KICK_DOWN_MIC = 4;
    /**
     * 邀请上麦
     */
    public static final int INVITE_UP_MIC = 5;
    /**
     * 已经被下麦
     */
    public static final int DOWN_MIC = 6;
    /**
     * 麦上成员变化
     */
    public static final int MIC_QUEUE_STATE_CHANGE = 7;
    /**
     * 加入黑名单
     */
    public static final int ADD_BLACK_LIST = 8;
    /**
     * 用户上麦 Event:9
     */
    public static final int UP_MIC = 9;
    /**
     * 房间信息更新
     */
    public static final int ROOM_INFO_UPDATE = 10;
    /**
     * 房间管理员添加
     */
    public static final int ROOM_MANAGER_ADD = 11;
    /**
     * 房间管理员移除
     */
    public static final int ROOM_MANAGER_REMOVE = 12;
    /**
     * 禁言状态发生变化
     */
    public static final int SPEAK_STATE_CHANGE = 13;
    /**
     * 房间添加关注后发送
     * Event:14 关注
     */
    public static final int FOLLOW = 14;
    /**
     * 房间取消关注后发送
     * Event:15 取关
     */
    public static final int UNFOLLOW = 15;
    /**
     * 更新用户的财富等级
     */
    public static final int RECHARGE = 16;
    /**
     * 竞拍开始
     */
    public static final int AUCTION_START = 17;
    /**
     * 竞拍结束
     */
    public static final int AUCTION_FINISH = 18;
    /**
     * 竞拍更新
     */
    public static final int AUCTION_UPDATE = 19;
    /**
     * 房主离开房间
     */
    public static final int ROOM_EXIT = 20;
    /**
     * 更新竞拍失败
     */
    public static final int AUCTION_UPDATE_FAIL = 21;
    /**
     * 用户进入房间
     */
    public static final int ROOM_MEMBER_IN = 22;
    /**
     * 用户退出房间
     */
    public static final int ROOM_MEMBER_EXIT = 23;
    /**
     * 聊天室重连
     */
    public static final int ROOM_CHAT_RECONNECTION = 24;
    //拥挤麦
    public static final int DOWN_CROWDED_MIC = 25;
    /**
     * 音频引擎回调网络状态不好
     */
    public static final int RTC_ENGINE_NETWORK_BAD = 26;
    /**
     * 音频引擎回调网络状态断开
     */
    public static final int RTC_ENGINE_NETWORK_CLOSE = 27;
    /**
     * 音频引擎回调混音播放完毕
     */
    public static final int METHOD_ON_AUDIO_MIXING_FINISHED = 28;
    /**
     * Codes continue one by one from 29 to 48. As with every code here, only the int value
     * matters, so a new constant must not shift or reuse an existing number.
     */
    public static final int ON_NOBLE_CAN_USE = 29;
    public static final int ON_NOBLE_MEMBER_IN = 30;
    public static final int ON_OPEN_NOBLE_NOTICE = 31;
    public static final int ON_QUEUE_MEMBER_INFO_UPDATE = 32;
    /**
     * 座驾进出房间
     */
    public static final int CAR_MEMBER_IN = 33;
    /**
     * 单麦送出普通礼物通知整个房间
     */
    public static final int RECEIVE_NORMALE_GIFT = 34;
    /**
     * Numbered 35, right after the single-mic gift code 34. The double underscore is part of the
     * identifier and must be typed as it stands.
     */
    public static final int RECEIVE_ALL_MIC__NORMALEI_GIFT = 35;
    /**
     * 当前动画播放的是过期礼物
     */
    public static final int GIFT_OUT_OF_DATE = 36;
    //发送礼物成功后通知钱包更新
    public static final int WALLET_UPDATE = 37;

    public static final int MAGIC_OUT_OF_DATE = 38;
    /**
     * 单麦魔法表情
     */
    public static final int RECEIVED_SINGLE_MAGIC = 39;
    /**
     * 全麦魔法表情
     */
    public static final int RECEIVED_ALL_MIC_MAGIC = 40;
    public static final int MONSTER_HUNTING = 41;
    /**
     * 怪兽线条动画完毕，动画消失
     */
    public static final int MONSTER_HUNTING_ANIMATION_FINISHED = 42;
    public static final int MONSTER_STATUS_CHANGED = 43;
    public static final int MONSTER_HUNTING_RESULT = 44;
    /**
     * The dragon-bar codes 45 to 48 are followed by 50, so no constant in this class uses 49.
     */
    public static final int DRAGON_BAR_START = 45;    //开启龙珠玩法
    public static final int DRAGON_BAR_END = 46;    //龙珠玩法结束
    public static final int DRAGON_BAR_SELF_START = 47;//主动打开龙珠展示
    public static final int DRAGON_BAR_CANCEL = 48;//取消重生龙珠
    public static final int PK_INFO_UPDATE = 50;
    public static final int PK_INVITE_IN_TEAM = 51;
    public static final int PK_START = 52;
    public static final int RECEIVE_MUTLT_NORMALEI_GIFT = 53;
    public static final int RADISH_NOT_ENOUGH = 54;
    public static final int OTHER_KICK_OUT_ROOM = 55;    //否自己被踢出房间
    public static final int OTHER_ADD_BLACK = 56;        //是否是自己被加入黑名单
    public static final int LEAVE_MODE = 57;
    //是否是自己被踢下麦
    public static final int KICK_DOWN_MIC_BY_S_ADMIN = 58;
    public static final int OTHER_KICK_OUT_OR_ADD_BLACK_BY_S_ADMIN = 59;
    public static final int MY_SELF_KICK_OUT_ROOM_BY_S_ADMIN = 60;
    public static final int RECEIVE_LUCKY_GIFT = 61;//仓库礼物发送动画
    public static final int RECEIVE_MULTI_LUCKY_GIFT = 62;//多人背包礼物发送动画
    public static final int RECEIVE_RED_PACKAGE = 63;  // 接收到红包消息
    public static final int RECEIVE_ALL_MIC_LUCKY_GIFT = 64;  // 接收到全麦礼物消息
    /**
     * 67 follows 64, so 65 and 66 are not assigned in this class.
     */
    public static final int RECEIVE_MEMBER_IN_NOTICE = 67; // 用户进场公告
    public static final int RECEIVE_EXPER_LEVEL_UP_NOTICE = 68; // 经验等级升级公告
    /**
     * 70 leaves 69 unassigned, and 71 to 73 stay free before the puzzle codes start at 74.
     */
    public static final int DATING_PUBLISH_RESULT = 70;

    public static final int PUZZLE_START = 74;//拼图开始
    public static final int PUZZLE_ANWSER = 75;
    public static final int PUZZLE_CLOSE = 76;

    /**
     * Room-PK codes run from 77 to 81 and then jump to 86 and 87. Codes 83, 90 and 91 are declared
     * out of numeric order below, so check the whole list before picking a new number. Of the
     * values from 82 to 98, only 83, 86, 87, 90 and 91 are taken.
     */
    public static final int ROOM_PK_INVITE = 77;
    public static final int ROOM_PK_REFUSE = 78;
    public static final int ROOM_PK_ACCEPT = 79;
    public static final int ROOM_PK_FINISH = 80;
    public static final int ROOM_PK_NOTIFY = 81;
    public static final int ROOM_PK_TIMEOUT = 86;
    public static final int ROOM_PK_MUTE_MIC = 87;
    public static final int REQUEST_UP_MIC = 83;
    public static final int DRAW_GIFT_EFFECT = 91;
    public static final int ROOM_CLEAN_SCREEN = 90;
    /**
     * 愿望台动画效果
     */
    public static final int WISH_LIST_EFFECT = 99;
    /**
     * Numeric code and text attached by the producer. Nothing ties them to the success flag, so
     * one cannot be inferred from the others.
     */
    private int code;
    private String message;
    private String account;
    private RoomInfo roomInfo;

    /**
     * Every payload field from here down is optional. Each stays null unless its setter is called,
     * and nothing checks that a payload matches the event code.
     */
    private GiftReceiveInfo mGiftReceiveInfo;
    private WalletInfo mWalletInfo;
    private RoomQueueMsgAttachment queueMsgAttachment;
    private ChatRoomMessage mChatRoomMessage;
    /**
     * Kick-out details from the NetEase IM chat-room SDK, read back through getReason().
     */
    private ChatRoomKickOutEvent reason;
    private MonsterHuntingResultAttachment monsterHuntingResultAttachment;
    private MonsterAttackInfo monsterAttackReceiveInfo;
    private MonsterStatusAttachment monsterStatusAttachment;
    /**
     * Holds an AssistantAttachment despite its monster-award name. It is written and read only
     * through setMonsterAwardAttachment and getMonsterAwardAttachment.
     */
    private AssistantAttachment monsterAwardAttachment;

    /**
     * Defaults to false, so an event built without setSuccess reads as not successful.
     */
    private boolean success;
    private CustomAttachment customAttachment;
    private int event = NONE;
    /**
     * 接收单个麦上礼物
     */
    private MultiGiftReceiveInfo mMultiGiftReceiveInfo;
    /**
     * 接收多个麦上礼物
     */
    private GiftMultiReceiverInfo giftMultiReceiverInfo;
    /**
     * 接收单个魔法表情
     */
    private MagicReceivedInfo mMagicReceivedInfo;
    /**
     * 接收多个魔法表情
     */
    private MultiMagicReceivedInfo mMultiMagicReceivedInfo;
    private AuctionInfo auctionInfo;
    /**
     * Integer.MIN_VALUE marks that no position was set. Positions such as 0 and -1 stay
     * distinguishable from unset, so test against MIN_VALUE rather than 0 to detect absence.
     */
    private int micPosition = Integer.MIN_VALUE;
    /**
     * Holds the caller's list reference without copying it. Later changes the caller makes to that
     * list show through getMicPositionList(). It is null until set.
     */
    private List<Integer> micPositionList;
    /**
     * -1 means no state was set. Any value passed to setPosState replaces it unchecked.
     */
    private int posState = -1;
    /**
     * These three public fields are written by their setters but have no getters, so readers
     * access the fields directly. Other code can also assign them without going through a setter.
     */
    public NobleAttachment mRoomNobleMsgAttachment;
    public CarAttachment mRoomCarMsgAttachment;
    public RoomQueueInfo roomQueueInfo;
    /**
     * The field name starts with a capital letter. Its setter is spelled
     * setLuckyGiftMultiReceiverInfo and its getter getLuckygiftMultiReceiverInfo, so search for
     * both spellings when tracing uses.
     */
    private LuckyBagGifts LuckygiftMultiReceiverInfo;

    /**
     * Like every setter in this class, stores the argument without checks and returns this, so
     * calls chain. For example, new RoomEvent().setEvent(KICK_OUT_ROOM).setReason(kickEvent)
     * yields one object carrying both values.
     */
    public RoomEvent setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public AssistantAttachment getMonsterAwardAttachment() {
        return monsterAwardAttachment;
    }

    /**
     * Accepts null like the other setters. Passing null clears a value set earlier on the same
     * instance.
     */
    public RoomEvent setMonsterAwardAttachment(AssistantAttachment monsterAwardAttachment) {
        this.monsterAwardAttachment = monsterAwardAttachment;
        return this;
    }

    public RoomEvent setMonsterStatusAttachment(MonsterStatusAttachment monsterStatusAttachment) {
        this.monsterStatusAttachment = monsterStatusAttachment;
        return this;
    }

    public MonsterStatusAttachment getMonsterStatusAttachment() {
        return monsterStatusAttachment;
    }

    public RoomEvent setMonsterAttackReceiveInfo(MonsterAttackInfo monsterAttackReceiveInfo) {
        this.monsterAttackReceiveInfo = monsterAttackReceiveInfo;
        return this;
    }

    public MonsterAttackInfo getMonsterAttackReceiveInfo() {
        return monsterAttackReceiveInfo;
    }

    public MonsterHuntingResultAttachment getMonsterHuntingResultAttachment() {
        return monsterHuntingResultAttachment;
    }

    public RoomEvent setMonsterHuntingResultAttachment(MonsterHuntingResultAttachment monsterHuntingResultAttachment) {
        this.monsterHuntingResultAttachment = monsterHuntingResultAttachment;
        return this;
    }

    public WalletInfo getWalletInfo() {
        return mWalletInfo;
    }

    public RoomEvent setWalletInfo(WalletInfo walletInfo) {
        mWalletInfo = walletInfo;
        return this;
    }

    /**
     * Returns NONE (0) until setEvent runs. After that it returns whatever int was passed, which
     * need not match any constant above.
     */
    public int getEvent() {
        return event;
    }

    /**
     * Changing the code does not clear payloads from an earlier use of the same instance. Reusing
     * an object can therefore leave stale fields next to the new code.
     */
    public RoomEvent setEvent(int event) {
        this.event = event;
        return this;
    }

    public RoomQueueMsgAttachment getQueueMsgAttachment() {
        return queueMsgAttachment;
    }

    public RoomEvent setQueueMsgAttachment(RoomQueueMsgAttachment queueMsgAttachment) {
        this.queueMsgAttachment = queueMsgAttachment;
        return this;
    }

    public ChatRoomKickOutEvent getReason() {
        return reason;
    }

    /**
     * Stores the SDK kick-out object as given. A null argument leaves getReason() returning null.
     */
    public RoomEvent setReason(ChatRoomKickOutEvent reason) {
        this.reason = reason;
        return this;
    }

    /**
     * Stores the SDK message object itself, and getChatRoomMessage hands back that same reference.
     */
    public RoomEvent setChatRoomMessage(ChatRoomMessage chatRoomMessage) {
        mChatRoomMessage = chatRoomMessage;
        return this;
    }

    public ChatRoomMessage getChatRoomMessage() {
        return mChatRoomMessage;
    }

    public CustomAttachment getCustomAttachment() {
        return customAttachment;
    }

    public RoomEvent setCustomAttachment(CustomAttachment customAttachment) {
        this.customAttachment = customAttachment;
        return this;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public RoomEvent setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        return this;
    }

    public int getCode() {
        return code;
    }

    /**
     * Overwrites any earlier code and returns this. The default 0 cannot be told apart from an
     * explicit setCode(0).
     */
    public RoomEvent setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public RoomEvent setMessage(String message) {
        this.message = message;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Only this setter changes the flag, and isSuccess() simply reports the last value passed.
     */
    public RoomEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public GiftReceiveInfo getGiftReceiveInfo() {
        return mGiftReceiveInfo;
    }

    /**
     * Backed by mMultiGiftReceiveInfo, which is separate from giftMultiReceiverInfo below. The two
     * similarly named payloads have different types and their own setters, so pair each getter
     * with its matching setter.
     */
    public MultiGiftReceiveInfo getMultiGiftReceiveInfo() {
        return mMultiGiftReceiveInfo;
    }

    public RoomEvent setGiftReceiveInfo(GiftReceiveInfo receiveInfo) {
        mGiftReceiveInfo = receiveInfo;
        return this;
    }

    public RoomEvent setMultiGiftReceiveInfo(MultiGiftReceiveInfo receiveInfo) {
        mMultiGiftReceiveInfo = receiveInfo;
        return this;
    }

    public GiftMultiReceiverInfo getGiftMultiReceiverInfo() {
        return giftMultiReceiverInfo;
    }

    public RoomEvent setGiftMultiReceiverInfo(GiftMultiReceiverInfo giftMultiReceiverInfo) {
        this.giftMultiReceiverInfo = giftMultiReceiverInfo;
        return this;
    }

    public MagicReceivedInfo getMagicReceivedInfo() {
        return mMagicReceivedInfo;
    }


    public MultiMagicReceivedInfo getMultiMagicReceivedInfo() {
        return mMultiMagicReceivedInfo;
    }

    /**
     * Single and multi magic payloads are independent fields. Setting one leaves the other as it
     * was.
     */
    public RoomEvent setMagicReceivedInfo(MagicReceivedInfo magicReceivedInfo) {
        mMagicReceivedInfo = magicReceivedInfo;
        return this;
    }

    public RoomEvent setMultiMagicReceivedInfo(MultiMagicReceivedInfo multiMagicReceivedInfo) {
        mMultiMagicReceivedInfo = multiMagicReceivedInfo;
        return this;
    }

    public AuctionInfo getAuctionInfo() {
        return auctionInfo;
    }

    public RoomEvent setAuctionInfo(AuctionInfo auctionInfo) {
        this.auctionInfo = auctionInfo;
        return this;
    }

    /**
     * Returns Integer.MIN_VALUE when no position was set. For example, an event that only received
     * setMicPositionList still reports MIN_VALUE here.
     */
    public int getMicPosition() {
        return micPosition;
    }

    public RoomEvent setMicPosition(int micPosition) {
        this.micPosition = micPosition;
        return this;
    }

    public List<Integer> getMicPositionList() {
        return micPositionList;
    }

    /**
     * Single position and position list are independent. Setting the list does not change
     * micPosition, and setting the position does not change the list.
     */
    public RoomEvent setMicPositionList(List<Integer> micPositionList) {
        this.micPositionList = micPositionList;
        return this;
    }

    /**
     * Returns -1 unless setPosState was called.
     */
    public int getPosState() {
        return posState;
    }

    public RoomEvent setPosState(int posState) {
        this.posState = posState;
        return this;
    }

    /**
     * Writes the public mRoomNobleMsgAttachment field. Readers read the field directly because
     * there is no getter for it.
     */
    public RoomEvent setRoomNobleMsgAttachment(NobleAttachment nobleAttachment) {
        mRoomNobleMsgAttachment = nobleAttachment;
        return this;
    }

    /**
     * Writes the public mRoomCarMsgAttachment field, which likewise has no getter.
     */
    public RoomEvent setRoomCarMsgAttachment(CarAttachment carAttachment) {
        mRoomCarMsgAttachment = carAttachment;
        return this;
    }

    /**
     * Null until setLuckyGiftMultiReceiverInfo is called, whose spelling differs in case from this
     * getter's.
     */
    public LuckyBagGifts getLuckygiftMultiReceiverInfo() {
        return LuckygiftMultiReceiverInfo;
    }

    public RoomEvent setLuckyGiftMultiReceiverInfo(LuckyBagGifts luckygiftMultiReceiverInfo) {
        LuckygiftMultiReceiverInfo = luckygiftMultiReceiverInfo;
        return this;
    }

    /**
     * Writes the public roomQueueInfo field and returns this. There is no matching getter, so the
     * value is read from the field.
     */
    public RoomEvent setRoomQueueInfo(RoomQueueInfo roomQueueInfo) {
        this.roomQueueInfo = roomQueueInfo;
        return this;
    }
}
