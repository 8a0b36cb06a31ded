package com.dratavan.erban.ui.widget;

import com.dratavan.erban.R;

/**
 * One row of an action sheet: its text and what a tap does.
 */
public class ActionSheetItem {

    public String text;
    public DialogMenuItemListener listener;
    public int layoutRes = R.layout.layout_common_popup_dialog_button;
    public int textAppearance = -1;
    private int textColor;

    public ActionSheetItem(String text, DialogMenuItemListener listener) {
        this.text = text;
        this.listener = listener;
    }

    /**
     * 0 keeps the row layout's own colour.
     */
    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public interface DialogMenuItemListener {
        void onClick();
    }
}
