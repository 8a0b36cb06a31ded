// Stand-in for the NetEase IM UI kit: the observers of friend and black list changes, told what the
// IM reports.
package com.netease.nim.uikit.api.model.contact;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContactChangedObservable {
    private final List<ContactChangedObserver> observers = new CopyOnWriteArrayList<>();

    /**
     * Only black list changes are passed on in this stub; onAddedOrUpdatedFriends and
     * onDeletedFriends are never called, unlike the kit, which also reports friend changes.
     */
    public ContactChangedObservable() {
        NIMClient.getService(FriendServiceObserve.class).observeBlackListChangedNotify((Observer<BlackListChangedNotify>) notify -> {
            if (!notify.getAddedAccounts().isEmpty()) {
                for (ContactChangedObserver observer : observers) {
                    observer.onAddUserToBlackList(notify.getAddedAccounts());
                }
            }
            if (!notify.getRemovedAccounts().isEmpty()) {
                for (ContactChangedObserver observer : observers) {
                    observer.onRemoveUserFromBlackList(notify.getRemovedAccounts());
                }
            }
        }, true);
    }

    public void registerObserver(ContactChangedObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }
}
