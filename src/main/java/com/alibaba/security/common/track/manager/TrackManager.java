/*
 * Buffers TrackLog entries and hands them to a TrackListener in batches. A batch goes out when the
 * buffer reaches the strategy's cache size, or when message 1 fires on a 5-second timer run by a
 * main-looper Handler. Each timer tick flushes and re-posts message 1, so the cycle repeats. stop
 * flushes without re-posting, and 5 seconds later message 2 clears every pending message. Buffer
 * changes run on a one-thread executor, and logs stay buffered until a listener is set.
 */
package com.alibaba.security.common.track.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.security.common.track.RPTrack;
import com.alibaba.security.common.track.listener.TrackListener;
import com.alibaba.security.common.track.model.LastExitTrackMsg;
import com.alibaba.security.common.track.model.TrackLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TrackManager {
    private final TrackHandler handler = new TrackHandler(this);

    private final ThreadPoolExecutor executor;
    private final List<TrackLog> pendingLogs = new ArrayList<>();
    private LastExitTrackMsg lastExitTrackMsg;
    /**
     * 业务方初始化传入context.
     */
    private Context context;

    /**
     * 监听器.
     */
    private TrackListener listener;

    /**
     * 采集策略
     */
    private RPTrack.TrackStrategy strategy = createDefaultStrategy();

    private TrackManager() {
        ThreadFactory factory = new ThreadFactory() {
            public Thread newThread(final Runnable runnable) {
                return new Thread(runnable, "rpsdk-rpTrackManager");
            }
        };

        // One core and one max thread with an unbounded queue means tasks run one at a time in
        // submission order. Allowing core timeout lets the idle thread exit after 10 seconds.
        executor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS
            , new LinkedBlockingQueue<Runnable>()
            , factory);

        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Holder idiom: the instance is built once, on the first getInstance call, with class
     * initialization guarding construction.
     */
    private static class SingletonHolder {
        private static final TrackManager INSTANCE = new TrackManager();
    }

    public static TrackManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 创建默认策略
     */
    private RPTrack.TrackStrategy createDefaultStrategy() {
        return new RPTrack.TrackStrategy.Builder() //
            .setTrackCacheSize(10) //
            .build();
    }

    /**
     * 返回最后一条埋点的退出相关信息。
     *
     * @return 埋点信息.
     */
    public LastExitTrackMsg getLastExitTrackMsg() {
        return lastExitTrackMsg;
    }

    /**
     * 初始化，并安排下一次刷新（消息 1）.
     */
    public void init(Context context, RPTrack.TrackStrategy strategy) {
        this.context = context;
        this.strategy = strategy != null ? strategy : createDefaultStrategy();

        // Removing message 1 before posting keeps repeated init calls from stacking timers.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 5000L);
    }

    public void stop() {
        // This flushes and removes the timer. Message 2 then cancels anything posted in between,
        // such as a timer re-armed by track.
        flushAsync(true);
        // 消息 2：停止
        handler.sendEmptyMessageDelayed(2, 5000L);
    }

    public void setLastExitTrackMsg(LastExitTrackMsg lastTrackMessage) {
        lastExitTrackMsg = lastTrackMessage;
    }

    /**
     * 设置监听器.
     */
    public void setListener(TrackListener listener) {
        this.listener = listener;
    }

    /**
     * 存入缓存区，缓存数量达到策略上限时交给监听器
     */
    public void track(final TrackLog log) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                pendingLogs.add(log);

                // Re-arms the timer if it was removed, for example after stop.
                if (!handler.hasMessages(1)) {
                    // 延迟任务重新安排
                    handler.sendEmptyMessageDelayed(1, 5000L);
                }

                // 长度判断
                if (pendingLogs.size() >= strategy.getTrackCacheSize()) {
                    // For example, with a cache size of 10, the tenth buffered log is flushed here
                    // instead of waiting for the timer.
                    flushLogs();
                }
            }
        });
    }

    public void flush() {
        flushAsync(false);
    }

    /**
     * 异步发送
     */
    private void flushAsync(final boolean isStop) {
        if (pendingLogs.isEmpty()) {
            scheduleFlush(isStop);
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    flushLogs();
                    // Rescheduling after flushLogs starts the next 5-second window once this flush
                    // has run.
                    scheduleFlush(isStop);
                }
            });
        }
    }

    /**
     * 下次刷新
     */
    private void scheduleFlush(boolean isStop) {
        handler.removeMessages(1);
        if (!isStop) {
            handler.sendEmptyMessageDelayed(1, 5000L);
        }
    }

    /**
     * 将缓存区数据交给监听器.
     */
    private void flushLogs() {
        if (pendingLogs.isEmpty()) {
            return;
        }

        // Collections.copy needs a destination at least as long as the source, hence the
        // null-filled list of equal size. The listener gets its own list, which the clear below
        // does not empty.
        List<TrackLog> logs = new ArrayList<>(Arrays.asList(new TrackLog[pendingLogs.size()]));
        Collections.copy(logs, pendingLogs);

        if (listener != null) {
            listener.onFlush(logs);
            // The buffer is cleared only when a listener took the batch. Otherwise the logs wait
            // for a later flush.
            pendingLogs.clear();
        }
    }

    private static class TrackHandler extends Handler {
        private final TrackManager manager;

        public TrackHandler(TrackManager manager) {
            super(Looper.getMainLooper());
            this.manager = manager;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // 刷新埋点缓存
                case 1:
                    // flush re-posts message 1, which keeps the 5-second cycle running.
                    manager.flush();
                    break;
                // 执行停止
                case 2:
                    manager.cancelPendingMessages();
                    break;
            }
        }
    }

    private void cancelPendingMessages() {
        // A null token removes every callback and message on this handler, which ends the cycle.
        handler.removeCallbacksAndMessages(null);
    }
}
