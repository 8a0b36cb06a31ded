package com.dratavan.xchat_android_core.family.model;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.auth.event.LogoutEvent;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.family.bean.FamilyCustomServiceInfo;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_core.family.bean.response.memberList.RespFamilymember;
import com.dratavan.xchat_android_core.family.bean.response.moneyManagement.FamilyMoneyManagementInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The family the user belongs to (loaded at each log-in and kept after each sync; null when in
 * none), a family's info, and the family members who are not yet in one of its teams.
 */
public class FamilyModel extends BaseModel {

    private static volatile FamilyModel instance;

    private final Api api = RetrofitServiceFactory.create(Api.class);

    private FamilyInfo myFamily;
    private FamilyCustomServiceInfo customServiceInfo;

    private FamilyModel() {
        EventBus.getDefault().register(this);
    }

    /** Loads the family of the account that logged in, as the user's other data loads then. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        syncMyFamilyFromServer().subscribe(info -> { }, throwable -> { });
    }

    /** Forgets the family of the account that logged out, so that a later log-in does not see it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        myFamily = null;
        customServiceInfo = null;
    }

    public static FamilyModel Instance() {
        if (instance == null) {
            synchronized (FamilyModel.class) {
                if (instance == null) {
                    instance = new FamilyModel();
                }
            }
        }
        return instance;
    }

    public FamilyInfo getMyFamily() {
        return myFamily;
    }

    public FamilyCustomServiceInfo getCustomServiceInfo() {
        return customServiceInfo;
    }

    /**
     * Loads the user's family (and the family service contacts) and keeps them; a user in no
     * family is left with none.
     */
    public Single<FamilyInfo> syncMyFamilyFromServer() {
        long uid = AuthModel.get().getCurrentUid();
        return api.getCustomServiceInfo(uid)
                .compose(RxHelper.handleCommon(FamilyCustomServiceInfo::new))
                .onErrorReturnItem(new FamilyCustomServiceInfo())
                .flatMap(service -> {
                    customServiceInfo = service;
                    return api.getMyFamily(uid).compose(RxHelper.handleCommon(FamilyInfo::new));
                })
                .map(info -> {
                    myFamily = info.getFamilyId() == null ? null : info;
                    return info;
                })
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<FamilyInfo> loadFamilySimpleInfo(String familyId) {
        return api.getFamilyInfo(familyId, AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleCommon())
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * The caller's family members not in the team, as the add-member screens ask: the team (null while one is
     * being made) and a search key (null for all); boomSize is the page.
     */
    public Single<RespFamilymember> getNotInTeamMember(String teamId, String searchKey, int boomSize, int pageSize) {
        return api.getNotInTeamMember(teamId, searchKey, boomSize, pageSize)
                .compose(RxHelper.handleCommon(RespFamilymember::new))
                .compose(RxHelper.handleSchAndExce());
    }

    /** The family money of the user's family as she sees it (the family's for the patriarch, her own for a member). */
    public Single<FamilyMoneyManagementInfo> loadMoneyInfo() {
        return api.getMoneyInfo(myFamily == null ? null : myFamily.getFamilyId(), AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleBeanData());
    }

    private interface Api {

        @GET("/family/my")
        Single<ServiceResult<FamilyInfo>> getMyFamily(@Query("uid") long uid);

        @GET("/family/customService")
        Single<ServiceResult<FamilyCustomServiceInfo>> getCustomServiceInfo(@Query("uid") long uid);

        @GET("/family/simpleInfo")
        Single<ServiceResult<FamilyInfo>> getFamilyInfo(@Query("familyId") String familyId, @Query("uid") long uid);

        @GET("/family/money/info")
        Single<ServiceResult<FamilyMoneyManagementInfo>> getMoneyInfo(@Query("familyId") String familyId,
                                                                     @Query("uid") long uid);

        @GET("/family/member/notInTeam")
        Single<ServiceResult<RespFamilymember>> getNotInTeamMember(@Query("teamId") String teamId,
                                                                   @Query("searchKey") String searchKey,
                                                                   @Query("boomSize") int boomSize,
                                                                   @Query("pageSize") int pageSize);
    }
}
