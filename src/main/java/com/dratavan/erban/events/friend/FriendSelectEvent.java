/*
 * Carries one friend's uid and nick, with the tick state in type. Each setter returns the same
 * event, so an event is built in one chain, and any field left unset stays null.
 */
package com.dratavan.erban.events.friend;

/**
 * A friend ticked ("0") or unticked ("1") in a list for mentioning or inviting.
 */
public class FriendSelectEvent {

    private String type;
    private String uid;
    private String nick;

    public String getType() {
        return type;
    }

    public FriendSelectEvent setType(String type) {
        this.type = type;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public FriendSelectEvent setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getNick() {
        return nick;
    }

    public FriendSelectEvent setNick(String nick) {
        this.nick = nick;
        return this;
    }
}
