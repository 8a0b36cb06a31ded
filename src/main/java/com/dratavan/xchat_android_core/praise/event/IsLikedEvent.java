package com.dratavan.xchat_android_core.praise.event;

/**
 * Whether the current user follows the user asked about.
 */
public class IsLikedEvent {
    public final boolean isLiked;
    public final long likedUid;

    public IsLikedEvent(boolean isLiked, long likedUid) {
        this.isLiked = isLiked;
        this.likedUid = likedUid;
    }
}
