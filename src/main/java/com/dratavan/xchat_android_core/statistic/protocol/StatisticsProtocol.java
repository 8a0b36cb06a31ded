/*
 * Defines a fixed catalogue of analytics event identifiers as a nested enum in which every
 * constant stores one string. Code that records an event picks a constant and calls getName to get
 * that string. The enum holds no counters, timestamps or parameters, so any value tied to an event
 * must travel beside the string. All strings are set when the enum class is initialised and are
 * not changed afterwards, so there is no call order to respect beyond referring to a constant.
 */
package com.dratavan.xchat_android_core.statistic.protocol;

/**
 * Outer holder with no fields or methods of its own; it only gives the nested enum a qualified
 * name, so callers write StatisticsProtocol.Event.X. Nothing needs to construct it.
 */
public class StatisticsProtocol {

    /**
     * A nested enum is implicitly static, so it is used without an instance of the outer class.
     * Each constant is a single shared instance created during class initialisation. Its ordinal
     * follows declaration order. Inserting a constant in the middle shifts the ordinal of every
     * later one, which matters to anything that stores or compares ordinals rather than getName
     * strings.
     */
    public enum Event {
        /**
         * First constant, ordinal 0. Its string is camel-cased while most later strings use
         * underscores or hyphens. getName returns the literal unchanged and Java string comparison
         * is case-sensitive, so "openRoom" and "openroom" would be different identifiers.
         */
        EVENT_OPENROOM("openRoom"),//打开房间
        /**
         * Separate from EVENT_ENTER_ROOM_COUNT further down, which carries "room_into". The two
         * are distinct constants with distinct strings, so which one a caller chooses decides
         * which identifier is reported.
         */
        EVENT_ENTERROOM("enterRoom"),//进入房间
        /**
         * The string carries no prefix or namespace. Anything that matches on getName sees only
         * "complete", with no link to the room events above it.
         */
        EVENT_COMPLETE("complete"),//完成

        /**
         * The constant name and its string differ in word order and prefix.
         * EVENT_LOST_NETWORK.name() returns "EVENT_LOST_NETWORK", while getName() returns
         * "lost_network_event". To locate uses of a reported identifier, search for the constant,
         * not the string.
         */
        EVENT_LOST_NETWORK("lost_network_event"),
        /**
         * Here the string repeats the "event" word that the constant name starts with, so the
         * string still cannot be built from the constant name by a simple rule. Use getName rather
         * than transforming name().
         */
        EVENT_RECONNECTION_ROOM_CHAT("event_reconnection_room_chat"),
        /**
         * Constant name and string match except for case. USER_KICKED_EVENT.name() gives the
         * upper-case form and getName() gives "user_kicked_event". Use getName to get the reported
         * form.
         */
        USER_KICKED_EVENT("user_kicked_event"),

        /**
         * The login click constants share a "login_" string prefix, which keeps them apart from
         * the room events in any listing sorted by string.
         */
        EVENT_LOGIN_QQ_CLICK("login_qq_click"),
        /**
         * Differs from the previous constant only in the channel word of both the name and the
         * string, so swapping the two by mistake still compiles and produces a wrong but valid
         * identifier.
         */
        EVENT_LOGIN_WX_CLICK("login_wx_click"),
        /**
         * Same shape as the two constants above. The enum does nothing to stop a caller recording
         * more than one login click event for a single action.
         */
        EVENT_LOGIN_PHONE_CLICK("login_phone_click"),
        /**
         * The literal contains a space between two words. getName returns it exactly as written,
         * so anything that splits or matches identifiers on whitespace will treat it differently
         * from the underscore-only strings around it.
         */
        EVENT_LOGIN_PHONE_REGISTER_CLICK("login_phone register_click"),
        /*注册失败*/
        EVENT_LOGIN_REGISTRATION_FAILED_CLICK("login_registration_failed"),
        /*登录失败*/
        EVENT_LOGIN_FAILED_CLICK("login_failed"),
        /*修复登录成功*/
        EVENT_LOGIN_REPARI_SUCCESS_CLICK("login_repari_success_click"),

        /**
         * The strings in this group drop the "event_" part of the constant name. For example,
         * EVENT_EXCHANGE_CLICK.getName() is "exchange_click".
         */
        EVENT_EXCHANGE_CLICK("exchange_click"),//兑换按钮
        /**
         * The string keeps the "account_" word from the constant name but not the "EVENT_" prefix.
         * A maintainer should copy the literal from here rather than derive it.
         */
        EVENT_ACCOUNT_WITHDRAW_CLICK("account_withdraw_click"),//提现
        /**
         * Holds only the click identifier. Amounts or results of the action are not part of this
         * enum and must be sent separately by the caller.
         */
        EVENT_RECHARGE_CLICK("recharge_click"),//充值

        /**
         * Stands alone rather than in a group. Its string starts with "room_", like most in-room
         * constants in this enum.
         */
        EVENT_ROOM_INPUT_BOX_CLICK("room_input_box_click"),

        /**
         * The string's word order follows the constant name after removing the "EVENT_" prefix and
         * lower-casing.
         */
        EVENT_ROOM_SWITCH_KTV_CLICK("room_switch_ktv_click"),//切换KTV

        /**
         * Same derivation as the previous constant: "EVENT_" removed and lower-cased. Keeping that
         * match makes the constant easy to find from a reported string.
         */
        EVENT_ROOM_OPEN_PLATOON_CLICK("room_open_platoon_click"),//开通排麦

        /**
         * The string follows the same rule as the two constants above, so the reported identifier
         * can be read back to this constant by removing "EVENT_" and upper-casing.
         */
        EVENT_ROOM_CLOSE_GIFT_EFFECTS_CLICK("room_close_gift_effects_click"),//关闭礼物效果

        /**
         * Although the name and string describe a length of time, the constant stores only the
         * identifier string. Any duration must be measured and attached by the caller when it
         * reports this event.
         */
        EVENT_ROOM_LENGTH_OF_STAY_TIME("room_length_of_stay_time"),//房间停留时长

        /**
         * The string does not follow from the constant name: EVENT_USER_ON_MIC.getName() returns
         * "room_time_of_user_on_wheat". Like the previous constant, it carries only an identifier
         * and no measured value.
         */
        EVENT_USER_ON_MIC("room_time_of_user_on_wheat"),//用户在麦上的时长

        /**
         * The string is much shorter than the constant name. A search for "room_into" finds this
         * line, but searching for "enter" in strings will not.
         */
        EVENT_ENTER_ROOM_COUNT("room_into"),//进入房间的次数统计

        /**
         * The literal is followed by two spaces before its trailing comment. This has no effect on
         * the value, which getName returns unchanged.
         */
        EVENT_FRIENDSHIP_HALL_CLICK("friendship_hall_click"),  //好友的厅
        /**
         * This and the next four constants drop the "EVENT_" prefix that most other constants use.
         * The enum type, not the prefix, is what callers rely on.
         */
        HOME_FAMILY_CLICK("home_family_click"), //首页家族
        /**
         * The string matches the lower-cased constant name.
         */
        JOIN_FAMILY_CLICK("join_family_click"), //家族创建申请
        /**
         * The string mixes camel case inside an underscore identifier ("familySquare"). Because
         * comparison is case-sensitive, the capital S is part of the identifier.
         */
        FAMILY_FAMILY_SQUARE_CLICK("family_familySquare_click"),//家族广场
        /**
         * Separate from MY_FAMILY_CLICK on the next line. The two constants report different
         * strings, "family_myFamily_click" and "my_family_click", so the caller's choice decides
         * which identifier is recorded.
         */
        FAMILY_MY_FAMILY_CLICK("family_myFamily_click"),//我的家族
        /**
         * Unlike the previous constant, this string is all lower case with underscores between
         * words.
         */
        MY_FAMILY_CLICK("my_family_click"),//我的家族

