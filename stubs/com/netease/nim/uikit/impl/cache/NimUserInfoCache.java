// Stand-in for the NetEase IM UI kit: the users' data as the IM keeps it, read on the spot or
// fetched.
package com.netease.nim.uikit.impl.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Collections;
import java.util.List;

public class NimUserInfoCache {
    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    public NimUserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    /** Fetches the user; the callback gets code 200 and the user, or null when the IM has none. */
    public void getUserInfoFromRemote(String account, RequestCallback<NimUserInfo> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(account))
                .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                    @Override
                    public void onResult(int code, List<NimUserInfo> users, Throwable exception) {
                        if (callback == null) {
                            return;
                        }
                        if (exception != null) {
                            callback.onException(exception);
                        } else if (code != 200) {
                            callback.onFailed(code);
                        } else {
                            callback.onSuccess(users == null || users.isEmpty() ? null : users.get(0));
                        }
                    }
                });
    }
}
