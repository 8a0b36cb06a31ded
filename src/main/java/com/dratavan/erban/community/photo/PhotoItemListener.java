/*
 * Callback pair that reports a click or a long click on the item at a given position.
 */
package com.dratavan.erban.community.photo;

public interface PhotoItemListener {

    void onClick(int position);

    void onLongClick(int position);

}
