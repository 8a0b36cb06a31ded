/*
 * Defines the fixed string keys, topic names, numeric levels and event names that log records use,
 * each held as a constant with the exact value that is sent. Every enum keeps its wire value in a
 * private field set once by its constructor and exposes it through a getter, so callers send
 * getName() or getLevel() rather than the constant's Java name.
 */
package com.dratavan.xchat_android_core.statistic.protocol;

/**
 * 日志协议
 */
public class LogProtocol {

    /**
     * 公共字段key
     */
    public enum CommonKey {
        /**
         * Each constant's string, not its Java name, is the key that is written; KEY_LOG_LEVEL
         * produces "LogLevel".
         */
        KEY_LOG_LEVEL("LogLevel"),
        KEY_IP("ip"),
        KEY_DEVICE_ID("device_id"),
        KEY_PHONE_MODEL("model"),
        KEY_OS("OS"),
        KEY_OS_VERSION("OSVersion"),
        KEY_APP_VERSION("AppVersion"),
        KEY_TOPIC("__topic__"),
        KEY_EVENT_ID("event_id"),
        KEY_ERROR("error"),
        KEY_SUCCESS("success"),
        KEY_UID("uid"),
        KEY_ROOM_ID("room_id"),
        KEY_HANDLE_UID("handleUid");

        /**
         * Assigned only in the constructor and never changed afterwards, so each constant always
         * returns the same key.
         */
        private String name;

        CommonKey(String name) {
            this.name = name;
        }

        /**
         * Returns the key exactly as spelled above, with mixed case and underscores kept as they
         * are.
         */
        public String getName() {
            return this.name;
        }
    }

    /**
     * Topic分类
     */
    public enum Topic {
        /**
         * The value returned by getName() is the topic string, such as "SystemLog" for
         * TOPIC_SYSTEM_LOG.
         */
        TOPIC_SYSTEM_LOG("SystemLog"),
        TOPIC_IM_LOG("IMLog"),
        TOPIC_AUDIO_LOG("AudioLog"),
        TOPIC_SOCIALIZATION_LOG("SocializationLog"),
        TOPIC_OTHER_SDK_LOG("OtherSDKLog"),
        TOPIC_BUSINESS_LOG("BusinessLog"),
        TOPIC_MONSTER_LOG("MonsterLog");

        private String name;

        Topic(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Log级别
     */
    public enum LogLevel {
        /**
         * Levels rise from 1 for verbose to 5 for error, so a larger number means a more severe
         * record.
         */
        LEVEL_VERBOSE(1),
        LEVEL_DEBUG(2),
        LEVEL_INFO(3),
        LEVEL_WARN(4),
        LEVEL_ERROR(5);

        private int level;

        LogLevel(int level) {
            this.level = level;
        }

        /**
         * Returns the numeric level, which allows levels to be compared as plain ints.
         */
        public int getLevel() {
            return this.level;
        }
    }

    /**
     * 事件类型
     */
    public enum Event {
        /**
         * Event names follow no single casing rule ("APNs", "Gift_channel", "room_get"), so a name
         * must be copied exactly rather than built from the constant's name.
         */
        EVENT_APNS("APNs"),
        EVENT_LINK_ME("LinkMe"),
        EVENT_MEMORY_WARNING("MemoryWarning"),
        EVENT_NULL_CRASH("NullCrash"),

        EVENT_IM_LOGIN("ImLogin"),
        EVENT_IM_FRIEND("ImFriend"),
        EVENT_IM_MESSAGE("ImMessage"),
        EVENT_IM_CHANNEL("ImChannel"),
        EVENT_IM_KICK("ImKick"),
        EVENT_IM_KICKED("ImKicked"),

        EVENT_AUDIO_SDK("AudioSDK"),
        EVENT_AUDIO_CHANNEL("AudioChannel"),

        EVENT_SHARE("Share"),

        EVENT_REALM("Realm"),
        EVENT_WCDB("WCDB"),

        EVENT_GIFT_P2P("Gift_P2P"),
        EVENT_GIFT_CHANNEL("Gift_channel"),
        EVENT_PURSE("Purse"),
        EVENT_NOBLE("Noble"),
        EVENT_REGISTER("Register"),
        EVENT_LOGIN("Login"),
        EVENT_VERIFY_CODE("VerifyCode"),
        EVENT_FILL_USER_DATA("FillUserData"),

        EVENT_MONSTER_WILL_APPEAR("Monster_willAppear"),
        EVENT_MONSTER_GAME_RESULT("Monster_gameResult"),
        EVENT_MONSTER_ONGOING_MONSTER("Monster_onGoingMonster"),

        EVENT_ROOM_GET("room_get");

        private String name;

        Event(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

}
