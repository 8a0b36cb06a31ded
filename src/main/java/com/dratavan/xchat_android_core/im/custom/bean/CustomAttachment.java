/*
 * Base attachment for custom instant messages on the NIM SDK: each message is keyed by a header
 * code (first) and a subtype code (second) and carries an optional JSON payload in data. Outgoing
 * messages go through toJson, which asks the packData hook for the payload, stores it in data and
 * passes both codes and the payload to CustomAttachParser.packData. Incoming payloads go through
 * fromJson, which drops null input and otherwise hands the object to the parseData hook. Both
 * hooks do nothing in this class, so subclasses supply the real payload handling. The int
 * constants name the header and subtype codes, mostly built as header digits followed by one or
 * more subtype digits.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.dratavan.xchat_android_core.noble.NobleInfo;

/**
 * State is plain mutable fields with no synchronisation: first, second and data can all be changed
 * through the setters, and every toJson call overwrites data.
 */
public class CustomAttachment implements MsgAttachment {

    /**
     * 自定义消息的二级协议
     *
     * ${一级协议}{二级类型} 通过组合第一级协议和第二级类型实现
     */
    public static final int ANCHOR_ROOM_AUDIENCE_UPMIC = 83;

    /**
     * Car header 15; its subtypes 151 and 159 are 15 followed by one digit.
     */
    public static final int CUSTOM_MESS_HEAD_CAR = 15;

    /**
     * Noble header 14; subtypes 141, 142, 143, 145, 146, 148 and 149 follow it, as do the
     * HEADER-named values 144 and 147.
     */
    public static final int CUSTOM_MESS_HEAD_NOBLE = 14;

    /**
     * Room PK header 31, with subtypes 311 to 318 (31 followed by 1 to 8).
     */
    public static final int CUSTOM_MESS_HEAD_ROOM_PK = 31;
    public static final int CUSTOM_MESS_SUB_CAR_ENTER_ROOM = 159;
    public static final int CUSTOM_MESS_SUB_CAR_EXPIRE = 151;
    public static final int CUSTOM_MESS_SUB_GOODNUM_OK = 146;
    public static final int CUSTOM_MESS_SUB_HADEXPIRE = 145;
    public static final int CUSTOM_MESS_SUB_OPENNOBLE = 142;
    public static final int CUSTOM_MESS_SUB_RECOM_ROOM = 149;
    public static final int CUSTOM_MESS_SUB_RENEWNOBLE = 143;
    public static final int CUSTOM_MESS_SUB_ROOM_INCOME = 148;
    public static final int CUSTOM_MESS_SUB_ROOM_PK_EMPTY = 312;
    public static final int CUSTOM_MESS_SUB_ROOM_PK_INVITE = 318;
    public static final int CUSTOM_MESS_SUB_ROOM_PK_MODE_CLOSE = 314;
    public static final int CUSTOM_MESS_SUB_ROOM_PK_MODE_OPEN = 313;
    public static final int CUSTOM_MESS_SUB_ROOM_PK_MODE_START = 315;
    public static final int CUSTOM_MESS_SUB_ROOM_PK_NON_EMPTY = 311;
    public static final int CUSTOM_MESS_SUB_ROOM_PK_RESULT = 316;
    public static final int CUSTOM_MESS_SUB_ROOM_PK_RE_START = 317;
    public static final int CUSTOM_MESS_SUB_ROOM_WELCOME = 141;
    /**
     * Holds 32, the same value as CUSTOM_MSG_MODULE_HALL, so comparing first against either
     * constant matches both.
     */
    public static final int CUSTOM_MSG_ALL_SERVICE_GIFT = 32;
    public static final int CUSTOM_MSG_ASSISTANT_COMMON_MSG = 191;

    /**
     * Assistant header 19; its one subtype is 191.
     */
    public static final int CUSTOM_MSG_ASSISTANT_MSG = 19;
    /**
     * Box header 26, with subtypes 261 to 265.
     */
    public static final int CUSTOM_MSG_BOX = 26;
    public static final int CUSTOM_MSG_CHARM_LEVEL_UP = 242;
    /**
     * Chatter box header 44, with subtypes 441, 442 and 443.
     */
    public static final int CUSTOM_MSG_CHATTER_BOX = 44;
    public static final int CUSTOM_MSG_CHATTER_BOX_ASK = 441;
    public static final int CUSTOM_MSG_CHATTER_BOX_DROP = 442;
    public static final int CUSTOM_MSG_CHATTER_BOX_INIT = 443;
    public static final int CUSTOM_MSG_CHAT_HINT = 75;
    public static final int CUSTOM_MSG_DATING = 72;
    public static final int CUSTOM_MSG_DATING_All = 73;
    /**
     * Dragon bar header 25; start, end, cancel and runaway are 251 to 254.
     */
    public static final int CUSTOM_MSG_DRAGON_BAR = 25;
    public static final int CUSTOM_MSG_DRAGON_BAR_CANCEL = 253;
    public static final int CUSTOM_MSG_DRAGON_BAR_END = 252;
    public static final int CUSTOM_MSG_DRAGON_BAR_RUNAWAY = 254;
    public static final int CUSTOM_MSG_DRAGON_BAR_START = 251;

