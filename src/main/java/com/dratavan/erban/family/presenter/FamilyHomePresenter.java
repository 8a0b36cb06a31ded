/*
 * Keeps the family from loadFamilyInfo in a field, and the family join, leave and invite calls
 * read its id from there, so they must come after a successful load; a group join takes the group
 * id instead. Each action goes through call and returns a Single that the screen subscribes to.
 */
package com.dratavan.erban.family.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.home.view.FamilyView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_core.family.model.FamilyModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The family home: loads a family and lets the user join it or one of its groups, leave it, or
 * invite a friend; the loaded family is kept for the screen's later reads. After a join (an
 * outsider's group join may join the family too) or a leave the app loads the user's family again.
 */
public class FamilyHomePresenter extends BaseMvpPresenter<FamilyView> {

    private final Api api = RetrofitServiceFactory.create(Api.class);
    private FamilyInfo familyInfo;

    public FamilyInfo getFamilyInfo() {
        return familyInfo;
    }

    public Single<FamilyInfo> loadFamilyInfo(String familyId) {
        // The uid is sent with the family id, and familyInfo is stored before the scheduler
        // switch, so it is set by the time the screen's own success handler runs.
        return api.getFamilyInfo(familyId, AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleBeanData())
                .doOnSuccess(info -> familyInfo = info)
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle());
    }

    public Single<String> applyJoinFamily(String message) {
        // familyInfo must already be loaded: its id is read when this method is called, not when
        // the request is subscribed.
        return call(api.applyJoinFamily(familyInfo.getFamilyId(), AuthModel.get().getCurrentUid(), message))
                .doOnSuccess(s -> FamilyModel.Instance().syncMyFamilyFromServer().subscribe());
    }

    public Single<String> applyJoinGroup(String groupId, String message) {
        return call(api.applyJoinGroup(groupId, AuthModel.get().getCurrentUid(), message))
                .doOnSuccess(s -> FamilyModel.Instance().syncMyFamilyFromServer().subscribe());
    }

    public Single<String> exitFamily() {
        // The family reload is started with a bare subscribe rather than chained, so this Single
        // succeeds without waiting for it.
        return call(api.exitFamily(familyInfo.getFamilyId(), AuthModel.get().getCurrentUid()))
                .doOnSuccess(s -> FamilyModel.Instance().syncMyFamilyFromServer().subscribe());
    }

    public Single<String> inviteToFamily(long targetUid) {
        // Unlike the join and leave calls, an invite does not reload the user's family.
        return call(api.invite(familyInfo.getFamilyId(), AuthModel.get().getCurrentUid(), targetUid));
    }

    /**
     * The shared tail for every action: it unwraps the ServiceResult to its string, then applies
     * the schedulers and the lifecycle binding, in that order.
     */
    private Single<String> call(Single<ServiceResult<String>> request) {
        return request.compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle());
    }

    private interface Api {
        @GET("/family/info")
        Single<ServiceResult<FamilyInfo>> getFamilyInfo(@Query("familyId") String familyId, @Query("uid") long uid);

        @POST("/family/apply")
        Single<ServiceResult<String>> applyJoinFamily(@Query("familyId") String familyId, @Query("uid") long uid,
                                                      @Query("message") String message);

        @POST("/family/group/apply")
        Single<ServiceResult<String>> applyJoinGroup(@Query("groupId") String groupId, @Query("uid") long uid,
                                                     @Query("message") String message);

        @POST("/family/exit")
        Single<ServiceResult<String>> exitFamily(@Query("familyId") String familyId, @Query("uid") long uid);

        @POST("/family/invite")
        Single<ServiceResult<String>> invite(@Query("familyId") String familyId, @Query("uid") long uid,
                                             @Query("targetUid") long targetUid);
    }
}
