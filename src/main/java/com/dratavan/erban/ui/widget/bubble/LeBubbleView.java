package com.dratavan.erban.ui.widget.bubble;

import android.widget.PopupWindow;

/**
 * A bubble tip shown in a popup window; as a Runnable (posted with a delay) it closes the bubble.
 */
public class LeBubbleView implements Runnable {

    protected PopupWindow popupWindow;

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void run() {
        dismiss();
    }
}
