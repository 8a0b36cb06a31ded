/*
 * Maps the custom-message envelope to attachment objects through the NIM SDK's MsgAttachmentParser
 * hook, and builds the envelope text from its parts. Parsing reads first, second and the data
 * object, then asks AttachManager for a registered class. Failing that, it picks a class from
 * first and, for some types, from second. It then sets first, second and data on the result and
 * lets the result read data through fromJson. Any exception on that path, from malformed text to a
 * failing subclass, yields a bare CustomAttachment instead of propagating to the SDK. The class
 * holds no state beyond its key constants.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.dratavan.xchat_android_core.community.attachment.DynamicSysAttachment;
import com.dratavan.xchat_android_core.community.im.WorldDynamicAttachment;
import com.dratavan.xchat_android_core.im.custom.AttachManager;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringApprenticeMissionFourAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringApprenticeMissionOneAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringApprenticeMissionThreeAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringApprenticeMissionTwoAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringMasterMissionFourAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringMasterMissionOneAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringMasterMissionThreeAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringMasterMissionTwoAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringSharingRoomAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringTipsAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.GrabApprenticesAttachment;
import com.dratavan.xchat_android_core.miniworld.bean.OpenAudioPartyAttachment;
import com.dratavan.xchat_android_core.module_hall.im.HallAttachment;
import com.dratavan.xchat_android_core.public_chat_hall.attachment.AitFriendsAttachment;
import com.dratavan.xchat_android_core.public_chat_hall.attachment.AitMeAttachment;
import com.dratavan.xchat_android_core.room.pk.attachment.RoomPkAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Turns the JSON of a custom message ({"first":..,"second":..,"data":{..}}) into the attachment
 * class of its type, and packs an attachment back into that form.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    /**
     * These key names are shared by packData and parse, so renaming one changes both the envelope
     * that is written and the envelope that is accepted.
     */
    private static final String KEY_FIRST = "first";
    private static final String KEY_SECOND = "second";
    private static final String KEY_DATA = "data";

    /**
     * Builds the envelope text from the parts and leaves the data key out when data is null. For
     * example, packData(1, 2, null) gives an object holding only first 1 and second 2, which parse
     * reads back with data null.
     */
    public static String packData(int first, int second, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_FIRST, first);
        object.put(KEY_SECOND, second);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }

    /**
     * An attachment class registered with AttachManager wins; then the table below; a type with
     * no class of its own becomes a plain CustomAttachment that keeps first, second and data.
     */
    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment;
        // Declared outside the try so the catch can still keep the data object when the failure
        // comes after it was read.
        JSONObject data = null;
        try {
            // Null, malformed or non-object text throws here or on the next line, which lands in
            // the catch with data still null.
            JSONObject object = JSON.parseObject(json);
            // getIntValue turns a missing first or second into 0, and the message is then routed
            // as if that were its number.
            int first = object.getIntValue(KEY_FIRST);
            int second = object.getIntValue(KEY_SECOND);
            // An absent data key gives null, which is still stored and handed to fromJson below.
            data = object.getJSONObject(KEY_DATA);
            // Registered classes are asked first, so a module can take over any first number in
            // the table below.
            attachment = AttachManager.create(first, second);
            if (attachment == null) {
                // create returns a new object on every path, so attachment is non-null from here
                // on.
                attachment = create(first, second);
            }
            // Set again because AttachManager may build its class through a no-argument
            // constructor that never saw first or second, and because HallAttachment is built from
            // second alone.
            attachment.setFirst(first);
            attachment.setSecond(second);
            // The raw payload is kept beside the fields that fromJson reads from it; if fromJson
            // throws, this object is dropped in favor of the fallback in the catch.
            attachment.setData(data);
            attachment.fromJson(data);
        } catch (Exception e) {
            Log.e("CustomAttachParser", "parse custom attachment failed", e);
            // first and second stay 0, since callers cast by these numbers to the type's own
            // class, which a plain CustomAttachment is not; the payload is kept.
            attachment = new CustomAttachment();
            // Holds whatever data had been read before the failure, or null if the text itself
            // could not be parsed.
            attachment.setData(data);
        }
        // Never null, because both the try path and the catch path assign an object.
        return attachment;
    }

    /**
     * Chooses the class from first and, inside some types, from second. Every path returns a fresh
     * object, and a first number with no case becomes a plain CustomAttachment that keeps its raw
     * data. Case labels must be distinct constants, so a new type whose value clashes with an
     * existing one will not compile.
     */
    private static CustomAttachment create(int first, int second) {
        switch (first) {
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_AUCTION:
                return new AuctionAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_ROOM_TIP:
                return new RoomTipAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_GIFT:
                // Only the lucky-gift sub-type is split off; every other second under this first,
                // including unknown ones, becomes a GiftAttachment.
                if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_GIFT) {
                    return new MultiLuckyGiftAttachment(first, second);
                }
                return new GiftAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_FACE:
                return new FaceAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_NOTICE:
                return new NoticeAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_PACKET:
                return new RedPacketAttachment(first, second);
            // Unknown seconds under this first fall to MultiLuckyGiftAttachment rather than to a
            // plain attachment, so a new sub-type is parsed as a lucky gift until it gets its own
            // branch.
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MULTI_GIFT:
                if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_MULTI_GIFT) {
                    return new MultiGiftAttachment(first, second);
                } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_BATCH_SEND_GIFT) {
                    return new GiftBatchAttachment(first, second);
                }
                return new MultiLuckyGiftAttachment(first, second);
            // Both first numbers share one queue class, and the instance keeps whichever first was
            // given.
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_QUEUE:
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_KICK_MIC:
                return new RoomQueueMsgAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_MODULE_HALL:
                // Both ends are inclusive, so every second from APPLY_JOIN through TO_BE_OWNER
                // becomes a HallAttachment, including any value between them; seconds outside that
                // range stay plain.
                if (second >= CustomAttachment.CUSTOM_MSG_SUB_HALL_APPLY_JOIN
                        && second <= CustomAttachment.CUSTOM_MSG_SUB_HALL_TO_BE_OWNER) {
                    return new HallAttachment(second);
                }
                return new CustomAttachment(first, second);
            case CustomAttachment.CUSTOM_MESS_HEAD_NOBLE:
                return new NobleAttachment(first, second);
            case CustomAttachment.CUSTOM_MESS_HEAD_CAR:
                return new CarAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_SEND_MAGIC:
                // Two sub-types have their own classes, and every other second is a single
                // MagicAttachment.
                if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_MULTI_MAGIC) {
                    return new MagicAllMicAttachment(first, second);
                } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_BATCH_SEND_MAGIC) {
                    return new MagicBatchAttachment(first, second);
                }
                return new MagicAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MONSTER_HUNTING:
                // Attack and result are split off, so status is the catch-all for any other
                // second.
                if (second == CustomAttachment.CUSTOM_NOTI_SUB_GAME_ATTACK) {
                    return new MonsterAttackAttachment(first, second);
                } else if (second == CustomAttachment.CUSTOM_NOTI_SUB_GAME_RESULT) {
                    return new MonsterHuntingResultAttachment(first, second);
                }
                return new MonsterStatusAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_ASSISTANT_MSG:
                return new AssistantAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO:
                // A notice and a screen clean have their own classes, and any other second is a
                // general RoomInfoAttachment.
                if (second == CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_NOTICE) {
                    return new RoomNoticeAttachment(first, second);
                } else if (second == CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_CLEAN_SCREEN) {
                    return new CleanScreenAttachment(first, second);
                }
                return new RoomInfoAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_LUCKY_MONEY:
                // Only the send sub-type is the money message itself; any other second is read as
                // a tips message.
                if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_MONEY) {
                    return new LuckyMoneyAttachment(first, second);
                }
                return new LuckyMoneyTipsAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_SHARE_IN_APP:
                // Family, team and mini world shares have their own classes, and the default makes
                // any other second a room share.
                switch (second) {
                    case CustomAttachment.CUSTOM_MSG_SHARE_FAMILY:
                        return new InAppSharingFamilyAttachment(first, second);
                    case CustomAttachment.CUSTOM_MSG_SHARE_TEAM:
                        return new InAppSharingTeamAttachment(first, second);
                    case CustomAttachment.CUSTOM_MSG_SHARE_MINI_WORLD:
                        return new InAppSharingMiniWorldAttachment(first, second);
                    default:
                        return new InAppSharingRoomAttachment(first, second);
                }
            // Both system-message versions are read by the same class.
            case CustomAttachment.CUSTOM_MSG_HEADER_COMMON_SYSTEM_MSG:
            case CustomAttachment.CUSTOM_MSG_HEADER_COMMON_SYSTEM_MSG_V2:
                return new SysMsgAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_LEVEL_UP:
                // The experience notice has its own class, and every other second is a
                // LevelUpAttachment.
                if (second == CustomAttachment.CUSTOM_MSG_EXPER_LEVEL_UP_NOTICE) {
                    return new LevelUpNoticeAttachment(first, second);
                }
                return new LevelUpAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_SINGLE_ROOM_RANK:
                return new SingleRoomRankAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_BOX:
                return new RoomBoxPrizeAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_PUBLIC_CHAT_HALL:
                // Only the two mention sub-types have classes, and other seconds in the hall stay
                // plain.
                if (second == CustomAttachment.CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_AIT_ME) {
                    return new AitMeAttachment(first, second);
                } else if (second == CustomAttachment.CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_AIT) {
                    return new AitFriendsAttachment(first, second);
                }
                return new CustomAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_MENTORING_RELATIONSHIP:
                // Eleven sub-types map to their own classes: the master and apprentice variant of
                // each of the four missions, plus room share, fail tips and grab apprentices. Any
                // other second stays plain.
                switch (second) {
                    case CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_ONE_MASTER:
                        return new MentoringMasterMissionOneAttachment(first, second);
                    case CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_ONE_APPRENTICE:
                        return new MentoringApprenticeMissionOneAttachment(first, second);
                    case CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_TWO_MASTER:
                        return new MentoringMasterMissionTwoAttachment(first, second);
                    case CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_TWO_APPRENTICE:
                        return new MentoringApprenticeMissionTwoAttachment(first, second);
                    case CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_THREE_MASTER:
                        return new MentoringMasterMissionThreeAttachment(first, second);
                    case CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_THREE_APPRENTICE:
                        return new MentoringApprenticeMissionThreeAttachment(first, second);
                    case CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_FOUR_MASTER:
                        return new MentoringMasterMissionFourAttachment(first, second);
                    case CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_FOUR_APPRENTICE:
                        return new MentoringApprenticeMissionFourAttachment(first, second);
                    case CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_SHARE_ROOM:
                        return new MentoringSharingRoomAttachment(first, second);
                    case CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_FAIL_TIPS:
                        return new MentoringTipsAttachment(first, second);
                    case CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_GRAB_APPRENTICES:
                        return new GrabApprenticesAttachment(first, second);
                    default:
                        return new CustomAttachment(first, second);
                }
            case CustomAttachment.CUSTOM_MSG_IM_TIP:
                return new ImTipAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_SIGN_IN:
                // Opening the sign-in activity and the third-level notice are split off, and any
                // other second is a CarveUpGoldAttachment.
                if (second == CustomAttachment.CUSTOM_MSG_SUB_JUMP_SIGN_IN_ACTIVITY) {
                    return new OpenSignInAttachment(first, second);
                } else if (second == CustomAttachment.CUSTOM_MSG_SUB_CARVE_UP_GOLD_THIRD_LEVEL) {
                    return new CarveUpGoldThirdLevelAttachment(first, second);
                }
                return new CarveUpGoldAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_ROOM_GIFT_VALUE:
                return new RoomGiftValueAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_CHATTER_BOX:
                // DROP becomes a dice throw and INIT the offer tip, while any other second is a
                // ChatterBoxAttachment.
                if (second == CustomAttachment.CUSTOM_MSG_CHATTER_BOX_DROP) {
                    return new DiceThrowAttachment(first, second);
                }
                if (second == CustomAttachment.CUSTOM_MSG_CHATTER_BOX_INIT) {
                    return new ChatterBoxInitAttachment(first, second);
                }
                return new ChatterBoxAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_VOICE_BOTTLE_HEAD:
                // The heart sub-type has its own class, and every other second is read as a say-hi
                // message.
                if (second == CustomAttachment.CUSTOM_MSG_VOICE_BOTTLE_SUB_HEART) {
                    return new VoiceBottleShakeHeartAttachment(first, second);
                }
                return new VoiceBottleSayHiAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_MINI_WORLD:
                // Three sub-types have classes, and any other second under this first stays plain.
                if (second == CustomAttachment.CUSTOM_MSG_GROUP_ROOM_JOIN_NOTICE) {
                    return new JoinMiniWorldNoticeAttachment(first, second);
                } else if (second == CustomAttachment.CUSTOM_MSG_GROUP_CHAT_ROOM_JOIN_TIP) {
                    return new JoinMiniWorldAttachment(first, second);
                } else if (second == CustomAttachment.CUSTOM_MSG_GROUP_CHAT_ROOM_NOTIFY) {
                    return new OpenAudioPartyAttachment(first, second);
                }
                return new CustomAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_WORLD_DYNAMIC:
                // Share and publish both use WorldDynamicAttachment, and any other second is a
                // DynamicSysAttachment.
                if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_WORLD_DYNAMIC_SHARE
                        || second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_WORLD_DYNAMIC_PUBLISH) {
                    return new WorldDynamicAttachment(first, second);
                }
                return new DynamicSysAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_ACTIVITY:
                return new ActivityTimerAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_PUBLIC_SCREEN:
                return new WelcomeAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_RED_PACKAGE:
                // The room-message sub-type has its own class, and any other second is a
                // RedPackageAttachment.
                if (second == CustomAttachment.CUSTOM_MSG_SUB_RED_PACKAGE_RECEIVE_ROOM_MSG) {
                    return new RedPackageRoomMsgAttachment(first, second);
                }
                return new RedPackageAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_LUCKY_GIFT:
                return new RoomReceivedLuckyGiftAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_NEWBIE:
                return new NewbieHelloAttachment(first, second);
            case CustomAttachment.CUSTOM_MESS_TAROT:
                return new TarotAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_DATING:
                // The publish result holds a list under datingNotifyInfos, while other seconds
                // hold a single info under datingNotifyInfo.
                if (second == CustomAttachment.CUSTOM_MSG_SUB_DATING_PUBLISH_RESULT) {
                    return new DatingPublishAttachment(first, second);
                }
                return new DatingAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_DATING_All:
                return new DatingAllNotifyAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_CHAT_HINT:
                return new ChatHintAttachment(first, second);
            // These are two separate constants and two separate classes whose names differ only in
            // case: RoomPKAttachment from this package and RoomPkAttachment from
            // room.pk.attachment. Keep each constant paired with its own class.
            case CustomAttachment.CUSTOM_MSG_ROOM_PK:
                return new RoomPKAttachment(first, second);
            case CustomAttachment.CUSTOM_MESS_HEAD_ROOM_PK:
                return new RoomPkAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_GIFT_COMPOUND:
                return new GiftCompoundAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_DRAW_GIFT_EFFECT:
                return new DrawGiftAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_WISH_LIST:
                return new WishListAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_FAIRY:
                // Send and ask-for share FairySendAttachment, and any other second is a
                // FairyMsgAttachment.
                if (second == CustomAttachment.CUSTOM_MSG_SUB_FAIRY_SEND
                        || second == CustomAttachment.CUSTOM_MSG_SUB_FAIRY_ASK_FOR) {
                    return new FairySendAttachment(first, second);
                }
                return new FairyMsgAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_LOTTERY:
                return new LotteryAttachment(first, second);
            case CustomAttachment.CUSTOM_MSG_FIRST_CHARGE:
                return new FirstChargeAttachment(first, second);
            // An unknown first number still yields an object that keeps first, second and data, so
            // nothing is lost for later handling.
            default:
                return new CustomAttachment(first, second);
        }
    }
}
