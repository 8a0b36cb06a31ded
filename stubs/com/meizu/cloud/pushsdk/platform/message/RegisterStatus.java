// Stand-in for the Meizu push SDK: the result of registering, of which the push id is kept.
package com.meizu.cloud.pushsdk.platform.message;

import java.io.Serializable;

public class RegisterStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String pushId;

    public RegisterStatus(String code, String message, String pushId) {
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }
}
