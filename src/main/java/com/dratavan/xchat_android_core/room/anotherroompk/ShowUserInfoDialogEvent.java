/*
 * Event carrying the uid of the user whose info dialog should open.
 */
package com.dratavan.xchat_android_core.room.anotherroompk;

import lombok.Data;

@Data
public class ShowUserInfoDialogEvent {
    private String uid;

    public ShowUserInfoDialogEvent(String uid) {
        this.uid = uid;
    }

}
