/*
 * Builds log entries as ordered key-value maps. create puts the level, topic and event under their
 * common keys first, callers then chain append for their own fields, and StatisticManager's log
 * methods take the finished item.
 */
package com.dratavan.xchat_android_core.statistic;

import com.dratavan.xchat_android_core.statistic.protocol.LogProtocol;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 创建一条业务日志：级别、主题、事件，再用 append 加上字段
 */
public class LogFactory {

    public static LogItem create(LogProtocol.LogLevel level, LogProtocol.Topic topic, LogProtocol.Event event) {
        // The level is written with its enum name(), while topic and event use their getName()
        // values.
        return new LogItem()
                .append(LogProtocol.CommonKey.KEY_LOG_LEVEL.getName(), level.name())
                .append(LogProtocol.CommonKey.KEY_TOPIC.getName(), topic.getName())
                .append(LogProtocol.CommonKey.KEY_EVENT_ID.getName(), event.getName());
    }

    /**
     * 一条日志的字段，按加入顺序保存
     */
    public static class LogItem {
        private final Map<String, String> fields = new LinkedHashMap<>();

        public LogItem append(String key, String value) {
            // Null becomes an empty string, so toString never prints null; a repeated key replaces
            // the value but keeps its first position in the LinkedHashMap.
            fields.put(key, value == null ? "" : value);
            return this;
        }

        public Map<String, String> getFields() {
            return fields;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : fields.entrySet()) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(e.getKey()).append('=').append(e.getValue());
            }
            return sb.toString();
        }
    }
}
