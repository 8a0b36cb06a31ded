// Stand-in for the NetEase IM UI kit: the drag-away of an unread bubble: which item's bubble is
// held, where it is dragged, and who is told when it was dropped away (its unread count then goes).
package com.netease.nim.uikit.common.ui.drop;

import android.view.View;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DropManager {
    private static final DropManager INSTANCE = new DropManager();
    /** How far (dp) the bubble must be dragged to be dropped away. */
    private static final int DROP_DISTANCE_DP = 60;

    private final List<IDropCompletedListener> listeners = new CopyOnWriteArrayList<>();
    private Object currentId;
    private boolean touchable = true;
    private boolean dragging;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    public interface IDropCompletedListener {
        void onCompleted(Object id, boolean explosive);
    }

    public static DropManager getInstance() {
        return INSTANCE;
    }

    public void addDropCompletedListener(IDropCompletedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDropCompletedListener(IDropCompletedListener listener) {
        listeners.remove(listener);
    }

    public Object getCurrentId() {
        return currentId;
    }

    public void setCurrentId(Object currentId) {
        this.currentId = currentId;
    }

    public boolean isTouchable() {
        return touchable;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    /** The bubble is picked up where its view is. */
    public void down(View fakeView, CharSequence text) {
        int[] location = new int[2];
        fakeView.getLocationOnScreen(location);
        downX = lastX = location[0] + fakeView.getWidth() / 2f;
        downY = lastY = location[1] + fakeView.getHeight() / 2f;
        dragging = true;
    }

    public void move(float curX, float curY) {
        if (dragging) {
            lastX = curX;
            lastY = curY;
        }
    }

    /** Let go: far enough from where it was picked up, the bubble is dropped away. */
    public void up() {
        if (!dragging) {
            return;
        }
        dragging = false;
        double distance = Math.hypot(lastX - downX, lastY - downY);
        if (distance >= ScreenUtil.dip2px(DROP_DISTANCE_DP)) {
            dropCompleted(currentId);
        }
    }

    public void dropCompleted(Object id) {
        dragging = false;
        for (IDropCompletedListener listener : listeners) {
            listener.onCompleted(id, true);
        }
    }
}
