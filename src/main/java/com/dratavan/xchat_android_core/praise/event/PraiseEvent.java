package com.dratavan.xchat_android_core.praise.event;

/**
 * Result of a follow (praise) or unfollow of a user: whom, which way, and the error if it failed.
 */
public class PraiseEvent {
    private final long likedUid;
    private final boolean praise;
    private final String error;

    public PraiseEvent(long likedUid, boolean praise) {
        this(likedUid, praise, null);
    }

    public PraiseEvent(long likedUid, boolean praise, String error) {
        this.likedUid = likedUid;
        this.praise = praise;
        this.error = error;
    }

    public long getLikedUid() {
        return likedUid;
    }

    public boolean isPraise() {
        return praise;
    }

    public boolean isFailed() {
        return error != null;
    }

    public String getError() {
        return error;
    }
}
