/*
 * Holds a list of hot rooms in one public field, with no accessors.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.util.List;

public class HotInfo {
    public List<HomeRoom> listRoom;
}
