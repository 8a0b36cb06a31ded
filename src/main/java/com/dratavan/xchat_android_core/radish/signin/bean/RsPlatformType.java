package com.dratavan.xchat_android_core.radish.signin.bean;

import cn.sharesdk.framework.Platform;

/**
 * How a make-up sign-in is paid: by a share on the chosen platform, or not by sharing.
 */
public class RsPlatformType {
    private final boolean consumeShare;
    private final Platform platform;

    public RsPlatformType(boolean consumeShare, Platform platform) {
        this.consumeShare = consumeShare;
        this.platform = platform;
    }

    public boolean isConsumeShare() {
        return consumeShare;
    }

    public Platform getPlatform() {
        return platform;
    }
}