        /**
         * Distinct from EVENT_APP_LAUNCH further down, whose string is "app_launch". Both may be
         * reported independently, because the enum does not link or deduplicate them.
         */
        APP_LAUNCH_GH("app_launch_gh"),//冷启动

        /**
         * This and the following constants in the group drop the "EVENT_" prefix and their strings
         * start with "my_", "hall_" or "join_".
         */
        MY_HALL_CLICK("my_hall_click"),//我的厅-未在大厅
        /**
         * Shares the "hall_income" stem with the next two constants. Each is a separate
         * identifier, so recording the weekly or detail events does not imply this one.
         */
        HALL_INCOME_CLICK("hall_income_click"), //厅收益
        /**
         * The string extends the previous constant's stem with one more word. Code that groups
         * events by string prefix would put these together.
         */
        HALL_INCOME_WEEKLY_CLICK("hall_income_weekly_click"), //厅收益-本周
        /**
         * Third constant on the "hall_income" stem. Its string ends in "_detail_click".
         */
        HALL_INCOME_DETAIL_CLICK("hall_income_detail_click"), //厅收益-每日详情
        /**
         * Shares the "join_hall" stem with the next constant. The next constant's string adds a
         * camel-cased segment.
         */
        JOIN_HALL_CLICK("join_hall_click"),  //加入的厅
        /**
         * The "openGroup" segment keeps its capital G in the reported string.
         */
        JOIN_HALL_OPEN_GROUP_CLICK("join_hall_openGroup_click"),  //添加厅管理时打开群

        /**
         * The PK constants in this group drop "EVENT_" and keep a lower-cased copy of the constant
         * name as the string.
         */
        ROOM_CREATE_A_PK("room_create_a_pk"),//开启PK
        /**
         * Differs from the previous constant only by the "_again" suffix. Both are independent
         * identifiers.
         */
        ROOM_CREATE_A_PK_AGAIN("room_create_a_pk_again"),//再次开启PK
        /**
         * The string is "room_restart_pk". A maintainer should use the literal as written here
         * rather than build it from the name of a neighbouring constant.
         */
        ROOM_RESTART_PK("room_restart_pk"),//房间重新PK


