// Stand-in for the NetEase IM UI kit: makes a view a draggable bubble.
package com.netease.nim.uikit.common.ui.draggablebubbles;

import android.view.View;

public final class MessageBubbleView {
    public static void attach(View view, BubbleMessageTouchListener.BubbleDisappearListener listener) {
        view.setOnTouchListener(new BubbleMessageTouchListener(listener));
    }
}