    /**
     * Header 94; its subtype CUSTOM_MSG_SUB_TYPE_DRAW_GIFT_EFFECT is 941.
     */
    public static final int CUSTOM_MSG_DRAW_GIFT_EFFECT = 94;
    public static final int CUSTOM_MSG_EXPER_LEVEL_UP = 241;
    public static final int CUSTOM_MSG_EXPER_LEVEL_UP_NOTICE = 243;
    /**
     * Header 97 takes two-digit subtypes: 9701 and 9702, then the groups 9711 to 9715, 9721 to
     * 9723 and 9731 to 9733.
     */
    public static final int CUSTOM_MSG_FAIRY = 97;
    public static final int CUSTOM_MSG_FIRST_CHARGE = 76;
    /**
     * Game header 33, with subtypes 331 to 338.
     */
    public static final int CUSTOM_MSG_GAME = 33;
    public static final int CUSTOM_MSG_GAME_AI_ENTER = 338;
    public static final int CUSTOM_MSG_GAME_CANCEL_PREPARE = 335;
    public static final int CUSTOM_MSG_GAME_CLOSE = 337;
    public static final int CUSTOM_MSG_GAME_END = 334;
    public static final int CUSTOM_MSG_GAME_OPEN = 336;
    public static final int CUSTOM_MSG_GAME_PREPARE = 332;
    /**
     * Header 37; accept is 371 and cancel is 372.
     */
    public static final int CUSTOM_MSG_GAME_RESPOND = 37;
    public static final int CUSTOM_MSG_GAME_RESPOND_ACCEPT = 371;
    public static final int CUSTOM_MSG_GAME_RESPOND_CANCEL = 372;
    public static final int CUSTOM_MSG_GAME_SELECT = 331;
    public static final int CUSTOM_MSG_GAME_START = 333;
    /**
     * 礼物合成
     */
    public static final int CUSTOM_MSG_GIFT_COMPOUND = 93;
    /**
     * 语聊房群聊
     */
    public static final int CUSTOM_MSG_GROUP_CHAT_MEMBER_COUNT = 461;
    /**
     * The group chat values 461 to 465 and the room follow values 466 to 468 all start with 46,
     * the value of CUSTOM_MSG_MINI_WORLD.
     */
    public static final int CUSTOM_MSG_GROUP_CHAT_ROOM_JOIN_TIP = 464;
    public static final int CUSTOM_MSG_GROUP_CHAT_ROOM_NOTIFY = 463;
    public static final int CUSTOM_MSG_GROUP_CHAT_TOPIC = 462;
    public static final int CUSTOM_MSG_GROUP_ROOM_JOIN_NOTICE = 465;
    /**
     * Header 49; CUSTOM_MSG_SUB_TYPE_PUSH_APP_TO_UPDATE is 491.
     */
    public static final int CUSTOM_MSG_HEADER_ALL_SERVICE_PUSH = 49;
    /**
     * Header 23, with text 231 and approval 232; the V2 header 57 below pairs with 571 and 572 in
     * the same way.
     */
    public static final int CUSTOM_MSG_HEADER_COMMON_SYSTEM_MSG = 23;
    public static final int CUSTOM_MSG_HEADER_COMMON_SYSTEM_MSG_V2 = 57;

