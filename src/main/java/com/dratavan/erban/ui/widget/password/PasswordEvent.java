package com.dratavan.erban.ui.widget.password;

/**
 * Posted on the EventBus when the payment password has been typed in full.
 */
public class PasswordEvent {

    private final String password;

    public PasswordEvent(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
