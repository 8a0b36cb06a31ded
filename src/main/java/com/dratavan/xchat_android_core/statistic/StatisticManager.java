/*
 * Collects statistics events in memory and logcat, and writes log items to logcat and to one local
 * file per day. Timed events pair onEventStart with onEventEnd through start times keyed by event
 * name. record keeps the newest 500 events and getEvents returns a copy. Local logs sit in a logs
 * folder under the app's files directory, where sortLogFileByLastModified keeps the newest seven.
 */
package com.dratavan.xchat_android_core.statistic;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 统计与日志。
 * <p>
 * 统计事件（onEvent，以及 onEventStart/onEventEnd 计时的事件）记在内存里，并写入 logcat；
 * 本应上报给统计服务与日志服务的内容在此只在本地记录。本地日志按天写在应用目录 logs 下。
 */
public class StatisticManager {

    private static final String TAG = "StatisticManager";
    /**
     * When the list is full, record drops the oldest entry before adding, so it never holds more
     * than 500.
     */
    private static final int MAX_EVENTS = 500;
    private static final int MAX_LOG_FILES = 7;
    private static final StatisticManager INSTANCE = new StatisticManager();

    /** 一次统计：事件名、说明、附加数据与时长（毫秒，非计时事件为 -1） */
    public static class EventRecord {
        public final String name;
        public final String label;
        public final Map<String, String> data;
        public final long duration;

        EventRecord(String name, String label, Map<String, String> data, long duration) {
            this.name = name;
            this.label = label;
            this.data = data;
            this.duration = duration;
        }
    }

    private final List<EventRecord> events = new ArrayList<>();
    /**
     * Keyed by event name alone: labels are ignored, and a second start for the same event before
     * its end replaces the first start time.
     */
    private final Map<String, Long> startTimes = new HashMap<>();

    public static StatisticManager Instance() {
        return INSTANCE;
    }

    public void onEvent(StatisticsProtocol.Event event, String label) {
        record(event.getName(), label, null, -1);
    }

    public void onEvent(Context context, StatisticsProtocol.Event event, String label, Map<String, String> data) {
        record(event.getName(), label, data, -1);
    }

    public void onEvent(StatisticsProtocol.Event event, String label, Map<String, String> data) {
        record(event.getName(), label, data, -1);
    }

    public void onEventStart(Context context, StatisticsProtocol.Event event, String label) {
        synchronized (startTimes) {
            // elapsedRealtime counts from boot and ignores wall-clock changes, so a changed device
            // time doesn't distort durations.
            startTimes.put(event.getName(), SystemClock.elapsedRealtime());
        }
    }

    /**
     * 结束计时并记录时长；没有对应的开始时不记录
     */
    public void onEventEnd(Context context, StatisticsProtocol.Event event, String label, Map<String, String> data) {
        Long start;
        synchronized (startTimes) {
            // Removing under the lock lets only one end consume a start; a later end without a new
            // start records nothing. Example: start at 10000 ms and end at 12500 ms records 2500
            // ms.
            start = startTimes.remove(event.getName());
        }
        if (start != null) {
            record(event.getName(), label, data, SystemClock.elapsedRealtime() - start);
        }
    }

    public void onEventEnd(Context context, StatisticsProtocol.Event event, String label) {
        onEventEnd(context, event, label, null);
    }

    private void record(String name, String label, Map<String, String> data, long duration) {
        synchronized (events) {
            if (events.size() >= MAX_EVENTS) events.remove(0);
            // The data map is copied, so later changes by the caller don't alter the stored
            // record.
            events.add(new EventRecord(name, label, data == null ? null : new HashMap<>(data), duration));
        }
        Log.d(TAG, "event " + name + " " + label + (data == null ? "" : " " + data)
                + (duration >= 0 ? " " + duration + "ms" : ""));
    }

    /** 已记录的统计事件（最早的在前） */
    public List<EventRecord> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public void sendAliyunLog(LogFactory.LogItem log) {
        Log.i(TAG, "log " + log);
    }

    public void logToLocalFileAndSendAliyun(LogFactory.LogItem log) {
        logToLocalFile(log.toString());
        sendAliyunLog(log);
    }

    public void logToLocalFile(String content) {
        File dir = logDir();
        // Without an app context or a usable logs directory the line is dropped without notice.
        if (dir == null) return;
        Date now = new Date();
        // Both formats use the same Date, so a line's time always falls on the day its file is
        // named after; Locale.US keeps the digits ASCII, and times follow the default time zone.
        File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
        // Append mode adds to the day's file; an IOException is logged and swallowed, never thrown
        // to the caller.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + content + "\n");
        } catch (IOException e) {
            Log.w(TAG, "logToLocalFile", e);
        }
    }

    /**
     * 日志文件按修改时间从新到旧排列，只留最新的 MAX_LOG_FILES 个
     */
    public List<File> sortLogFileByLastModified() {
        File dir = logDir();
        if (dir == null || dir.listFiles() == null) return Collections.emptyList();
        List<File> files = new ArrayList<>(Arrays.asList(dir.listFiles()));
        // Sorted newest first, so trimming from the tail deletes the oldest: with nine files, the
        // two oldest are deleted and seven are returned.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        while (files.size() > MAX_LOG_FILES) {
            files.remove(files.size() - 1).delete();
        }
        return files;
    }

    private File logDir() {
        Context context = BasicConfig.INSTANCE.getAppContext();
        if (context == null) return null;
        File dir = new File(context.getFilesDir(), "logs");
        if (!dir.exists() && !dir.mkdirs()) return null;
        return dir;
    }
}