    /**
     * Header 48; its subtype CUSTOM_MSG_SUB_PM_ROOM_LIMIT_TIME is 481.
     */
    public static final int CUSTOM_MSG_HEADER_PM_ROOM_LIMIT = 48;
    /**
     * 账户变动通知
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_ACCOUNT = 5;

    /**
     * Header 53; CUSTOM_MSG_SUB_TYPE_ACTIVITY_TIMER is 531.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_ACTIVITY = 53;

    /**
     * 房间拍卖通知类型
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_AUCTION = 1;

    /**
     * Header 58; CUSTOM_MSG_SUB_TYPE_FIRST_RECHARGE_SUCCESS is 581.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_COMMON_SYS_NOTICATION = 58;

    public static final int CUSTOM_MSG_HEADER_TYPE_FACE = 9;

    /**
     * Header 59; the follow-success subtype is 591.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_FOLLOW_ROOM = 59;

    /**
     * Gift header 3; CUSTOM_MSG_SUB_TYPE_SEND_GIFT (31) and CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_GIFT
     * (34) are 3 followed by one digit.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_GIFT = 3;

    /**
     * Although its name says HEADER, 147 follows the subtype pattern of header 14 (14 then 7), as
     * CUSTOM_MSG_HEADER_TYPE_NOBLE_END (144) does.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_GOOD_NUMBER_INACTIVE = 147;

    /**
     * Header 18; kick-room is 181 and add-black is 182.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_KICK_MIC = 18;
    /**
     * 房间抽奖
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_LOTTERY = 13;
    /**
     * Header 21; send and receive are 211 and 212.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_LUCKY_MONEY = 21;
    /**
     * Header 17; 171 and the CUSTOM_NOTI_SUB_GAME values 172 to 174 all start with 17.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_MONSTER_HUNTING = 17;
    /**
     * Multi-gift header 12, with subtypes 121, 123, 124 and 125.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_MULTI_GIFT = 12;

    /**
     * 贵族通知消息
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_NOBLE_END = 144;

    /**
     * 房间消息通知
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_NOTICE = 10;
    public static final int CUSTOM_MSG_HEADER_TYPE_OPEN_ROOM_NOTI = 6;
    /**
     * Header 11; CUSTOM_MSG_SUB_TYPE_PACKET_FIRST is 111.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_PACKET = 11;

    /**
     * Header 56; the welcome subtype is 561.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_PUBLIC_SCREEN = 56;

    public static final int CUSTOM_MSG_HEADER_TYPE_QUEUE = 8;

    /**
     * 排麦邀请及接受
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_QUEUE_INVITE = 81;
    /**
     * 排麦踢人通知
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_QUEUE_KICK = 82;
    /**
     * 房间提示消息
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_ROOM_TIP = 2;
    /**
     * Magic header 16; single, multi and batch are 161 to 163.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_SEND_MAGIC = 16;
    /**
     * Header 22; the share subtypes 221, 222, 223 and 225 start with 22.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_SHARE_IN_APP = 22;
    /**
     * Super admin header 50, with subtypes 501 to 508.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_SUPER_ADMIN = 50;

    /**
     * 来访房间通知
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_VISITOR = 78;

    /**
     * 世界动态
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_WORLD_DYNAMIC = 52;
    /**
     * Header 51; CUSTOM_MSG_SHIFT_OUT is its subtype 511.
     */
    public static final int CUSTOM_MSG_HEAD_SHIFT_OUT = 51;
    /**
     * Header 35, subtype 351; header 36 below has subtypes 361 and 362.
     */
    public static final int CUSTOM_MSG_IM_GAME = 35;
    public static final int CUSTOM_MSG_IM_REQUST_GAME = 351;
    public static final int CUSTOM_MSG_IM_TIP = 36;
    public static final int CUSTOM_MSG_IM_TIP_CANCEL = 361;
    public static final int CUSTOM_MSG_IM_TIP_RESULT = 362;
    /**
     * KTV header 27, with subtypes 271 to 279 and 2710 to 2712; as a whole int, 2710 reads as 27
     * then 10, not 271 then 0.
     */
    public static final int CUSTOM_MSG_KTV = 27;
    /**
     * Header 43; its notice subtype is 431.
     */
    public static final int CUSTOM_MSG_LEAVE_MODE = 43;
    public static final int CUSTOM_MSG_LEAVE_MODE_NOTICE = 431;
    /**
     * Level header 24; experience, charm and notice are 241, 242 and 243.
     */
    public static final int CUSTOM_MSG_LEVEL_UP = 24;

    /**
     * Header 61 with subtypes 610 and 611, so a subtype number may begin with 0.
     */
    public static final int CUSTOM_MSG_LUCKY_GIFT = 61;
    public static final int CUSTOM_MSG_LUCKY_GIFT_ROOM_NOTIFY = 610;
    public static final int CUSTOM_MSG_LUCKY_GIFT_SERVER_NOTIFY = 611;
    /**
     * Mentoring header 34, with subtypes 341 to 349 and 3410 to 3414.
     */
    public static final int CUSTOM_MSG_MENTORING_RELATIONSHIP = 34;
    public static final int CUSTOM_MSG_MINI_WORLD = 46;