        /**
         * 这里是 游戏相关统计
         */
        //游戏大厅-选择游戏
        game_homepage_chosegame_click("game_homepage_chosegame_click"),
        //游戏主界面-点击banner
        game_homepage_banner_click("game_homepage_banner_click"),
        //游戏界面的 - 新增_创建房间_点击
        game_homepage_createroom_click("game_homepage_cr_click"),
        //游戏主界面-点击"灵魂碰撞"-选中非cp
        game_homepage_lunkyroom_click("game_homepage_lunkyroom_click"),
        //游戏主界面-普通房-点击
        game_homepage_createroom_ordinary_click("game_homepage_cr_ord_click"),
        //游戏主界面-cp房-点击
        game_homepage_createroom_cp_click("game_homepage_cr_cp_click"),
        //游戏_匹配_关闭_点击
        gamematching_close_click("gamematching_close_click"),
        //主房_选择游戏_点击
        roomcp_game_open_click("roomcp_game_open_click"),
        //主房_选择游戏_选择游戏_开始
        roomcp_gamechose_ready_click("roomcp_gamechose_ready_click"),
        //主房_选择游戏_邀请_点击
        roomcp_gamechose_invitation_click("roomcp_gamechose_inv_click"),
        //主房_选择游戏_关闭_点击
        roomcp_gamechose_close_click("roomcp_gamechose_close_click"),
        //主房_匹配游戏_邀请_准备点击
        roomcp_gamematching_ready_click("roomcp_gamematching_rea_click"),
        //主房_匹配游戏_邀请_拒绝点击
        roomcp_gamematching_refuse_click("roomcp_gamematching_ref_click"),
        //主房_匹配游戏_邀请_接受点击
        roomcp_gamematching_accept_click("roomcp_gamematching_acc_click"),
        //主房_匹配游戏_邀请_关闭点击
        roomcp_gamematching_close_click("roomcp_gamematching_clo_click"),
        //主房_游戏结束_切换游戏_点击
        roomcp_gameover_changegame_click("roomcp_gameover_cha_click"),
        //主房_游戏结束_再来一轮_点击
        roomcp_gameover_anotherround_click("roomcp_gameover_anr_click"),
        //主房_游戏结束_跟ta聊_点击
        roomcp_gameover_follow_click("roomcp_gameover_follow_click"),
        //主房_ktv_开关_点击
        roomcp_ktv_open_click("roomcp_ktv_open_click"),
        //主房_ktv_关闭_点击
        roomcp_ktv_close_click("roomcp_ktv_close_click"),
        //主房_ktv_点击_点歌
        roomcp_ktv_choosesong_click("roomcp_ktv_choosesong_click"),
        //主房_房间管理_邀请_点击
        roomcp_roomlimit_invitation_click("roomcp_roomlimit_inv_click"),
        //主房_房间管理_好友_点击
        roomcp_roomlimit_friends_click("roomcp_roomlimit_fri_click"),
        //主房_房间管理_密码_点击
        roomcp_roomlimit_password_click("roomcp_roomlimit_paw_click"),
        //主房_分享_点击
        roomcp_share_click("roomcp_share_click"),
        //主房_礼物_开关_点击
        roomcp_gift_open_click("roomcp_gift_open_click"),
        //主房_礼物_开始_点击
        roomcp_gift_send_click("roomcp_gift_send_click"),
        //游戏页_放弃游戏_点击
        h5_gamepage_giveup_click("h5_gamepage_giveup_click"),
        //被推荐人_使用_点击
        h5_recommend_used("h5_recommend_used"),
        //游客页_关注_点击
        guest_page_follow("guest_page_follow"),
        //删除音乐
        ROOM_MY_LIBRARY_DELETE("my_library_delete"),
        //添加歌曲
        ROOM_MY_LIBRARY_ADD_MUSIC("my_library_add_music"),
        //添加本地歌曲
        ROOM_MY_LIBRARY_LOCAL_MUSIC("my_library_local_music"),
        //点击试听分享的歌曲
        ROOM_SHARING_MUSIC("sharing_music"),
        //分享歌曲-搜索按钮
        ROOM_SHARING_MUSIC_SEARCH("sharing_music_search"),
        //纯净模式-开启-关闭
        ROOM_OPEN_PURE_MODE("open_pure_mode"),
        //主界面-游戏入口-点击
        gamepage_homepage("gamepage_homepage"),
        //游戏列表-挑战-点击
        gamelist_challenge("gamelist_challenge"),
        /**
         * From here the constants are named in lower case and the Java name matches the string.
         * For these, name() and getName() return the same text, "mp_room_game" in this case. Code
         * should still call getName, because for many other constants the two differ.
         */
        mp_room_game("mp_room_game"),
        /**
         * Same naming rule as the line above. The "_choice" suffix is the only difference from
         * mp_room_game.
         */
        mp_room_game_choice("mp_room_game_choice"),
        /**
         * The string is identical to the constant name.
         */
        mp_room_game_accept("mp_room_game_accept"),
        /**
         * The string is identical to the constant name.
         */
        mp_room_game_again("mp_room_game_again"),
        /**
         * The string is identical to the constant name.
         */
        mp_room_game_newgame("mp_room_game_newgame"),
        /**
         * Differs from mp_room_game_newgame only in the last word. Both strings are kept, so each
         * is reported separately.
         */
        mp_room_game_newmatch("mp_room_game_newmatch"),
        /**
         * The string is identical to the constant name.
         */
        mp_room_game_return("mp_room_game_return"),
        /**
         * Last of the "mp_room_game" group. The following groups repeat the same suffixes with a
         * different stem.
         */
        mp_room_game_share("mp_room_game_share"),
        /**
         * Starts a group that repeats the mp_room_game suffixes under the "public_chat_game" stem.
         * The string still equals the constant name.
         */
        public_chat_game("public_chat_game"),
        /**
         * Same suffix as mp_room_game_choice under a different stem. The two strings are distinct
         * identifiers.
         */
        public_chat_game_choice("public_chat_game_choice"),
        /**
         * The string is identical to the constant name.
         */
        public_chat_game_accept("public_chat_game_accept"),
        /**
         * The string is identical to the constant name.
         */
        public_chat_game_again("public_chat_game_again"),
        /**
         * The string is identical to the constant name.
         */
        public_chat_game_newgame("public_chat_game_newgame"),
        /**
         * The string is identical to the constant name.
         */
        public_chat_game_newmatch("public_chat_game_newmatch"),
        /**
         * The string is identical to the constant name.
         */
        public_chat_game_return("public_chat_game_return"),
        /**
         * Last of the "public_chat_game" group.
         */
        public_chat_game_share("public_chat_game_share"),
        /**
         * Starts the "private_chat_game" group. Unlike the two groups above, it has no "_newmatch"
         * constant but adds "_share_way" at its end.
         */
        private_chat_game("private_chat_game"),
        /**
         * The string is identical to the constant name.
         */
        private_chat_game_choice("private_chat_game_choice"),
        /**
         * Here "_again" is declared before "_accept", the reverse of the order in the groups
         * above. Only ordinals depend on that order.
         */
        private_chat_game_again("private_chat_game_again"),
        /**
         * The string is identical to the constant name.
         */
        private_chat_game_accept("private_chat_game_accept"),
        /**
         * The string is identical to the constant name.
         */
        private_chat_game_newgame("private_chat_game_newgame"),
        /**
         * The string is identical to the constant name.
         */
        private_chat_game_return("private_chat_game_return"),
        /**
         * The string is identical to the constant name.
         */
        private_chat_game_share("private_chat_game_share"),
        /**
         * Shares the "private_chat_game_share" stem with the previous constant. A prefix match on
         * that stem would capture both.
         */
        private_chat_game_share_way("private_chat_game_share_way"),
        /**
         * The constant name and the string both contain two underscores before "again", and they
         * match each other exactly. Code that builds this identifier by hand must include both
         * underscores.
         */
        cp_room_game__again("cp_room_game__again"),
        /**
         * The string is identical to the constant name.
         */
        cp_room_game_newgame("cp_room_game_newgame"),
        /**
         * The string is identical to the constant name.
         */
        cp_room_game_return("cp_room_game_return"),
        /**
         * The string is identical to the constant name.
         */
        cp_room_game_share("cp_room_game_share"),
        /**
         * The string is identical to the constant name.
         */
        game_matching_again("game_matching_again"),
        /**
         * The string is identical to the constant name.
         */
        game_matching_getnews("game_matching_getnews"),
        /**
         * Separate from game_homepage_lunkyroom_click near the top of the game section, whose
         * string ends in "_click". The two constants report different identifiers.
         */
        game_homepage_lunkyroom("game_homepage_lunkyroom"),
        //进入找徒弟入口
        FIND_APPRENTICE_ENTRANCE("find_apprentice_entrance"),
        //师傅传徒弟
        MENTOR_GO_TO_THE_APPRENTICE("mentor_go_to_the_apprentice"),
        //徒弟榜点击
        MENTOR_RANKING_LIST("mentor_ranking_list"),
        //师徒解除关系
        MENTOR_DISENGAGEMENT("mentor_disengagement"),
        //任务一开始
        NEWS_TASK_ONE_START("news_task_one_start"),
        //任务一完成
        NEWS_TASK_ONE_COMPLETE("news_task_one_complete"),
        //任务二开始
        NEWS_TASK_TWO_START("news_task_two_start"),
        //任务二完成
        NEWS_TASK_TWO_COMPLETE("news_task_two_complete"),
        //任务三开始
        NEWS_TASK_THREE_START("news_task_three_start"),
        //任务三完成
        NEWS_TASK_THREE_COMPLETE("news_task_three_complete"),
        //任务三陪伴房
        NEWS_TASK_THREE_ACCOMPANYING_ROOM("news_task_three_accompanying_room"),
        //任务三普通房
        NEWS_TASK_THREE_ORDINARY_ROOM("news_task_three_ordinary_room"),
        //任务四开始
        NEWS_TASK_FOUR_START("news_task_four_start"),
        //任务四完成
        NEWS_TASK_FOUR_COMPLETE("news_task_four_complete"),
        //抢徒弟成功
        NEWS_SUCCESSFUL_APPRENTICE("news_successful_apprentice"),
        //抢徒弟失败
        NEWS_FAILURE_TO_RECEIVE_APPRENTICE("news_failure_apprentice"),
        //赎金抢徒弟
        NEWS_ROB("news_rob"),
        //赎金抢徒弟成功
        NEWS_ROB_SUCCESS("news_rob_succeed"),
        //系统换徒弟-点击推送消息
        MENTOR_PUSH("mentor_push"),
        //系统换徒弟-点击查看立马入驻跳转
        MENTOR_PUSH_JUMP("mentor_push_jump"),
        //系统全服推送-点击查看开播跳转
        GLOBAL_PUSH_JUMP("global_push_jump"),
        /*方厅-添加成员- ID点击*/
        EVENT_HALL_ADDMEMBERS_USERID_CLICK("hall_addMembers_userid_click"),
        /*方厅-添加成员- 微信分享成功*/
        EVENT_HALL_ADDMEMBERS_WX_CLICK("hall_addMembers_wx_click"),
        /*方厅-添加成员- QQ分享成功*/
        EVENT_HALL_ADDMEMBERS_QQ_CLICK("hall_addMembers_qq_click"),
        /*方厅-添加成员-微信分享成功*/
        EVENT_HALL_PASSWORD_SHARE_WX("hall_password_share_wx"),
        /*方厅-添加成员-  QQ分享成功*/
        EVENT_HALL_PASSWORD_SHARE_QQ("hall_password_share_qq"),
        /*方大厅-输入密码加入成功*/
        EVENT_JION_HALL_PASSWORD_EVENT("jion_hall_password_event"),
        /*语音房上麦后-我的厅 跳转*/
        EVENT_ROOM_MY_HALL_CLICK("room_my_hall_click"),
        /*语音房上麦后-厅推荐 跳转*/
        EVENT_ROOM_RECOMMEND_CLICK("room_recommend_click"),
        /*多人语音砸蛋*/
        /*分享-点击*/
        EVENT_MP_ROOM_SHARE_CLICK("mp_room_share_click"),
        /*砸蛋房-砸蛋-点击*/
        EVENT_MP_ROOM_SMASH_EGG_CLICK("mp_room_smashEgg_click"),
        /*砸蛋房-砸蛋-选择*/
        EVENT_MP_ROOM_SMASHEGG_CHOOSE("mp_room_smashEgg_choose"),
        /*砸蛋房-榜单-点击*/
        EVENT_MP_ROOM_RANKING_LIST_CLICK("mp_room_rankingList_click"),
        /*房间-音乐-点击*/
        EVENT_MP_ROOM_MUSIC_CLICK("mp_room_music_click"),
        /*房间-设置话题-点击*/
        EVENT_MP_ROOM_SET_TOPIC_CLICK("mp_room_setTopic_click"),
        /*房间-闭麦-点击*/
        EVENT_MP_ROOM_CLOSE_MIC_CLICK("mp_room_close_mic_click"),
        /*房间-闭音-点击*/
        EVENT_MP_ROOM_CLOSE_SOUND_CLICK("mp_room_close_sound_click"),
        /*房间-表情-点击*/
        EVENT_MP_ROOM_EMOTICON_CLICK("mp_room_emoticon_click"),
        /*房间-更多-点击*/
        EVENT_MP_ROOM_MORE_CLICK("mp_room_more_click"),
        /*房间-礼物-点击*/
        EVENT_MP_ROOM_GIFT_CLICK("mp_room_gift_click"),
        /*CP语音房*/

