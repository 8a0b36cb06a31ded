/*
 * Receives each batch of buffered TrackLog entries as a single list.
 */
package com.alibaba.security.common.track.listener;

import com.alibaba.security.common.track.model.TrackLog;

import java.util.List;

public interface TrackListener {
    /**
     * 批量同步
     */
    void onFlush(List<TrackLog> logs);
}
