package com.dratavan.erban.ui.widget;

/**
 * A button of an action sheet.
 */
public class ButtonItem extends ActionSheetItem {

    public ButtonItem(String text, DialogMenuItemListener listener) {
        super(text, listener);
    }
}
