/*
 * Detects the soft keyboard appearing and disappearing by measuring the height of the window's
 * visible display frame on every global layout pass of the decor view and comparing it with a
 * stored baseline height. The constructor registers the layout listener, and attach builds an
 * observer and sets the listener, which is held weakly. Only changes of more than 200 pixels fire
 * a callback, and each callback receives the size of the change.
 */
package com.dratavan.erban.avroom;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class KeyboardVisibilityObserver {
    public interface OnKeyboardChangeListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    /**
     * Held weakly, so once the listener is collected get returns null and every later layout pass
     * returns early without measuring.
     */
    private WeakReference<OnKeyboardChangeListener> listenerRef;
    private View decorView;
    /**
     * Baseline height. Zero means nothing has been measured yet.
     */
    private int lastVisibleHeight;
    public KeyboardVisibilityObserver(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                OnKeyboardChangeListener listener = listenerRef.get();
                if (listener == null) {
                    return;
                }
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int currVisibleHeight = rect.height();
                // The first measured pass only records the baseline, so no event fires for the
                // layout that is already on screen.
                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = currVisibleHeight;
                    return;
                }
                if (lastVisibleHeight == currVisibleHeight) {
                    return;
                }
                int minKeyboardSize = 200;
                // A drop in visible height larger than the threshold is reported through
                // onKeyboardShown with the drop as its height. Example: 1800 to 1000 passes 800.
                // The baseline moves only when an event fires.
                if (lastVisibleHeight - currVisibleHeight > minKeyboardSize) {
                    listener.onKeyboardShown(lastVisibleHeight - currVisibleHeight);
                    lastVisibleHeight = currVisibleHeight;
                } else if (currVisibleHeight - lastVisibleHeight > minKeyboardSize) {
                    listener.onKeyboardHidden(currVisibleHeight - lastVisibleHeight);
                    lastVisibleHeight = currVisibleHeight;
                }
            }
        });
    }

    /**
     * 监听软键盘弹起和隐藏的监听器
     */
    public static void attach(Activity activity, OnKeyboardChangeListener listener) {
        // The caller keeps no reference. The observer stays reachable through the layout listener
        // registered in its constructor, because that listener uses the observer's fields.
        KeyboardVisibilityObserver observer = new KeyboardVisibilityObserver(activity);
        observer.setListener(listener);
    }

    private void setListener(OnKeyboardChangeListener listener) {
        listenerRef = new WeakReference<>(listener);
    }
}