        /*分享-点击*/
        EVENT_CP_ROOM_SHARE_CLICK("cp_room_share_click"),
        /*砸蛋房-砸蛋-点击*/
        EVENT_CP_ROOM_SMASH_EGG_CLICK("cp_room_smashEgg_click"),
        /*砸蛋房-砸蛋-选择*/
        EVENT_CP_ROOM_SMASHEGG_CHOOSE("cp_room_smashEgg_choose"),
        /*砸蛋房-榜单-点击*/
        EVENT_CP_ROOM_RANKING_LIST_CLICK("cp_room_rankingList_click"),
        /*房间-音乐-点击*/
        EVENT_CP_ROOM_MUSIC_CLICK("cp_room_music_click"),
        /*房间-设置话题-点击*/
        EVENT_CP_ROOM_SET_TOPIC_CLICK("cp_room_setTopic_click"),
        /*房间-闭麦-点击*/
        EVENT_CP_ROOM_CLOSE_MIC_CLICK("cp_room_close_mic_click"),
        /*房间-闭音-点击*/
        EVENT_CP_ROOM_CLOSE_SOUND_CLICK("cp_room_close_sound_click"),
        /*房间-表情-点击*/
        EVENT_CP_ROOM_EMOTICON_CLICK("cp_room_emoticon_click"),
        /*房间-更多-点击*/
        EVENT_CP_ROOM_MORE_CLICK("cp_room_more_click"),
        /*房间-礼物-点击*/
        EVENT_CP_ROOM_GIFT_CLICK("cp_room_gift_click"),
        /*我的推荐入口*/
        EVENT_MY_RECOMMEND_CLICK("my_recommend_click"),
        //发送礼物点击
        data_card_gift_send_click("data_card_gift_send"),
        //预约礼物、查看动效
        data_card_magic_send_click("data_card_magic_send"),
        //发送坐骑、头环、主页等
        data_card_decoration_send_click("data_card_decoration_send"),
        //数据卡_关注
        data_card_follow_click("data_card_follow"),
        /*踢出房间*/
        data_card_kickout_room_click("data_card_kickout_room"),
        /*设置管理员*/
        data_card_set_admin_click("data_card_set_admin"),
        /*加入黑名单*/
        data_dard_join_blacklist_click("data_dard_join_blacklist"),
        /*去个人主页*/
        data_dard_homepage_click("data_dard_homepage"),
        /*禁麦*/
        data_dard_close_mic_click("data_dard_close_mic"),
        /*抱下麦*/
        data_dard_takeOut_mic_click("data_dard_takeOut_mic"),
        /*锁麦*/
        data_dard_lock_mic_click("data_dard_lock_mic"),
        /*数据卡-点击举报*/
        data_dard_report_click("data_dard_report"),
        //个人资料-101证明
        personal_data_101prove("personal_data_101prove"),
        //游戏主界面-关注房间-点击
        game_homepage_followroom("game_homepage_followroom"),
        //游戏-全部游戏-点击
        game_homepage_all_game("game_homepage_all_game"),
        //全部游戏-进入游戏
        all_game_player("all_game_player"),
        //全部游戏-开始选歌
        all_game_choice("all_game_choice"),
        /*房间-关闭最小化成功*/
        EVENT_ROOM_MINIMIZE_CLOSED("room_minimize_closed"),
        /*进房-房间列表-房间类型点击*/
        EVENT_ROOM_LIST_TYPE("room_list_type"),
        /*进房-房间列表-房间标签点击*/
        EVENT_ROOM_LIST_LABEL("room_list_label"),
        /*首页底部弹窗-签到-点击*/
        EVENT_POPUP_SIGN_IN_CLICK("popup_sign_in_click"),
        /*首页底部弹窗-签到-关闭*/
        EVENT_POPUP_SIGN_CLOSED("popup_sign_closed"),
        /*游戏列表-签到-点击*/
        EVENT_GAME_HOMEPAGE_SIGN_CLICK("game_homepage_sign_click"),
        /*发现-签到-点击*/
        EVENT_FIND_SIGN_CLICK("find_sign_click"),
        /*发现-任务-点击*/
        EVENT_FIND_TASK_CLICK("find_task_click"),
        /*任务-去完成-点击*/
        EVENT_TASK_TOFINSH_CLICK("task_toFinsh_click"),
        /*新人任务-去完成-点击*/
        EVENT_CJTASK_TOFINSH_CLICK("cjtask_toFinsh_click"),
        /*新人任务-我的金币-点击*/
        EVENT_MY_RADISH_CLICK("my_radish_click"),
        /*签到-分享-点击*/
        EVENT_SIGN_SHARE_CLICK("sign_share_click"),
        /*签到-签到奖励-分享*/
        EVENT_SIGN_REWARD_SHARE_CLICK("sign_reward_share_click"),
        /*签到-提醒-开关*/
        EVENT_SIGN_REMIND_SWITCH("sign_remind_switch"),
        /*签到-点击签到*/
        EVENT_SIGN_IN_CLICK("sign_in_click"),
        /*签到-签到成功*/
        EVENT_SIGN_SUCCESS("sign_success"),
        /*任务-领取金币-点击*/
        EVENT_TASK_GET_CLICK("task_get_click"),
        /*新人任务-领取萝卜-点击*/
        EVENT_CJTASK_GET_CLICK("cjtask_get_click"),
        /*重新签到-成功*/
        EVENT_RE_SIGN_SUCCESS("re_sign_success"),
        /*厅-厅收益点击*/
        EVENT_HALL_HALLINCOME_CLICK("hall_hallincome_click"),
        /*厅-添加成员点击*/
        EVENT_HALL_ADDMEMBERS_CLICK("hall_addMembers_click"),
        /*数据卡-私聊点击*/
        DATA_CARD_CHAT("data_card_chat"),
        /*满屏礼物-（点击）观看*/
        FULL_GIFT_WATCHING("full_gift_watching"),
        /*房-设置礼物气泡（开启/关闭）*/
        EVENT_ROOM_GIFTVALUE_SWITCH("room_giftValue_switch"),
        /*数据卡-清屏 */
        EVENT_DATA_CARD_CLEAN_GIFTVALUE("data_card_clean_giftValue"),
        /*退房-挂起离开*/
        EVENT_OPEN_LEAVE_MODE("open_leave_mode"),
        //公屏-游戏图标
        game_homepage_player("game_homepage_player"),
        //游戏-语音匹配-点击
        game_homepage_matchsex("game_homepage_matchsex"),
        /*公屏-嗨声玩法-点击*/
        game_homepage_hiparty("game_homepage_hiparty"),
        /*语音房-嗨声玩法-点击*/
        room_hiparty("room_hiparty"),
        /*语音房-嗨声玩法-舞台上下滑动点击*/
        room_hiparty_slide("room_hiparty_slide"),
        //游戏开始匹配
        game_player_beginmatch("game_player_beginmatch"),
        //游戏选择性别的
        game_player_choice("game_player_choice"),
        /**
         * Lower-case constants resume here, and again each string equals its constant name.
         */
        game_player_finishmatch("game_player_finishmatch"),
        /**
         * The string is identical to the constant name.
         */
        h5_gamepage_expression("h5_gamepage_expression"),
        /**
         * The string is identical to the constant name.
         */
        private_chat_favorite("private_chat_favorite"),
        /**
         * Shares the "_activity" suffix with the next two constants, which differ only in their
         * first word.
         */
        game_homepage_activity("game_homepage_activity"),
        /**
         * The string is identical to the constant name.
         */
        cp_room_activity("cp_room_activity"),
        /**
         * The string is identical to the constant name.
         */
        mp_room_activity("mp_room_activity"),
        //公聊界面-游戏图标-点击
        public_chat_banword("public_chat_banword"),
        /*灵魂匹配-收藏成功*/
        EVENT_SOUND_MATCH_LIKE("soundmatch_like"),
        /*灵魂匹配-取消成功*/
        EVENT_SOUND_MATCH_UNLIKE("soundmatch_unlike"),
        /*灵魂匹配-暂停*/
        EVENT_SOUND_MATCH_SUSPEND("soundmatch_suspend"),
        /*灵魂匹配-选择匹配*/
        EVENT_SOUND_MATCH_CHOICE_SEX("soundmatch_choiceSex"),
        /*灵魂匹配-使用旧签名*/
        EVENT_SOUND_MATCH_USE_OLD_POP("soundmatch_useOld_pop"),
        /*灵魂匹配-录制签名*/
        EVENT_SOUND_MATCH_RECORD_POP("soundmatch_record_pop"),
        /*聊天页-私聊-打招呼*/
        EVENT_PRIVATE_CHAT_SAY_HELLO("private_chat_sayHello"),
        /*个人信息-录声签名*/
        EVENT_MY_SOUND_RECORD("my_sound_record"),
        /*录声签名-确定*/
        EVENT_MY_SOUND("my_sound"),
        /*录声签名-重新录制*/
        EVENT_MY_SOUND_RERECORD("my_sound_rerecord"),
        /*录声签名-文字签名-保存*/
        EVENT_MY_SOUND_TEXT_SWITCH("my_sound_text_switch"),
        /*录声签名-文字签名-保存*/
        EVENT_MY_SOUND_RECORD_SAVE("my_sound_record_save"),
        /*绑定手机-跳过*/
        LOGIN_BINDING_PHONE_SKIP("binding_phone_skip"),
        /*消息（首页）最近聊点数统计*/
        EVENT_HOME_CHAT_NUMBER_OF_POINTS("home-chat-number-of-points"),
        /*(首页)依次用户资料：单聊*/
        EVENT_HOME_PAGE_PRIVATE("home-page-private"),
        /*(消息)进入话痨页点击开始话痨*/
        EVENT_MESSAGE_START_CHATTER_BOX("message-start-chatterbox"),
        /*(消息)进入话痨弹窗点击聊点*/
        EVENT_MESSAGE_CHATTER_BOX_POINTS("message-chatterbox-points"),
        /*(首页)出现新话题时，点击开始话痨（未进入页面返回聊天列表）*/
        EVENT_MESSAGE_HOME_START_CHATTER_BOX("home_start_chatterbox"),
        /*首页-灵魂匹配入口-点击*/
        EVENT_HOME_SOUND_MATCHING("home-sound-matching"),
        /*（首页）-和睦女神入口-点击*/
        EVENT_HOME_GODDESS_OF_HARMONY("home-goddess-of-harmony"),
        /*（首页）-大厅聊天（首页/发现/消息/我的）4个页面（发现，消息重复了，取消）*/
        EVENT_HOME_LOBBY_CHAT("home-lobby-chat"),
        /*（首页）小游戏-点击*/
        EVENT_HOME_SMALL_GAME("home-small-game"),
        /*(匹配)按上麦鼓励规则进入房间的男生数*/
        EVENT_MATCH_MALE_ENTER_ROOM("match-male-enter-room"),
        /*用户列表（首页-最近，附近，高薪，榜单，用户资料）--观看游戏*/
        EVENT_HOME_USER_LIST_WATCH_GAMES("home-user-list-watch-games"),
        /*用户列表（首页-最近，附近，高薪，榜单，用户资料）--跳转房间*/
        EVENT_HOME_USER_LIST_STEP_INTO_ROOM("home-user-list-step-into-room"),
        /*新版语音PK(更多)入口-点击*/
        EVENT_HOME_VOICE_PARTY("home-voice-party"),
        /*(首页)下拉刷新*/
        EVENT_HOME_DROP_REFRESH("home-drop-refresh"),
        /*(首页)小世界入口*/
        EVENT_HOME_MINI_WORLD("home-little-world"),
        /*（首页）测试统计*/
        EVENT_HOME_TEST("home-test"),
        /*已加入的小世界页--点击更多*/
        EVENT_MINI_WORLD_PLAZA_JOINED_MORE("world-plaza-joined-more"),
        /*已加入的小世界页--点击查找小世界*/
        EVENT_MINI_WORLD_PLAZA_JOINED_FIND_WORLD("world-plaza-joined-find-world"),
        /*小世界广场页--点击进入小世界*/
        EVENT_MINI_WORLD_SQUARE_INTO_WORLD("world-square-into-world"),
        /*小世界广场页--点击换一换*/
        EVENT_MINI_WORLD_SQUARE_FIND_WORLD_MORE("world-square-find-world-more"),
        /*小世界广场页--停留搜索小世界*/
        EVENT_MINI_WORLD_SQUARE_SEARCH_WORLD("world-square-search-world"),
        /*小世界详情页--点击小世界公告*/
        EVENT_MINI_WORLD_PAGE_WORLD_NOTES("world-page-world-notes"),
        /*小世界详情页--点击邀请小世界成员*/
        EVENT_MINI_WORLD_PAGE_INVITATION_MEMBERS("world-page-invitation-members"),
        /*小世界详情页--点击查看小世界成员*/
        EVENT_MINI_WORLD_PAGE_VIEW_MEMBERS_LIST("world-page-view-members-list"),
        /*小世界详情页--点击加入小世界*/
        EVENT_MINI_WORLD_PAGE_JOIN_WORLD("world-page-join-world"),
        /*小世界详情页--点击进入小世界*/
        EVENT_MINI_WORLD_PAGE_ENTER_WORLD("world-page-enter-world"),
        /*小世界详情页--点击邀请小世界成员好友弹框点击邀请*/
        EVENT_MINI_WORLD_PAGE_INVITE_FRIENDS("world-page-invite-friends"),
        /*小世界详情页--底部点击下次再说*/
        EVENT_MINI_WORLD_PAGE_TALK_ABOUT_NEXT_TIME("world-page-talk-next-time"),
        /*小世界详情页--点击踢出小世界好友弹框点击踢出小世界*/
        EVENT_MINI_WORLD_PAGE_REMOVE_MEMBERS("world-page-remove-members"),
        /*小世界详情页--成员群聊页添加群聊入口*/
        EVENT_MINI_WORLD_PAGE_ADD_GROUP_CHAT("world-page-enter-group-chat"),
        /*小世界详情页--点击群聊页*/
        EVENT_MINI_WORLD_PAGE_CLICK_GROUP_CHAT("world-page-click-group-chat"),
        /*小世界详情页--点击没吗没有群聊消息的小世界*/
        EVENT_MINI_WORLD_PAGE_NO_MESSAGE("world-page-no-message"),
        /*小世界详情页--点击举报小世界*/
        EVENT_MINI_WORLD_PAGE_REPORTING_WORLD("world-page-reporting-world"),
        /*小世界详情页--点击退出小世界*/
        EVENT_MINI_WORLD_PAGE_EXIT_WORLD("world-page-exit-world"),
        /*小世界详情页--点击编辑资料*/
        EVENT_MINI_WORLD_PAGE_EDIT_DATA("world-page-edit-data"),
        /*小世界详情页--点击解散小世界*/
        EVENT_MINI_WORLD_PAGE_DISSOLUTION_WORLD("world-page-dissolution-world"),
        /*语音房--点击回到小世界页*/
        EVENT_MINI_WORLD_ROOM_BACK_TO_WORLD("room-back-to-world"),
        /*设置小世界话题页--点击编辑话题*/
        EVENT_MINI_WORLD_EDITING_TOPICS("world-page-editing-topics"),
        /*小世界详情页--点击创建派对*/
        EVENT_MINI_WORLD_CREATE_PARTY("world-page-create-party"),
        /*首页=--点击参加*/
        EVENT_MINI_WORLD_JOIN_PARTY("world-page-join-party"),
        /*首页=--点击修改维护名称*/
        EVENT_MINI_WORLD_MODIFY_PARTY_NAME("world-page-modify-party-name"),
        /*我-查看小世界主页*/
        EVENT_WORLD_VIEW_WORLD_PAGE("world_view_wolrd_page"),
        /*我-查看小世界主页-弹框*/
        EVENT_WORLD_VIEW_WORLD_PAGE_B("world_view_wolrd_page_b"),
        /*我-加入小世界-来我的敌对看一下*/
        EVENT_WORLD_JOIN_GROUP("world_join_group"),
        /*我-退出群聊*/
        EVENT_WORLD_LEAVE_GROUP_CHAT("world_leave_group_chat"),
        /*我-进入群聊-我的群聊中*/
        EVENT_WORLD_PAGE_ENTER_GROUP_CHAT("world_page_enter_group_chat"),
        /*我-进入群聊-弹框*/
        EVENT_WORLD_PAGE_ENTER_GROUP_CHAT_B("world_page_enter_group_chat_b"),
        /*我-小世界公告*/
        EVENT_WORLD_PAGE_NOTICE("world_page_notice"),
        /*我-进入已加入的派对-加入世界动态*/
        EVENT_WORLD_PAGE_ENTER_PARTY("world_page_enter_party"),
        /*我-进入已加入的派对-弹框*/
        EVENT_WORLD_PAGE_ENTER_PARTY_B("world_page_enter_party_b"),
        /*房-点击加入小世界-成功*/
        EVENT_JOIN_MINI_WORLD_FROM_ROOM("room-join-the-world"),
        /*房-点击加关注房主-成功*/
        EVENT_FOLLOW_OWNER_FROM_ROOM("room-focus-on-homeowner"),
        /*新人福利-点击领取-成功*/
        EVENT_ROOM_POPUP_NEW_USER_REWARD("popup_newUser_reward"),
        /*礼物面板-点击前往充值*/
        EVENT_GIFT_PANEL_TO_RECHARGE("gift_panel_to_recharge"),
        /*点击房间礼物-余额不足-确认（跳转充值页面）*/
        EVENT_NOT_ENOUGH_TO_RECHARGE("not_enough_to_recharge"),
        /*动态-复制评论-点击*/
        EVENT_WORLD_COPY_COMMENT("world_copy_comment"),
        /*动态-举报评论-点击*/
        EVENT_WORLD_REPORT_COMMENT("world_report_comment"),
        /*动态-删除评论-点击*/
        EVENT_WORLD_DELETE_COMMENT("world_delete_comment"),
        /*动态-回复评论-点击*/
        EVENT_WORLD_REPLY_COMMENT("world_reply_comment"),
        /*动态-点击更多*/
        EVENT_WORLD_MOMENTS_MORE("world_moments_more"),
        /*动态-删除动态-点击*/
        EVENT_WORLD_DELETE_MOMENTS("world_delete_moments"),
        /*动态-举报动态-点击*/
        EVENT_WORLD_REPORT_MOMENTS("world_report_moments"),
        /*动态-分享动态-点击*/
        EVENT_WORLD_SHARE_MOMENTS("world_share_moments"),
        /*动态-评论动态-点击*/
        EVENT_WORLD_COMMENT_MOMENTS("world_comment_moments"),
        /*动态-点赞动态-点击*/
        EVEMT_WORLD_LIKE_MOMENTS("world_like_moments"),
        /*动态-点击动态列表“评论”进入评论列表*/
        EVENT_WORLD_COMMENT_DYNAMIC("world_comment_dynamic"),
        /*动态-点击进入动态详情*/
        EVENT_WORLD_MOMENTS_DETAILS("world_moments_details"),
        /*动态-点击点赞*/
        EVENT_WORLD_LIKE_MOMENTS_B("world_like_moments_b"),
        /*动态-点击评论对动态进行评论*/
        EVENT_WORLD_COMMENT_MOMENTS_B("world_comment_moments_b"),
        /*动态-进入详情后底部点赞*/
        EVENT_WORLD_LIKE_MOMENTS_C("world_like_moments_c"),
        /*动态-发布成功并回到首页*/
        EVENT_WORLD_PUBLISH_SUCCEED("world_publish_succeed"),
        /*动态-点击返回*/
        EVENT_WORD_RETURN_CANCEL("word_return_cancel"),
        /*动态-放弃编辑直接退出*/
        EVENT_WORLD_GIVE_UP("world_give_up"),
        /*动态-点击添加动态-选择照片*/
        EVENT_WORLD_PUBLISH_MOMENTS("world_publish_moments"),
        /*动态-点击添加动态-点击录制语音*/
        EVENT_WORLD_PUBLISH_MOMENTS_B("world_publish_moments_b"),
        /*推荐-点击房间关注*/
        EVENT_SQUARE_RECOMMEND_FOLLOW("square_recommend_follow"),
        /*设置-显示年龄*/
        EVENT_SETTING_SHOW_AGE("setting_show_age"),
        /*设置- 聊天匹配*/
        EVENT_SETTING_CHAT_MATCHING("setting_chat_matching"),
        /*设置-神秘扬帆*/
        EVENT_SETTING_SECRET("setting_secret"),
        /*设置-显示地址*/
        EVENT_SETTING_LOCATION("setting_location"),
        /*设置-通知设置*/
        EVENT_SETTING_NOTICE("setting_notice"),
        /*设置-系统通知*/
        EVENT_SETTING_SYSTEM_NOTICE("setting_system_notice"),
        /*首页-牵手*/
        EVENT_HOME_PAGE_HOOK_UP("homepage_hook_up"),
        /*首页-个人主页*/
        EVENT_HOME_PAGE_PERSONAL_PAGE("homepage_personal_page"),
        /*小世界广场-选择世界点击*/
        EVENT_SQUARE_CHOOSE_WORLD("square_choose_world"),
        /*推荐-点推荐语*/
        EVENT_SQUARE_RECOMMEND_WORLD("square_recommend_world"),
        /*推荐-页点击加入小世界*/
        EVENT_SQUARE_JOIN_WORLD("square_join_world"),
        /*语音房-礼物赠送-（比如余额不足时）*/
        EVENT_ROOM_GIFT_FAILED("room_gift_failed"),
        /*语音房-点击重发礼物-失败*/
        EVENT_ROOM_GIFT_RETRY_FAILED("room_gift_retry_failed"),
        /*语音房-点击重发礼物-成功*/
        EVENT_ROOM_GIFT_RETRY_SUCCEED("room_gift_retry_succeed"),
        /*首页-第一TAB（首页）*/
        EVENT_HOME_FIRST_TAB("home_first_tab"),
        /*首页-第二TAB（发现）*/
        EVENT_HOME_FIND_TAB("home_find_tab"),
        /*首页-第三TAB（消息）*/
        EVENT_HOME_MESSAGE_TAB("home_message_tab"),
        /*首页-第四TAB（我的）*/
        EVENT_HOME_MINE_TAB("home_mine_tab"),
        /*用户主页-动态*/
        EVENT_HOMEPAGE_MOMENT("homepage_moment"),
        /*用户主页-资料*/
        EVENT_HOMEPAGE_DATA("homepage_data"),
        /*用户主页-送礼物*/
        EVENT_HOMEPAGE_GIFT("homepage_gift"),
        /*用户主页-送礼物-切换TAB*/
        EVENT_HOMEPAGE_GIFT_CHANGE_TAB("homepage_gift_change_tab"),
        /*用户主页-礼物贴士*/
        EVENT_HOMEPAGE_GIFT_TIP("homepage_gift_tip"),
        /*用户主页-送礼物-不再提醒*/
        EVENT_HOMEPAGE_GIFT_NO_TIP("homepage_gift_no_tip"),
        /*用户主页-座驾*/
        EVENT_HOMEPAGE_CAR("homepage_car"),
        /*搜索-最近搜索-点击*/
        EVENT_SEARCH_RECENT_SEARCH("search_recent_search"),
        /*搜索-进入最近搜索-进入房间*/
        EVENT_SEARCH_RECENT_ENTER_ROOM("search_recent_enter_room"),
        /*语音房-引导图-弹出*/
        EVENT_ROOM_ACTIVITY_ENTRANCE("room_activity_entrance"),
        /*语音房-引导图-弹出*/
        EVENT_ROOM_ACTIVITY_ENTRANCE_B("room_activity_entrance_b"),
        /*语音房-欢迎他-点击*/
        EVENT_ROOM_WELCOME_HIM("room_welcome_him"),
        /*语音房-关注他-点击*/
        EVENT_ROOM_FOLLOW_HIM("room_follow_him"),
        /*语音房-1元礼物-点击*/
        EVENT_ROOM_GIFT_ONEYUAN_ENTRANCE("room_gift_oneyuan_entrance"),
        /*资料-个性随机名(比如“换个名字”)*/
        EVENT_INFORMATION_RANDOM_AVATAR("information_random_avatar"),
        /*资料-个性随机名(比如“来个好听点的”)*/
        EVENT_INFORMATION_RANDOM_NAME("information_random_name"),
        /*首页-推送弹窗-发起咨询私聊*/
        EVENT_HOME_PUSH_INQUIRE("home_push_inquire"),
        /*登录页--点击快速登录*/
        EVENT_ONE_CLICK_LOGIN("one_click_login"),
        /*登录页--一键登陆sdk登陆成功*/
        EVENT_ONE_CLICK_LOGIN_SUCCEED("one_click_login_succeed"),
        /*登录页--一键登录失败*/
        EVENT_ONE_CLICK_LOGIN_FAILED("one_click_login_failed"),
        /*登录页--快速登录页（换个账号登录）*/
        EVENT_ONE_CLICK_LOGIN_CHANGE_ID("one_click_login_change_id"),
        // 我的--官方交友主播(点击)
        EVENT_MY_OFFICIAL_ANCHOR("my_official_anchor"),

