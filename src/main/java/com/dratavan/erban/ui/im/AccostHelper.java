/*
 * Fetches a greeting from the server for a chat partner. It keeps a per-account flag in
 * SharedPreferences that turns greeting off once a fetch succeeds.
 */
package com.dratavan.erban.ui.im;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 打招呼：从招呼入口进入私聊时，向对方发一句服务端给的招呼语；每个聊天对象只打一次招呼。
 */
public class AccostHelper {
    /**
     * Prefix of the preference key. The account is appended, so each account has its own flag.
     */
    private static final String PREF_ACCOSTED = "accosted_";

    private final String account;
    private final AccostApi api = RetrofitServiceFactory.create(AccostApi.class);

    public AccostHelper(String account) {
        this.account = account;
    }

    /** True until a greeting has been fetched for this account. */
    public boolean isAccostEnabled() {
        return !(boolean) SharedPreferenceUtils.get(PREF_ACCOSTED + account, false);
    }

    /** The greeting the user sends to uid; fetching it uses up this account's greeting. */
    public Single<String> requestAccostMessage(long myUid, long uid) {
        return api.fetchAccostMessage(myUid, uid)
                .compose(RxHelper.handleStringData())
                .compose(RxHelper.handleSchedulers())
                .doOnSuccess(text -> SharedPreferenceUtils.put(PREF_ACCOSTED + account, true));
    }

    private interface AccostApi {
        @GET("/privateChat/accost")
        Single<ServiceResult<String>> fetchAccostMessage(@Query("uid") long uid, @Query("targetUid") long targetUid);
    }
}
