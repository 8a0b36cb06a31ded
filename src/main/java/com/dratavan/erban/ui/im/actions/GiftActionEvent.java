/*
 * Serializable type whose single method accepts an item id and does nothing.
 */
package com.dratavan.erban.ui.im.actions;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class GiftActionEvent implements Serializable {
    public void onGiftActionEvent(long itemId) {

    }
}
