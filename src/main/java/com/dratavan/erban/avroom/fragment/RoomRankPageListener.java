/*
 * Lets a child page ask its container to show page index.
 */
package com.dratavan.erban.avroom.fragment;

public interface RoomRankPageListener {
    void switchPage(int index);
}
