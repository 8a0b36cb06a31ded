/*
 * Searches the current user's contacts by a key with one GET request. Only
 * RxHelper.handleSchAndExce is applied to the result, so callers must check success and read the
 * data themselves. The model is a singleton built lazily on the first call to get.
 */
package com.dratavan.xchat_android_core.contacts;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The user's contacts (friends, follows, fans) found by a nick or id; the answer comes whole, as
 * the caller reads its data.
 */
public class ContactModel extends BaseModel {

    /**
     * volatile lets the double-checked locking in get hand other threads a fully built instance.
     */
    private static volatile ContactModel instance;

    private final Api api = RetrofitServiceFactory.create(Api.class);

    public static ContactModel get() {
        if (instance == null) {
            synchronized (ContactModel.class) {
                if (instance == null) {
                    instance = new ContactModel();
                }
            }
        }
        return instance;
    }

    /**
     * The uid is read from AuthModel at the time of the call, not when the model was built.
     */
    public Single<ServiceResult<List<SearchRoomInfo>>> searchContacts(String key) {
        return api.searchContacts(AuthModel.get().getCurrentUid(), key).compose(RxHelper.handleSchAndExce());
    }

    private interface Api {
        @GET("/search/contacts")
        Single<ServiceResult<List<SearchRoomInfo>>> searchContacts(@Query("uid") long uid, @Query("key") String key);
    }
}
