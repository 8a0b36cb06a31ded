/*
 * Bubble view variant that exposes one content TextView to callers through a getter.
 */
package com.dratavan.erban.ui.widget.bubble;

import android.widget.TextView;

public class LeBubbleTextView extends LeBubbleView implements Runnable {

    private TextView contentTextView;
    public TextView getContentTextView() {
        return contentTextView;
    }
}