    /**
     * Same value, 32, as CUSTOM_MSG_ALL_SERVICE_GIFT; the hall subtypes 321 to 325 start with it.
     */
    public static final int CUSTOM_MSG_MODULE_HALL = 32;

    /**
     * Header 62; its subtype CUSTOM_MSG_RECEIV_NEWBIE_HELLO is 621.
     */
    public static final int CUSTOM_MSG_NEWBIE = 62;
    /**
     * Public chat hall header 28, with subtypes 281 to 285.
     */
    public static final int CUSTOM_MSG_PUBLIC_CHAT_HALL = 28;
    public static final int CUSTOM_MSG_PUSH_NOTIFIFICATION = 70;
    /**
     * Holds 82, the same value as CUSTOM_MSG_HEADER_TYPE_QUEUE_KICK; the puzzle subtypes are 821
     * to 823.
     */
    public static final int CUSTOM_MSG_PUZZLE = 82;
    /**
     * Queuing mic header 30, with subtypes 301 to 307.
     */
    public static final int CUSTOM_MSG_QUEUING_MIC = 30;
    /**
     * Holds 81, the same value as CUSTOM_MSG_HEADER_TYPE_QUEUE_INVITE; the radish subtypes are 811
     * to 815.
     */
    public static final int CUSTOM_MSG_RADISH = 81;
    public static final int CUSTOM_MSG_RECEIV_NEWBIE_HELLO = 621;
    /**
     * 红包
     */
    public static final int CUSTOM_MSG_RED_PACKAGE = 60;
    public static final int CUSTOM_MSG_ROOM_FOLLOW = 466;
    public static final int CUSTOM_MSG_ROOM_FOLLOW_2 = 467;
    public static final int CUSTOM_MSG_ROOM_FOLLOW_SUCCESS = 468;


    /**
     * Header 42; CUSTOM_MSG_SUB_GIFT_VALUE_SYNC is 421.
     */
    public static final int CUSTOM_MSG_ROOM_GIFT_VALUE = 42;
    /**
     * PK header 84: room PK subtypes 841 to 846, and single-room PK subtypes 847 to 849 and 8410
     * to 8416.
     */
    public static final int CUSTOM_MSG_ROOM_PK = 84;
    /**
     * 分享相关：分享到家族
     */
    public static final int CUSTOM_MSG_SHARE_FAMILY = 222;

    public static final int CUSTOM_MSG_SHARE_MINI_WORLD = 225;
    /**
     * 分享相关：分享到语聊房
     */
    public static final int CUSTOM_MSG_SHARE_ROOM = 221;
    /**
     * 分享相关：分享到队伍
     */
    public static final int CUSTOM_MSG_SHARE_TEAM = 223;
    public static final int CUSTOM_MSG_SHIFT_OUT = 511;
    /**
     * Header 41; its subtypes are 411, 412 and 413.
     */
    public static final int CUSTOM_MSG_SIGN_IN = 41;
    /**
     * Header 89; the top-rank subtype is 891.
     */
    public static final int CUSTOM_MSG_SINGLE_ROOM_RANK = 89;
    public static final int CUSTOM_MSG_SUB_BOX_ALL_ROOM = 263;
    public static final int CUSTOM_MSG_SUB_BOX_ALL_ROOM_NOTIFY = 264;
    public static final int CUSTOM_MSG_SUB_BOX_ALL_ROOM_NOTIFY_BY_SVGA = 265;
    public static final int CUSTOM_MSG_SUB_BOX_IN_ROOM = 262;
    public static final int CUSTOM_MSG_SUB_BOX_ME = 261;
    public static final int CUSTOM_MSG_SUB_CARVE_UP_GOLD_SECOND_LEVEL = 412;