        /*APP_LAUNCH 启动*/
        EVENT_APP_LAUNCH("app_launch"),
        /*搜索 页*/
        EVENT_SEARCH("search"),
        /*点击 直播(类似首页) 进入房间*/
        EVENT_INTO_ROOM_CLICK("intoroom"),
        //搜索结果列表进房
        EVENT_SEARCH_INTO_RESULT_ROOM_CLICK("search_intoresultroom"),
        //历史搜索进房
        EVENT_SEARCH_INTO_HISTORY_ROOM_CLICK("search_intohistoryroom"),
        /*点击 推荐 tab 进入房间*/
        EVENT_HOME_INTO_TJ_ROOM_CLICK("home_intoTJroom"),
        /*点击 我的 tab 进入房间*/
        EVENT_HOME_INTO_MY_ROOM_CLICK("home_intomyroom"),
        /*点击 关注*/
        EVENT_HOME_INTO_FOLLOW_ROOM_CLICK("home_intofollowroom"),
        /*点击 聊天*/
        EVENT_HOME_INTO_CHAT_ROOM_CLICK("home_intochatroom"),
        /*点击 匹配*/
        EVENT_HOME_INTO_JYKL_ROOM_CLICK("JYKL_intoroom"),
        /*点击 头像匹配*/
        EVENT_HOME_INTO_RQZB_ROOM_CLICK("RQZB_intoroom"),
        /*点击 推荐房间*/
        EVENT_HOME_INTO_TJFJ_ROOM_CLICK("TJFJ_intoroom"),
        /*点击 声音匹配 +声*/
        EVENT_HOME_INTO_LTJY_ROOM_CLICK("LTJY_intoroom"),
        /*点击 默认热门房间*/
        EVENT_HOME_INTO_DBRUK_CLICK("DBRUK_intoroom"),
        /*点击 消息页 互更进房间*/
        EVENT_MSG_INTO_DBRUK_CLICK("messages_topfollowing_intoroom"),
        /*点击 直播页 热门房间*/
        EVENT_MORE_ROOM_INTO_ROOM_CLICK("moreroom_intoroom"),
        /*点击 我的 tab 进入我的房间*/
        EVENT_ME_INTO_MY_ROOM_CLICK("me_intomyroom"),
        /*点击 我的 tab 进入关注房间*/
        EVENT_ME_INTO_FOLLOW_ROOM_CLICK("me_intofollowroom"),
        /*点击 首页榜单tab 进店列表*/
        EVENT_HOME_RANK_CLICK("home_rank"),
        /*点击 首页banner tab 进店列表*/
        EVENT_HOME_BANNER_CLICK("home_banner"),
        /*点击 房间推广tab 进店列表*/
        EVENT_ROOM_PROMOTE_CLICK("room_promote"),
        /*点击 首页屏幕动态 tab 进动态界面列表*/
        EVENT_HOME_SCREEN_DONG_TAI_CLICK("home_screendongtai"),
        /*点击 首页悬浮动态 tab 进动态界面列表*/
        EVENT_SQUARE_DONG_TAI_CLICK("squaredongtai"),
        /*点击 动态 推荐动态 tab 进动态界面列表*/
        EVENT_SQUARE_DONGTAI_TJ_HJ_CLICK("squaredongtai_TJ_HT"),
        /*点击 动态 关注动态 tab 进动态界面列表*/
        EVENT_SQUARE_DONGTAI_FOLLOW_CLICK("squaredongtai_follow"),
        /*点击 动态 通知动态 tab 进动态界面列表*/
        EVENT_SQUARE_DONGTAI_NEW_CLICK("squaredongtai_new"),
        /*点击 语音房 邀请粉丝*/
        EVENT_ROOM_INVITEFANS_CLICK("room_invitefans"),
        /*点击 语音房 快捷聊天*/
        EVENT_ROOM_QUICKCHAT_CLICK("room_quickchat"),
        /*点击 语音房 聊天*/
        EVENT_ROOM_CHAT_CLICK("room_chat"),
        /*点击 语音房 右上角关注按钮*/
        EVENT_ROOM_FOLLOW_BUTTON_CLICK("room_follow_button"),
        /*点击 语音房 关注聊天气泡*/
        EVENT_ROOM_FOLLOW_CHAT_CLICK("room_follow_chat"),
        /*点击 语音房 分享图标*/
        EVENT_ROOM_SHARE_CLICK("room_share"),
        /*点击 语音房 消息图标*/
        EVENT_ROOM_MESSAGE_CLICK("room_message"),
        /*点击 语音房 消息图标 发现新消息 */
        EVENT_ROOM_MESSAGE_FINDNEW_CLICK("room_message_findnew"),
        //点击语音房推荐房间
        EVENT_ROOM_RECOMMEND("room_WNTJ"),
        //点击语音房发红包
        EVENT_ROOM_SENDHONGBAO_CLICK("room_sendhongbao"),
        //语音房成功发送红包
        EVENT_ROOM_SENDHONGBAO_SUCCESS("room_sendhongbao_success"),

