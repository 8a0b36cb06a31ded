/*
 * Holds the family money page's data. loadMoneyInfo caches the balance info for later reads,
 * contribute sends money into the family and tells the view to reload, and refreshBill and
 * loadMoreBill page the bill from a given time. The view's onMoneyChanged is reached both from a
 * contribution and from the FamilyMoneyChangedEvent bus event, which arrives only between
 * onCreatePresenter and onDestroyPresenter.
 */
package com.dratavan.erban.family.presenter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.family.contract.FamilyBillView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.family.bean.TransactionRecordInfo;
import com.dratavan.xchat_android_core.family.bean.VMBillItemInfo;
import com.dratavan.xchat_android_core.family.bean.response.moneyManagement.FamilyMoneyManagementInfo;
import com.dratavan.xchat_android_core.family.event.FamilyMoneyChangedEvent;
import com.dratavan.xchat_android_core.family.model.FamilyModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The family currency: its balance, the user's contributions to it and its bill, a page at a
 * time up to the picked time; loaded again when the patriarch has given some to a member.
 */
public class FamilyCurrencyPresenter extends BaseMvpPresenter<FamilyBillView> {

    private static final int PAGE_SIZE = 20;
    private final Api api = RetrofitServiceFactory.create(Api.class);
    private FamilyMoneyManagementInfo moneyInfo;
    private int page = 1;

    /**
     * Null when the user has no family; Retrofit leaves a null query value out of the request.
     */
    private String familyId() {
        return FamilyModel.Instance().getMyFamily() == null ? null : FamilyModel.Instance().getMyFamily().getFamilyId();
    }

    @Override
    public void onCreatePresenter(@Nullable Bundle savedInstanceState) {
        super.onCreatePresenter(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyPresenter() {
        // Unregistering before the base teardown stops bus events from reaching a presenter that
        // is going away.
        EventBus.getDefault().unregister(this);
        super.onDestroyPresenter();
    }

    /** The patriarch gave a member some of the family's money (the member list's 转让): loads the page again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoneyChanged(FamilyMoneyChangedEvent event) {
        if (mMvpView != null) mMvpView.onMoneyChanged();
    }

    public FamilyMoneyManagementInfo getMoneyInfo() {
        return moneyInfo;
    }

    /**
     * Returns the request for the caller to subscribe to. moneyInfo is set only on success, so
     * getMoneyInfo returns null until then and keeps the last good value after a failure.
     */
    public Single<FamilyMoneyManagementInfo> loadMoneyInfo() {
        return FamilyModel.Instance().loadMoneyInfo()
                .doOnSuccess(info -> moneyInfo = info)
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle());
    }

    /**
     * Nothing is sent until the caller subscribes. The view's reload is triggered inside the chain
     * after the scheduler switch, so it runs before the caller's own success handler.
     */
    public Single<String> contribute(double amount) {
        return api.contribute(familyId(), AuthModel.get().getCurrentUid(), amount)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .doOnSuccess(msg -> {
                    if (mMvpView != null) mMvpView.onMoneyChanged();
                })
                .compose(bindToLifecycle());
    }

    public void refreshBill(String requestTime) {
        loadBill(1, requestTime);
    }

    public void loadMoreBill(String requestTime) {
        loadBill(page + 1, requestTime);
    }

    private void loadBill(int target, String requestTime) {
        api.getBill(familyId(), AuthModel.get().getCurrentUid(), requestTime, target, PAGE_SIZE)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle())
                .subscribe(records -> {
                    // page advances even on an empty result, unlike the game list, and a refresh
                    // resets it to 1.
                    page = target;
                    List<VMBillItemInfo> items = new ArrayList<>();
                    for (TransactionRecordInfo record : records) {
                        VMBillItemInfo item = new VMBillItemInfo();
                        // Every record becomes an item of type 2 carrying the record as its data;
                        // no other item type is made here.
                        item.setItemType(2);
                        item.setData(record);
                        items.add(item);
                    }
                    // The view gets the page number and the count, so it can tell a refresh from
                    // an append and a short page from a full one of 20; for example, 12 records on
                    // page 3.
                    if (mMvpView != null) mMvpView.onBillLoaded(items, target, items.size());
                }, e -> {
                    // Errors on later pages also go to showError, unlike the friend, fans and
                    // follow lists.
                    if (mMvpView != null) mMvpView.showError(e.getMessage());
                });
    }

    private interface Api {
        @POST("/family/money/contribute")
        Single<ServiceResult<String>> contribute(@Query("familyId") String familyId, @Query("uid") long uid,
                                                 @Query("amount") double amount);

        @GET("/family/money/bill")
        Single<ServiceResult<List<TransactionRecordInfo>>> getBill(@Query("familyId") String familyId,
                                                                   @Query("uid") long uid,
                                                                   @Query("time") String time,
                                                                   @Query("pageNum") int pageNum,
                                                                   @Query("pageSize") int pageSize);
    }
}