    public static final int CUSTOM_MSG_SUB_CARVE_UP_GOLD_THIRD_LEVEL = 413;
    public static final int CUSTOM_MSG_SUB_CHAT_HINT = 751;
    public static final int CUSTOM_MSG_SUB_CONVERT_L1 = 9731;
    public static final int CUSTOM_MSG_SUB_CONVERT_L2 = 9732;
    public static final int CUSTOM_MSG_SUB_CONVERT_L3 = 9733;
    public static final int CUSTOM_MSG_SUB_DATING_Al_NOTIFY = 731;
    public static final int CUSTOM_MSG_SUB_DATING_PUBLISH_HEART = 724;
    public static final int CUSTOM_MSG_SUB_DATING_PUBLISH_LIKE = 723;
    public static final int CUSTOM_MSG_SUB_DATING_PUBLISH_RESULT = 722;
    public static final int CUSTOM_MSG_SUB_DATING_SELECT = 721;
    public static final int CUSTOM_MSG_SUB_DRAW_BALL_L1 = 9721;
    public static final int CUSTOM_MSG_SUB_DRAW_BALL_L2 = 9722;
    public static final int CUSTOM_MSG_SUB_DRAW_BALL_L3 = 9723;
    public static final int CUSTOM_MSG_SUB_DRAW_GIFT_L1 = 9711;
    public static final int CUSTOM_MSG_SUB_DRAW_GIFT_L2 = 9712;
    public static final int CUSTOM_MSG_SUB_DRAW_GIFT_L3 = 9713;
    public static final int CUSTOM_MSG_SUB_DRAW_GIFT_L4 = 9714;
    public static final int CUSTOM_MSG_SUB_DRAW_GIFT_L5 = 9715;
    public static final int CUSTOM_MSG_SUB_FAIRY_ASK_FOR = 9702;
    public static final int CUSTOM_MSG_SUB_FAIRY_SEND = 9701;

    public static final int CUSTOM_MSG_SUB_FIRST_CHARGE_PRIZE = 761;
    public static final int CUSTOM_MSG_SUB_GIFT_COMPOUND = 931;
    /**
     * 同步值
     */
    public static final int CUSTOM_MSG_SUB_GIFT_VALUE_SYNC = 421;
    public static final int CUSTOM_MSG_SUB_HALL_APPLY_EXIT = 323;
    public static final int CUSTOM_MSG_SUB_HALL_APPLY_JOIN = 321;
    public static final int CUSTOM_MSG_SUB_HALL_MANAGER_INVITE = 322;
    public static final int CUSTOM_MSG_SUB_HALL_NOTICE = 324;
    public static final int CUSTOM_MSG_SUB_HALL_TO_BE_OWNER = 325;
    /**
     * 跳转签到
     */
    public static final int CUSTOM_MSG_SUB_JUMP_SIGN_IN_ACTIVITY = 411;
    public static final int CUSTOM_MSG_SUB_KTV_ADD = 271;
    public static final int CUSTOM_MSG_SUB_KTV_CLOSE = 2711;
    public static final int CUSTOM_MSG_SUB_KTV_CONTINUE = 278;
    public static final int CUSTOM_MSG_SUB_KTV_DELETE = 272;
    public static final int CUSTOM_MSG_SUB_KTV_DELETE_USER_ALL = 273;
    public static final int CUSTOM_MSG_SUB_KTV_END = 276;
    public static final int CUSTOM_MSG_SUB_KTV_FINISH = 2710;
    public static final int CUSTOM_MSG_SUB_KTV_OPEN = 2712;
    public static final int CUSTOM_MSG_SUB_KTV_STOP = 277;
    public static final int CUSTOM_MSG_SUB_KTV_SWITCH = 279;
    public static final int CUSTOM_MSG_SUB_KTV_SWITCH_NO_SEND = 274;
    public static final int CUSTOM_MSG_SUB_KTV_TOP = 275;
    public static final int CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_GRAB_APPRENTICES = 3414;
    public static final int CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_FAIL_TIPS = 3412;
    public static final int CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_FOUR_APPRENTICE = 349;
    public static final int CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_FOUR_MASTER = 348;
    public static final int CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_ONE_APPRENTICE = 342;
    public static final int CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_ONE_MASTER = 341;
    public static final int CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_ONE_MASTER_TIPS = 3411;
    public static final int CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_ONE_TIPS = 343;
    public static final int CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_RESULT = 3410;
    public static final int CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_SHARE_ROOM = 3413;
    public static final int CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_THREE_APPRENTICE = 347;
    public static final int CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_THREE_MASTER = 346;
    public static final int CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_TWO_APPRENTICE = 345;
    public static final int CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_TWO_MASTER = 344;
    public static final int CUSTOM_MSG_SUB_PM_ROOM_LIMIT_TIME = 481;
    public static final int CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_AIT = 282;
    public static final int CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_AIT_ME = 284;
    public static final int CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_FULL_SCREEN = 283;

    public static final int CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_GAME = 285;
    public static final int CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_GIFT = 281;

