/*
 * Sends one change at a time to the family update endpoint for the user's own family, leaving null
 * the fields that are not being changed.
 */
package com.dratavan.erban.family.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.family.model.FamilyModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.Presenter;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The patriarch edits the family: its name, its icon and whether joining needs approval.
 */
public class FamilyInfoPresenter extends BaseMvpPresenter<Presenter> {

    private final Api api = RetrofitServiceFactory.create(Api.class);

    /**
     * Null when the user has no family, and then the familyId parameter is left out of the
     * request.
     */
    private String familyId() {
        return FamilyModel.Instance().getMyFamily() == null ? null : FamilyModel.Instance().getMyFamily().getFamilyId();
    }

    public Single<String> updateFamilyName(String name) {
        // Retrofit omits null query values, so each request carries only the one value being
        // changed plus the family id and uid.
        return call(api.update(familyId(), AuthModel.get().getCurrentUid(), name, null, null));
    }

    public Single<String> updateFamilyIcon(String icon) {
        return call(api.update(familyId(), AuthModel.get().getCurrentUid(), null, icon, null));
    }

    public Single<String> updateIdentityCheck(boolean verify) {
        // verifyType is 1 when approval is needed and 0 when not; it is boxed so that the name and
        // icon updates can send null.
        return call(api.update(familyId(), AuthModel.get().getCurrentUid(), null, null, verify ? 1 : 0));
    }

    /**
     * Nothing is sent until the caller subscribes to the returned Single.
     */
    private Single<String> call(Single<ServiceResult<String>> request) {
        return request.compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle());
    }

    private interface Api {
        @POST("/family/update")
        Single<ServiceResult<String>> update(@Query("familyId") String familyId, @Query("uid") long uid,
                                             @Query("familyName") String familyName,
                                             @Query("familyIcon") String familyIcon,
                                             @Query("verifyType") Integer verifyType);
    }
}
