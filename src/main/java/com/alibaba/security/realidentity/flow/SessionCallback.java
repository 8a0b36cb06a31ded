/*
 * ActionCallback tied to a SessionHandler that removes its callback tag through CallbackUtils on
 * both success and error, and ignores progress reports. The session, token, business type and
 * request identifiers are stored, but the methods shown here do not read them.
 */
package com.alibaba.security.realidentity.flow;

import base.sdk.core.common.utils.CallbackUtils;

final class SessionCallback implements ActionCallback {
    final String token;
    final String bizType;
    final String sessionId;
    final String callbackTag;
    final String requestId;
    final SessionHandler owner;

    SessionCallback(SessionHandler owner, String sessionId, String token, String bizType, String requestId, String callbackTag) {
        this.owner = owner;
        this.sessionId = sessionId;
        this.token = token;
        this.bizType = bizType;
        this.requestId = requestId;
        this.callbackTag = callbackTag;
    }

    @Override
    public final void onSuccess(String response) {
        this.owner.params.getBundle().getBoolean("sessionless");
        CallbackUtils.remove(this.callbackTag);
    }

    @Override
    public final void onError(String message) {
        // The error path removes the same tag as the success path, so the tag is cleared however
        // the request ends.
        CallbackUtils.remove(this.callbackTag);
    }

    @Override
    public final void onProgress(long bytesWritten, long contentLength) {
    }
}