    public static final int CUSTOM_MSG_SUB_PUSH_NOTIFICATION_IN_ROOM = 701;
    public static final int CUSTOM_MSG_SUB_PUZZLE_ANWSER = 822;
    public static final int CUSTOM_MSG_SUB_PUZZLE_CLOSE = 823;
    public static final int CUSTOM_MSG_SUB_PUZZLE_START = 821;
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_EMPTY = 302;
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_FREE_MIC_CLOSE = 306;
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_FREE_MIC_OPEN = 305;
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_MODE_CLOSE = 304;
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_MODE_OPEN = 303;

    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_NON_EMPTY = 301;
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_UP_MIC = 307;

    public static final int CUSTOM_MSG_SUB_RADISH_ALL_ROOM = 813;
    public static final int CUSTOM_MSG_SUB_RADISH_ALL_ROOM_NOTIFY = 814;
    public static final int CUSTOM_MSG_SUB_RADISH_ALL_ROOM_NOTIFY_BY_SVGA = 815;
    public static final int CUSTOM_MSG_SUB_RADISH_IN_ROOM = 812;
    public static final int CUSTOM_MSG_SUB_RADISH_ME = 811;

    /**
     * 红包
     */
    public static final int CUSTOM_MSG_SUB_RED_PACKAGE_RECEIVE_ALL_DIAMOND = 604;
    public static final int CUSTOM_MSG_SUB_RED_PACKAGE_RECEIVE_ROOM_DIAMOND = 602;
    public static final int CUSTOM_MSG_SUB_RED_PACKAGE_RECEIVE_ROOM_MSG = 605;

    public static final int CUSTOM_MSG_SUB_ROOM_PK_ACCEPT = 843;
    public static final int CUSTOM_MSG_SUB_ROOM_PK_FINISH = 845;
    public static final int CUSTOM_MSG_SUB_ROOM_PK_INVITE = 841;
    public static final int CUSTOM_MSG_SUB_ROOM_PK_NOTIFY = 846;
    public static final int CUSTOM_MSG_SUB_ROOM_PK_REFUSE = 842;
    public static final int CUSTOM_MSG_SUB_ROOM_PK_UPDATE = 844;

    public static final int CUSTOM_MSG_SUB_SINGLE_ROOM_PK_ACCEPT = 849;
    public static final int CUSTOM_MSG_SUB_SINGLE_ROOM_PK_FINISH = 8413;
    public static final int CUSTOM_MSG_SUB_SINGLE_ROOM_PK_INVITE = 847;

    public static final int CUSTOM_MSG_SUB_SINGLE_ROOM_PK_MATCH_TIMEOUT = 8415;

    public static final int CUSTOM_MSG_SUB_SINGLE_ROOM_PK_MUTE_MIC = 8416;
    public static final int CUSTOM_MSG_SUB_SINGLE_ROOM_PK_NOTIFY = 8412;
    public static final int CUSTOM_MSG_SUB_SINGLE_ROOM_PK_REFUSE = 848;
    public static final int CUSTOM_MSG_SUB_SINGLE_ROOM_PK_RESULT = 8411;
    public static final int CUSTOM_MSG_SUB_SINGLE_ROOM_PK_UPDATE = 8410;
    public static final int CUSTOM_MSG_SUB_SINGLE_ROOM_RANK_TOP = 891;
    public static final int CUSTOM_MSG_SUB_TYPE_ACTIVITY_TIMER = 531;
    /**
     * Auction header 1, so start, finish and update are 11, 12 and 13.
     */
    public static final int CUSTOM_MSG_SUB_TYPE_AUCTION_FINISH = 12;
    public static final int CUSTOM_MSG_SUB_TYPE_AUCTION_START = 11;
    public static final int CUSTOM_MSG_SUB_TYPE_AUCTION_UPDATE = 13;
    public static final int CUSTOM_MSG_SUB_TYPE_BATCH_SEND_GIFT = 123;
    public static final int CUSTOM_MSG_SUB_TYPE_BATCH_SEND_MAGIC = 163;
    public static final int CUSTOM_MSG_SUB_TYPE_COMMON_SYSTEM_MSG_APPROVAL = 232;
    public static final int CUSTOM_MSG_SUB_TYPE_COMMON_SYSTEM_MSG_TEXT = 231;
    public static final int CUSTOM_MSG_SUB_TYPE_COMMON_SYSTEM_MSG_V2_APPROVAL = 572;
    public static final int CUSTOM_MSG_SUB_TYPE_COMMON_SYSTEM_MSG_V2_TEXT = 571;
    public static final int CUSTOM_MSG_SUB_TYPE_DRAW_GIFT_EFFECT = 941;
    public static final int CUSTOM_MSG_SUB_TYPE_FACE_SEND = 91;
    public static final int CUSTOM_MSG_SUB_TYPE_FIRST_RECHARGE_SUCCESS = 581;

