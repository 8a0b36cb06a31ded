/*
 * Plain holder for friend changes; both fields are public and mutable, and the no-argument
 * constructor leaves accounts null.
 */
package com.dratavan.xchat_android_core.manager;

import java.util.List;

/**
 * 好友关系变化；event 2 为好友列表有增删，accounts 为相关账号
 */
public class RelationShipEvent {
    public int event;
    public List<String> accounts;

    public RelationShipEvent() {
    }

    public RelationShipEvent(int event, List<String> accounts) {
        this.event = event;
        this.accounts = accounts;
    }
}
