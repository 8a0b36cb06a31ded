// Stand-in for the NetEase IM UI kit: drags a bubble view with the finger; let go far enough from
// where it was, the bubble disappears (the listener's dismiss), else it springs back.
package com.netease.nim.uikit.common.ui.draggablebubbles;

import android.view.MotionEvent;
import android.view.View;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class BubbleMessageTouchListener implements View.OnTouchListener {
    private static final int DISMISS_DISTANCE_DP = 60;

    private final BubbleDisappearListener listener;
    private float downX;
    private float downY;

    public interface BubbleDisappearListener {
        void dismiss(View view);

        void dragStart(View view);

        void dragFinish(View view);
    }

    public BubbleMessageTouchListener(BubbleDisappearListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                v.getParent().requestDisallowInterceptTouchEvent(true);
                listener.dragStart(v);
                return true;
            case MotionEvent.ACTION_MOVE:
                v.setTranslationX(event.getRawX() - downX);
                v.setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                double distance = Math.hypot(event.getRawX() - downX, event.getRawY() - downY);
                v.setTranslationX(0);
                v.setTranslationY(0);
                if (event.getAction() == MotionEvent.ACTION_UP && distance >= ScreenUtil.dip2px(DISMISS_DISTANCE_DP)) {
                    v.setVisibility(View.GONE);
                    listener.dismiss(v);
                }
                listener.dragFinish(v);
                return true;
            default:
                return false;
        }
    }
}
