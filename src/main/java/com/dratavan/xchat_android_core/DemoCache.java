/*
 * Stores app state in one private SharedPreferences file: objects as Gson JSON strings, and flags
 * and numbers as native preference types. Saving the account, reading the account and saving the
 * ticket each push the stored uid and first ticket into RetrofitServiceFactory's common request
 * parameters. Object reads return null when the key is absent or the JSON cannot be parsed.
 * Kick-out records are the exception and return an empty map instead.
 */
package com.dratavan.xchat_android_core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dratavan.xchat_android_core.auth.entity.AccountInfo;
import com.dratavan.xchat_android_core.auth.entity.ThirdUserInfo;
import com.dratavan.xchat_android_core.auth.entity.TicketInfo;
import com.dratavan.xchat_android_core.initial.SplashComponent;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地持久化的缓存：账号、ticket、启动配置、闪屏，以及各处的小开关。
 * 保存账号或 ticket 时同时更新网络请求的公共参数（uid、ticket）。
 */
public class DemoCache {

    /**
     * Every key below lives in this one file, so renaming it leaves the old values behind unread.
     */
    private static final String FILE_NAME = "demo_cache";

    /**
     * Changing a key string orphans any value already saved under the old one.
     */
    private static final String KEY_ACCOUNT_INFO = "current_account_info";
    private static final String KEY_TICKET_INFO = "ticket_info";
    private static final String KEY_THIRD_USER_INFO = "third_user_info";
    private static final String KEY_INIT_INFO = "init_info";
    private static final String KEY_INIT_INFO_SAVING_TIME = "init_info_saving_time";
    private static final String KEY_SPLASH_INFO = "splash_info";
    private static final String KEY_SPLASH_PICTURE = "splash_picture";
    private static final String KEY_WEB_HOST_NAME = "web_host_name";
    private static final String KEY_API_HOSTS = "init_data_api_host";
    private static final String KEY_RED_PACKAGE = "red_package";
    private static final String KEY_AT_MSG_UUID = "at_msg_uuid";
    private static final String KEY_KICK_OUT_ROOM = "kick_out_room";
    private static final String KEY_BGM_SINGLE_CYCLE = "bgm_single_cycle";
    private static final String KEY_SPEEDY_MESSAGE_GONE_TIME = "speedy_message_gone_time";
    private static final String KEY_SINGLE_ROOM_TIP = "single_room_tip";
    private static final String KEY_SHOW_FAIRY_TIP = "show_fairy_tip";
    private static final String KEY_FAIRY_TIPS = "fairy_tips";
    private static final String KEY_MY_FAIRY_INDEX = "my_fairy_index";
    private static final String KEY_NEW_USER_GIFT = "new_user_gift";
    private static final String KEY_PM_MODE = "pm_mode";
    private static final String KEY_ANCHOR_CARD_VIEW = "anchor_card_view";

    /**
     * Shared by putObject and getObject, so the same mapping is used to write and to read.
     */
    private static final Gson GSON = new Gson();

