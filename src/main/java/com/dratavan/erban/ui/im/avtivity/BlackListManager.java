/*
 * Wraps the NetEase IM FriendService and UserService blacklist calls behind one lazily created
 * shared instance. Adding and removing run a blocking syncRequest inside a Single on the io
 * scheduler, then deliver true or an error on the Android main thread. Membership and the account
 * list are read straight from the SDK. fetchBlackListUsers turns that account list into user
 * profiles. It uses the local cache when the cache covers every account; otherwise it requests
 * profiles from the server in batches and stops at the first failed batch.
 */
package com.dratavan.erban.ui.im.avtivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.util.api.RequestResult;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class BlackListManager {

    /**
     * Created on the first getInstance call; the private constructor keeps other code from making
     * more instances.
     */
    private static BlackListManager instance;

    private BlackListManager() {}

    /**
     * The unsynchronized null test skips the lock once the instance exists. The second test inside
     * the lock stops two threads that both saw null from each creating one.
     */
    public static BlackListManager getInstance() {
        if (instance == null) {
            synchronized (BlackListManager.class) {
                if (instance == null) {
                    instance = new BlackListManager();
                }
            }
        }
        return instance;
    }

    /**
     * 将一个用户添加到黑名单中。
     */
    public Single<Boolean> addToBlackList2(String account) {

        // Single.create defers the blocking request until subscription, so subscribeOn below moves
        // it onto the io scheduler instead of the caller's thread.
        final Single<Boolean> blackListResult = Single.create(
                emitter ->
                {
                    RequestResult result = NIMClient.syncRequest(NIMClient.getService(FriendService.class).addToBlackList(account));
                    if (result.exception == null) {
                        // Only RES_SUCCESS counts as success; other codes become an error carrying
                        // the code.
                        if (result.code == ResponseCode.RES_SUCCESS) {
                            emitter.onSuccess(true);
                        } else {
                            emitter.onError(new Exception("错误码: " + result.code));
                        }
                    } else {
                        // An exception from the request takes precedence over the response code
                        // and is passed to subscribers unchanged.
                        emitter.onError(result.exception);
                    }
                });
        // Subscribers get the outcome on the main thread, so the callback can update UI directly.
        return blackListResult
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 判断一个用户是否为黑名单。
     */
    public boolean isInBlackList2(String account) {
        // Answers synchronously from the SDK, with no Single or thread switch, unlike add and
        // remove.
        return NIMClient.getService(FriendService.class).isInBlackList(account);
    }

    /**
     * 返回黑名单中的账号。
     */
    List<String> getBlackList2() {
        return NIMClient.getService(FriendService.class).getBlackList();
    }

    /**
     * The blacklist read and the cache lookup run at once on the calling thread when this method
     * is called, not at subscription; only the server fetch below is deferred to the io scheduler.
     */
    public Single<List<NimUserInfo>> fetchBlackListUsers () {
        List<String> blackList = getBlackList2();
        if (CollectionUtils.isEmpty(blackList)) {
            // An empty or null blacklist yields an empty list rather than an error.
            return Single.<List<NimUserInfo>>just(new ArrayList<>(1)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        }
        List<NimUserInfo> cached = NIMClient.getService(UserService.class).getUserInfoList(blackList);
        // The cache is used only when it returns exactly one profile per account; any shortfall
        // refetches every account from the server, not just the missing ones.
        if (cached.size() == blackList.size()) {
            return Single.just(cached).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        }
        // 本地缓存不全时分批（每批 150 个）向服务器拉取用户资料
        return Single.<List<NimUserInfo>>create(
                emitter ->
                {
                    List<NimUserInfo> result = new ArrayList<>();
                    List<String> batch = new ArrayList<>();
                    for (String id : blackList) {
                        // A full batch is sent before the next id is added. With 320 accounts the
                        // loop sends 150 when it reaches the 151st id and 150 at the 301st, which
                        // leaves 20 for the tail request below.
                        if (batch.size() == 150) {
                            RequestResult<List<NimUserInfo>> batchResult = NIMClient.syncRequest(NIMClient.getService(UserService.class).fetchUserInfo(batch));
                            if (batchResult.exception == null) {
                                if (batchResult.code == ResponseCode.RES_SUCCESS) {
                                    result.addAll(batchResult.data);
                                } else {
                                    // A failed batch reports an error and ends the fetch; no
                                    // further batch is requested and onSuccess is not called.
                                    emitter.onError(new Exception("错误码: " + batchResult.code));
                                    return;
                                }
                            } else {
                                emitter.onError(batchResult.exception);
                                return;
                            }
                            batch.clear();
                        }
                        batch.add(id);
                    }
                    // Sends whatever remains after the loop; with exactly 300 accounts this is the
                    // second full batch of 150.
                    if (batch.size() > 0) {
                        RequestResult<List<NimUserInfo>> batchResult = NIMClient.syncRequest(NIMClient.getService(UserService.class).fetchUserInfo(batch));
                        if (batchResult.exception == null) {
                            if (batchResult.code == ResponseCode.RES_SUCCESS) {
                                result.addAll(batchResult.data);
                            } else {
                                emitter.onError(new Exception("错误码: " + batchResult.code));
                                return;
                            }
                        } else {
                            emitter.onError(batchResult.exception);
                            return;
                        }
                    }
                    // Reached only when every batch succeeded; result then holds the profiles in
                    // batch order.
                    emitter.onSuccess(result);
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * 将一个用户从黑名单中移除。
     */
    public Single<Boolean> removeFromBlackList2(String account) {
        // Same pattern as addToBlackList2: a deferred blocking request, an error on an exception
        // or a non-success code, and the outcome on the main thread.
        final Single<Boolean> removeFromBlackList = Single.create(
                emitter ->
                {
                    RequestResult result = NIMClient.syncRequest(NIMClient.getService(FriendService.class).removeFromBlackList(account));
                    if (result.exception == null) {
                        if (result.code == ResponseCode.RES_SUCCESS) {
                            emitter.onSuccess(true);
                        } else {
                            emitter.onError(new Exception("错误码: " + result.code));
                        }
                    } else {
                        emitter.onError(result.exception);
                    }
                });
        return removeFromBlackList
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

}
