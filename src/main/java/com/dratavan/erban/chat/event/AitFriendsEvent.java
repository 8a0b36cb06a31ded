package com.dratavan.erban.chat.event;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends picked to be mentioned (@) in a chat: accounts and names in the same order. Posted by
 * the picker when it confirms, read by the chat screen.
 */
public class AitFriendsEvent {
    private List<String> accounts = new ArrayList<>();
    private List<String> names = new ArrayList<>();

    public AitFriendsEvent setIds(List<String> ids) {
        this.accounts = ids;
        return this;
    }

    public AitFriendsEvent setNames(List<String> names) {
        this.names = names;
        return this;
    }

    public List<String> getAccounts() {
        return accounts;
    }

    public List<String> getNames() {
        return names;
    }
}
