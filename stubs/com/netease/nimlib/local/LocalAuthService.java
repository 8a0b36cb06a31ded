// Stand-in for the NetEase IM SDK (no network, in memory): log-in with an account and its token,
// log-out, the log-in state and the push switch.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushService;

final class LocalAuthService implements AuthService, AuthServiceObserver, MixPushService {
    private static final int RES_EUIDPASS = 302;

    private final NimServer server;
    private final ObserverList<StatusCode> onlineStatus = new ObserverList<>();

    LocalAuthService(NimServer server) {
        this.server = server;
    }

    /** An empty account or token is refused (302). */
    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            synchronized (server) {
                server.status = StatusCode.PWD_ERROR;
            }
            onlineStatus.notify(StatusCode.PWD_ERROR);
            return LocalFuture.failed(RES_EUIDPASS);
        }
        synchronized (server) {
            if (server.currentAccount() != null && !server.currentAccount().equals(info.getAccount())) {
                server.chatRoom.exitAll();
            }
            server.setAccount(info.getAccount());
            server.status = StatusCode.LOGINED;
        }
        onlineStatus.notify(StatusCode.LOGINING);
        onlineStatus.notify(StatusCode.LOGINED);
        server.signedIn(info.getAccount());
        return LocalFuture.success(info);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Leaves the rooms and ends the session; the IM doesn't report its own log-out to the observers. */
    @Override
    public void logout() {
        server.chatRoom.exitAll();
        synchronized (server) {
            server.setAccount(null);
            server.status = StatusCode.UNLOGIN;
        }
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        onlineStatus.register(observer, register);
    }

    @Override
    public synchronized InvocationFuture<Void> enable(boolean enable) {
        return LocalFuture.success(null);
    }

}
