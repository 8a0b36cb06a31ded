package com.dratavan.erban.avroom.fragment;

/**
 * Marks the room rank dialog and its pages as one family: the dialog hands itself to each page
 * through setParentCallback.
 */
public interface RoomRankCallback {
}