    /**
     * 房间关注成功
     */
    public static final int CUSTOM_MSG_SUB_TYPE_FOLLOW_ROOM_SUCCESS = 591;
    public static final int CUSTOM_MSG_SUB_TYPE_MONSTER_HUNTING = 171;

    public static final int CUSTOM_MSG_SUB_TYPE_NOTI_LOTTERY = 131;

    public static final int CUSTOM_MSG_SUB_TYPE_PACKET_FIRST = 111;
    public static final int CUSTOM_MSG_SUB_TYPE_PUBLIC_SCREEN_WELCOME = 561;
    public static final int CUSTOM_MSG_SUB_TYPE_PUSH_APP_TO_UPDATE = 491;
    public static final int CUSTOM_MSG_SUB_TYPE_RECEIVE_LUCKY_MONEY = 212;
    /**
     * Value 22 is header 2 then subtype 2, and it equals CUSTOM_MSG_HEADER_TYPE_SHARE_IN_APP.
     */
    public static final int CUSTOM_MSG_SUB_TYPE_ROOM_TIP_ATTENTION_ROOM_OWNER = 22;
    public static final int CUSTOM_MSG_SUB_TYPE_ROOM_TIP_SHARE_ROOM = 21;
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_ADD_BLACK = 182;
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_ALL_MIC_LUCKY_GIFT = 125;
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_GIFT = 31;
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_KICK_ROOM = 181;
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_GIFT = 34;
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_MONEY = 211;
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_MULTI_GIFT = 121;
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_MULTI_LUCK_GIFT = 124;
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_MULTI_MAGIC = 162;
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_SINGLE_MAGIC = 161;

    public static final int CUSTOM_MSG_SUB_TYPE_SUPER_ADMIN_KICK_DOWN_MIC = 505;

    public static final int CUSTOM_MSG_SUB_TYPE_SUPER_ADMIN_KICK_OUT_ADMIN = 508;
    public static final int CUSTOM_MSG_SUB_TYPE_SUPER_ADMIN_KICK_OUT_ROOM = 507;

    public static final int CUSTOM_MSG_SUB_TYPE_SUPER_ADMIN_LOCK_MIC = 503;
    public static final int CUSTOM_MSG_SUB_TYPE_SUPER_ADMIN_MARK_BLACK = 506;
    public static final int CUSTOM_MSG_SUB_TYPE_SUPER_ADMIN_MUTE_MIC = 504;
    public static final int CUSTOM_MSG_SUB_TYPE_SUPER_ADMIN_REMOVE_CP_ROOM_LIMIT = 501;
    public static final int CUSTOM_MSG_SUB_TYPE_SUPER_ADMIN_REMOVE_ROOM_PWD = 502;