        /*点击 消息icon 消息icon*/
        EVENT_MESSAGE("message"),
        /*点击 消息icon 消息icon 发现新消息*/
        EVENT_MESSAGE_FINDNEW("message_findnew"),
        /*点击 消息 界面里的 聊天 消息 聊天*/
        EVENT_PRIVATECHAT_CAHT("privatechat_chat"),
        /*点击 消息 界面里的 聊天 消息 赠送礼物*/
        EVENT_PRIVATECHAT_SENDGIFT("privatechat_sendgift"),

        /*升级 右上角有关闭按钮的*/
        EVENT_UPDATE_OPTIONALPOPUP("update_optionalpopup"),
        /*升级 右上角有关闭按钮的 关闭*/
        EVENT_UPDATE_OPTIONALPOPUP_NEXT("update_optionalpopup_next"),
        /*升级 右上角有关闭按钮的 立刻升级*/
        EVENT_UPDATE_OPTIONALPOPUP_NOW("update_optionalpopup_now"),
        /*升级 右上角无关闭按钮的*/
        EVENT_UPDATE_FORCEPOPUP("update_forcepopup"),
        /**
         * The constant name and its string do not share a pattern. The value is reachable only
         * through getName on EVENT_SINGLE, so a search for this constant name will not surface the
         * string, and the reverse is also true.
         */
        EVENT_SINGLE("update_forcepopu"),
        /**
         * 记录统计打点
         */