    /**
     * Looks the preferences up on each call through the app context held by BasicConfig, so
     * callers need no Context.
     */
    private static SharedPreferences sp() {
        return BasicConfig.INSTANCE.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static void putObject(String key, Object value) {
        // A null value is stored as null, which SharedPreferences treats as removing the key.
        // apply() updates memory at once and writes to disk in the background.
        sp().edit().putString(key, value == null ? null : GSON.toJson(value)).apply();
    }

    private static <T> T getObject(String key, Type type) {
        String json = sp().getString(key, null);
        // Absent or empty text returns null without calling Gson.
        if (TextUtils.isEmpty(json)) return null;
        // Any parse failure, such as JSON whose shape no longer matches the target type, is
        // swallowed and read as null.
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    // ---------- 账号 ----------

    public static void saveCurrentAccountInfo(AccountInfo accountInfo) {
        putObject(KEY_ACCOUNT_INFO, accountInfo);
        // Pairs the new account with the ticket already on disk. If the account is saved before
        // any ticket, the common params carry a null ticket until saveTicketInfo runs.
        updateCommonParams(accountInfo, readTicketInfo());
    }

    public static AccountInfo readCurrentAccountInfo() {
        AccountInfo info = getObject(KEY_ACCOUNT_INFO, AccountInfo.class);
        // Reading also refreshes the common params, so a cold start that only reads still restores
        // uid and ticket for requests.
        updateCommonParams(info, readTicketInfoOnly());
        return info;
    }

    public static void saveTicketInfo(TicketInfo ticketInfo) {
        putObject(KEY_TICKET_INFO, ticketInfo);
        // Reads the account straight from storage. With no stored account, the new ticket is sent
        // with uid 0.
        updateCommonParams(getObject(KEY_ACCOUNT_INFO, AccountInfo.class), ticketInfo);
    }

    public static TicketInfo readTicketInfo() {
        return readTicketInfoOnly();
    }

    private static TicketInfo readTicketInfoOnly() {
        return getObject(KEY_TICKET_INFO, TicketInfo.class);
    }

    private static void updateCommonParams(AccountInfo accountInfo, TicketInfo ticketInfo) {
        // Example: no stored account and tickets [t1, t2] give uid 0 and ticket t1. An empty or
        // null ticket list gives a null ticket.
        long uid = accountInfo == null ? 0 : accountInfo.getUid();
        String ticket = null;
        if (ticketInfo != null && ticketInfo.getTickets() != null && !ticketInfo.getTickets().isEmpty()) {
            ticket = ticketInfo.getTickets().get(0).getTicket();
        }
        RetrofitServiceFactory.setCommonParams(uid, ticket);
    }

    public static void saveThirdUserInfo(ThirdUserInfo thirdUserInfo) {
        putObject(KEY_THIRD_USER_INFO, thirdUserInfo);
    }

    // ---------- 启动配置与闪屏 ----------

    public static void saveInitInfo(InitInfo initInfo) {
        putObject(KEY_INIT_INFO, initInfo);
    }

    public static InitInfo readInitInfo() {
        return getObject(KEY_INIT_INFO, InitInfo.class);
    }

    public static void saveInitInfoSavingTime(long time) {
        // Stored as a long. readInitInfoSavingTime returns 0 until this is first called.
        sp().edit().putLong(KEY_INIT_INFO_SAVING_TIME, time).apply();
    }

    public static long readInitInfoSavingTime() {
        return sp().getLong(KEY_INIT_INFO_SAVING_TIME, 0);
    }

    public static void saveSplashInfo(SplashComponent splashComponent) {
        putObject(KEY_SPLASH_INFO, splashComponent);
    }

    public static SplashComponent readSplashInfo() {
        return getObject(KEY_SPLASH_INFO, SplashComponent.class);
    }

    public static void saveSplashPicture(String path) {
        sp().edit().putString(KEY_SPLASH_PICTURE, path).apply();
    }

    public static String readSplashPicture() {
        return sp().getString(KEY_SPLASH_PICTURE, null);
    }

    public static void saveWebHostName(String hostName) {
        sp().edit().putString(KEY_WEB_HOST_NAME, hostName).apply();
    }

    public static String readWebHostName() {
        return sp().getString(KEY_WEB_HOST_NAME, null);
    }

    public static void saveInitDataApiHost(List<String> hosts) {
        putObject(KEY_API_HOSTS, hosts);
    }

    // ---------- 房间与消息 ----------

    /**
     * 已领取的红包：红包 id 到领取时间
     */
    public static Map<String, Long> readRedPackage() {
        // The TypeToken keeps the generic HashMap<String, Long> type that erasure would drop, so
        // Gson builds String keys and Long values. Returns null when nothing was saved.
        return getObject(KEY_RED_PACKAGE, new TypeToken<HashMap<String, Long>>() {
        }.getType());
    }

    public static void saveRedPackage(Map<String, Long> map) {
        putObject(KEY_RED_PACKAGE, map);
    }

    /**
     * 已提示过的 @ 消息：消息 uuid 到记录时间
     */
    public static Map<String, Long> readAtMsgUuid() {
        return getObject(KEY_AT_MSG_UUID, new TypeToken<HashMap<String, Long>>() {
        }.getType());
    }

    public static void saveAtMsgUuid(String uuid) {
        // Read-modify-write: loads the whole map, puts the uuid with the current time and saves
        // the map back. A duplicate uuid only has its time moved forward.
        Map<String, Long> map = readAtMsgUuid();
        // Starts an empty map when nothing was saved or the stored JSON failed to parse.
        if (map == null) map = new HashMap<>();
        map.put(uuid, System.currentTimeMillis());
        putObject(KEY_AT_MSG_UUID, map);
    }

    /**
     * 被踢出的房间：房主 uid 到被踢的时间
     */
    public static Map<String, Long> readKickOutRoom() {
        Map<String, Long> map = getObject(KEY_KICK_OUT_ROOM, new TypeToken<HashMap<String, Long>>() {
        }.getType());
        // Unlike the other map readers, this never returns null, which lets saveKickOutRoom put
        // into the result directly.
        return map == null ? new HashMap<>() : map;
    }

    public static void saveKickOutRoom(String roomUid) {
        Map<String, Long> map = readKickOutRoom();
        // Being kicked again from the same room keeps one entry for it and stores the newer time.
        map.put(roomUid, System.currentTimeMillis());
        putObject(KEY_KICK_OUT_ROOM, map);
    }

    public static void saveBgmSingleCycle(boolean singleCycle) {
        sp().edit().putBoolean(KEY_BGM_SINGLE_CYCLE, singleCycle).apply();
    }

    public static boolean readBgmSingleCycle() {
        // Flag defaults differ: this one, the fairy tips flag and pm mode default to false, while
        // the single-room tip, fairy tip and new-user gift default to true.
        return sp().getBoolean(KEY_BGM_SINGLE_CYCLE, false);
    }

    public static void saveSpeedyMessageGoneTime(long time) {
        sp().edit().putLong(KEY_SPEEDY_MESSAGE_GONE_TIME, time).apply();
    }

    public static long readSpeedyMessageGoneTime() {
        return sp().getLong(KEY_SPEEDY_MESSAGE_GONE_TIME, 0);
    }

    public static void saveSingleRoomTip(boolean show) {
        sp().edit().putBoolean(KEY_SINGLE_ROOM_TIP, show).apply();
    }

    public static boolean readSingleRoomTip() {
        return sp().getBoolean(KEY_SINGLE_ROOM_TIP, true);
    }

    public static void saveShowFairyTip(boolean show) {
        sp().edit().putBoolean(KEY_SHOW_FAIRY_TIP, show).apply();
    }

    public static boolean readShowFairyTip() {
        return sp().getBoolean(KEY_SHOW_FAIRY_TIP, true);
    }

    public static void saveFairyTips(boolean tips) {
        sp().edit().putBoolean(KEY_FAIRY_TIPS, tips).apply();
    }

    public static boolean readFairyTips() {
        return sp().getBoolean(KEY_FAIRY_TIPS, false);
    }

    public static void saveMyFairyIndex(int index) {
        sp().edit().putInt(KEY_MY_FAIRY_INDEX, index).apply();
    }

    public static int readMyFairyIndex() {
        return sp().getInt(KEY_MY_FAIRY_INDEX, 0);
    }

    public static void saveNewUserGift(boolean newUserGift) {
        sp().edit().putBoolean(KEY_NEW_USER_GIFT, newUserGift).apply();
    }

    public static boolean readNewUserGift() {
        return sp().getBoolean(KEY_NEW_USER_GIFT, true);
    }

    public static void savePmMode(boolean pmMode) {
        sp().edit().putBoolean(KEY_PM_MODE, pmMode).apply();
    }

    public static boolean readPmMode() {
        return sp().getBoolean(KEY_PM_MODE, false);
    }

    public static void saveAnchorCardView(int value) {
        sp().edit().putInt(KEY_ANCHOR_CARD_VIEW, value).apply();
    }

    public static int readAnchorCardView() {
        // Like readMyFairyIndex, returns 0 when nothing was saved.
        return sp().getInt(KEY_ANCHOR_CARD_VIEW, 0);
    }
}