    /**
     * 来访未读提示
     */
    public static final int CUSTOM_MSG_SUB_TYPE_VISITOR_UNREAD = 781;
    /**
     * 世界动态
     */
    public static final int CUSTOM_MSG_SUB_TYPE_WORLD_DYNAMIC_PUBLISH = 525;
    public static final int CUSTOM_MSG_SUB_TYPE_WORLD_DYNAMIC_SHARE = 524;
    /**
     * 动态
     */
    public static final int CUSTOM_DYNAMTC_BAN_DELETE = CUSTOM_MSG_HEADER_TYPE_WORLD_DYNAMIC * 10 + 2;
    /**
     * 审核通过
     */
    public static final int CUSTOM_DYNAMTC_PASS = CUSTOM_MSG_HEADER_TYPE_WORLD_DYNAMIC * 10 + 3;
    /**
     * 动态，新消息数
     */
    public static final int CUSTOM_DYNAMTC_UNREADCOUNT = CUSTOM_MSG_HEADER_TYPE_WORLD_DYNAMIC * 10 + 1;
    /**
     * Header 71; the success subtype is 711.
     */
    public static final int CUSTOM_MESS_TAROT = 71;
    public static final int CUSTOM_MESS_TAROT_SUCCESS = 711;
    /**
     * Room info header 20, with subtypes 201 to 206.
     */
    public static final int CUSTOM_MSG_UPDATE_ROOM_INFO = 20;
    public static final int CUSTOM_MSG_UPDATE_ROOM_INFO_AUDIO = 202;
    public static final int CUSTOM_MSG_UPDATE_ROOM_INFO_CLEAN_SCREEN = 206;
    public static final int CUSTOM_MSG_UPDATE_ROOM_INFO_CLOSE_REDPACKAGE = 205;
    public static final int CUSTOM_MSG_UPDATE_ROOM_INFO_CLOSE_SCREEN = 203;
    public static final int CUSTOM_MSG_UPDATE_ROOM_INFO_GIFT = 201;
    public static final int CUSTOM_MSG_UPDATE_ROOM_INFO_NOTICE = 204;
    /**
     * Voice bottle header 45, with subtypes 451 to 454.
     */
    public static final int CUSTOM_MSG_VOICE_BOTTLE_HEAD = 45;
    public static final int CUSTOM_MSG_VOICE_BOTTLE_SUB_HEART = 454;
    public static final int CUSTOM_MSG_VOICE_BOTTLE_SUB_HELLO = 451;
    public static final int CUSTOM_MSG_VOICE_BOTTLE_SUB_TO_RECORDING = 452;
    public static final int CUSTOM_MSG_VOICE_BOTTLE_SUB_tO_MATCHING = 453;
    /**
     * Wish list header 95, with subtypes 951 to 955.
     */
    public static final int CUSTOM_MSG_WISH_LIST = 95;
    public static final int CUSTOM_MSG_WISH_LIST_CELEBRATE = 953;
    public static final int CUSTOM_MSG_WISH_LIST_CLOSE = 955;
    public static final int CUSTOM_MSG_WISH_LIST_FINISH = 952;
    public static final int CUSTOM_MSG_WISH_LIST_OPEN = 951;
    public static final int CUSTOM_MSG_WISH_LIST_UPDATE = 954;

    public static final int CUSTOM_NOTI_SUB_GAME_END = 172;
    public static final int CUSTOM_NOTI_SUB_GAME_RESULT = 173;
    public static final int CUSTOM_NOTI_SUB_GAME_ATTACK = 174;

    /**
     * Header code. Nothing here checks it against the constants, so any int is accepted and
     * packed.
     */
    protected int first;
    /**
     * Subtype code, which usually repeats the header digits as its prefix, for example 31 for gift
     * header 3.
     */
    protected int second;
    /**
     * Payload last returned by packData during toJson, or given through setData; fromJson does not
     * write it.
     */
    protected JSONObject data;

    /**
     * Only read by toString in this class and never assigned here, so it stays null unless a
     * subclass sets it.
     */
    protected NobleInfo mNobleInfo;

    /**
     * Leaves first and second at 0 and data null; a toJson call before the setters run packs codes
     * 0 and 0.
     */
    public CustomAttachment() {
    }

    /**
     * Example: new CustomAttachment(CUSTOM_MSG_HEADER_TYPE_GIFT, CUSTOM_MSG_SUB_TYPE_SEND_GIFT)
     * gives first 3 and second 31.
     */
    public CustomAttachment(int first, int second) {
        this.first = first;
        this.second = second;
    }

    /**
     * A null payload is ignored, so parseData never sees null. The payload is not stored in data;
     * subclasses read it in parseData.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    /**
     * Hook for incoming payloads; the base version ignores the object.
     */
    protected void parseData(JSONObject data) {
    }

    public JSONObject getData() {
        return data;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    /**
     * The value set here lasts only until the next toJson, which replaces it with the result of
     * packData.
     */
    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * The boolean from the MsgAttachment interface is ignored. Each call reruns packData, so the
     * output reflects the subclass fields at call time.
     */
    @Override
    public String toJson(boolean b) {
        JSONObject data = packData();
        // Caching the packed payload lets getData and toString show what was last sent.
        setData(data);
        // The two codes and the payload are passed to CustomAttachParser's static packData, which
        // builds the returned string.
        return CustomAttachParser.packData(first, second, data);
    }

    /**
     * Payload hook for outgoing messages; the base returns null, so after toJson data is null for
     * a plain CustomAttachment.
     */
    protected JSONObject packData() {
        return null;
    }

    protected JSONArray packArray() {
        return null;
    }

    @Override
    public String toString() {
        // Shows data as it was after the last toJson or setData, which is not necessarily the
        // state of the subclass fields.
        return "CustomAttachment{" +
                "first=" + first +
                ", second=" + second +
                ", data=" + data +
                ", mNobleInfo=" + mNobleInfo +
                '}';
    }
}