        //金币不足弹窗-展示
        EVENT_RECENT_CARD_SHOW("recent_card_show"),
        //金币不足弹窗-去充值
        EVENT_RECENT_CARD_CLICK("recent_card_click"),
        //点击“个播”按钮进入好友专区
        EVENT_GEBO_TAB_CLICK("gebo_tab_click"),
        //语音房愿望礼物弹窗-展示
        EVENT_WISHLIST_POP_SHOW("wishlist_pop_show"),
        //语音房愿望礼物弹窗-取消
        EVENT_WISHLIST_POP_CLICK("wishlist_pop_click"),
        //许愿面板-展示
        EVENT_WISHLIST_PANEL_SHOW("wishlist_panel_show"),
        //许愿面板事件-点击
        EVENT_WISHLIST_PANEL_CLICK("wishlist_panel_click"),
        //许愿面板事件-关闭点击
        EVENT_WISHLIST_PANEL_CLOSE_CLICK("wishlist_panel_close_click"),
        /*升级 右上角无关闭按钮的 立刻升级*/
        EVENT_UPDATE_FORCEPOPUP_NOW("update_forcepopup_now"),
        //公屏点击百宝箱-入口图标
        EVENT_TREASURE_ELF_ENTRANCE_CLICK("treasure_elf_entrance_click"),
        //通用界面-小精灵入口图标
        EVENT_TREASURE_ELF_SCREEN_ENTRANCE_CLICK("treasure_elf_screen_entrance_click"),
        //百宝箱界面-抽奖发送礼物-点击
        EVENT_TREASURE_ELF_LOTTERY_CLICK("treasure_elf_lottery_click"),
        //语音房+号送礼物弹窗-展示
        EVENT_ROOM_NUGIVE_POP_SHOW("room_nugive_pop_show"),
        //语音房+号送礼物弹窗-送礼物
        EVENT_ROOM_NUGIVE_POP_CLICK("room_nugive_pop_click"),
        //+号礼物弹窗-展示
        EVENT_NUGIFT_POP_SHOW("nugift_pop_show"),
        //+号礼物弹窗-去设置点击
        EVENT_NUGIFT_POP_CLICK("nugift_pop_click"),
        //+号礼物弹窗-设置完成点击
        EVENT_NUGIFT_POP_FINISH_CLICK("nugift_pop_finish_click"),
        //+号礼物弹窗-关闭弹窗
        EVENT_NUGIFT_POP_CLOSE_CLICK("nugift_pop_close_click"),
        //+号礼物弹窗-展示
        EVENT_USERCENTER_NUGIFT_POP_SHOW("usercenter_nugift_pop_show"),
        //+号礼物弹窗-确认
        EVENT_USERCENTER_NUGIFT_POP_CLICK("usercenter_nugift_pop_click"),
        /*个播-top卡片-展示*/
        EVENT_PERSONALSHOW_TOP_CARD_SHOW("personalshow_top_card_show"),
        /*个播-top卡片-房间*/
        EVENT_PERSONALSHOW_TOP_CARD_ROOM_CLICK("personalshow_top_card_room_click"),
        /*个播-top卡片-点击语音通话*/
        EVENT_PERSONALSHOW_TOP_CARD_VOICE_CLICK("personalshow_top_card_voice_click"),
        /**
         * This semicolon ends the constant list and is required because a field, constructor and
         * method follow. The comma before it on the last constant is allowed by the language and
         * lets new constants be appended without editing the previous line.
         */
        ;


        /**
         * Holds the reported identifier. It is final and assigned once in the constructor, so a
         * constant's string cannot change at runtime. It is separate from the built-in
         * Enum.name(), which returns the Java constant name instead.
         */
        private final String name;

        /**
         * An enum constructor is implicitly private and runs once per constant during class
         * initialisation, in declaration order. It stores the argument without checking it, so
         * nothing here rejects an empty string or a string already used by another constant.
         */
        Event(String name) {
            // Stores the literal passed in the constant's declaration. This assignment is the only
            // write to the field.
            this.name = name;
        }

        /**
         * Returns the stored literal exactly as declared, with no case change or trimming.
         * Enum.valueOf looks up by Java constant name, not by this string, so turning a reported
         * string back into a constant requires scanning values() and comparing getName. For
         * example, valueOf("openRoom") throws, while scanning finds EVENT_OPENROOM.
         */
        public String getName() {
            // Returns the same String object on every call, because the field is final and set
            // only once.
            return name;
        }


    }
}
