/*
 * Drives the mentoring center home page. loadHomeData fires four independent requests —
 * eligibility, marquee results, the first page of the master and apprentice list, and the ranking.
 * Their results can arrive in any order, and each is forwarded to its own view callback.
 * masterPageIndex tracks paging of that list and advances only after a non-empty page arrives.
 * Every request is bound with bindUntilEvent(DESTROY), so results stop reaching the view once the
 * presenter is destroyed. requestPickUpApprentice stores the last accepted apprentice uid in the
 * model so a later failure with code 90014 can report it.
 */
package com.dratavan.tutu.mentoring_relationship.presenter;

import android.annotation.SuppressLint;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.exception.FailReasonException;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.MentoringRankingDataInfo;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.PickUpApprenticeInfo;
import com.dratavan.xchat_android_core.mentoring_relationship.model.MentoringRelationshipModel;
import com.dratavan.xchat_android_core.mentoring_relationship.view.IMentoringRelationshipView;
import com.dratavan.xchat_android_library.base.PresenterEvent;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @description: 收徒中心主页 p层
 */
public class MentoringRelationshipPresenter extends BaseMvpPresenter<IMentoringRelationshipView>{

    /** 主页 页码 */
    private volatile AtomicInteger homePageIndex =new AtomicInteger(1);
    /** 主页 我的师父和徒弟列表 页码*/
    private volatile AtomicInteger masterPageIndex =new AtomicInteger(1);


    /**
     * @param info 当前用户是否满足发起收徒
     * @param throwable 错误
     */
    private void onPickUpInfoResult(PickUpApprenticeInfo info, Throwable throwable) throws Exception {
        if ((throwable == null)) {
            // On success the info goes to the view unchanged, even if it is null.
            getMvpView().onLoadTitle(info);
        } else {
            getMvpView().onGetDataFail(throwable.getMessage());
        }
    }

    /**
     * @param list 跑马灯结果
     * @param throwable 错误
     */
    private void onMarqueeResult(List list, Throwable throwable)throws Exception {
        if ((throwable == null)) {
            // The marquee callback always receives page 1, because this request is issued only
            // from loadHomeData.
            getMvpView().onGetResultsMarquee(list,1);
        } else {
            getMvpView().onGetDataFail(throwable.getMessage());
        }
    }

    /**
     * @param infos 榜单 列表
     * @param throwable 错误
     */
    private void onRankingResult(MentoringRankingDataInfo infos, Throwable throwable)throws Exception {
        if ((throwable == null)) {
            // A successful but null ranking reaches neither the data callback nor the failure
            // callback, so the view keeps what it had.
            if (infos != null) {
                getMvpView().onGetRankingData(infos.getMasterVos());
            }
        } else {
            getMvpView().onGetRankingDataFail(throwable.getMessage());
        }
    }

    /**
     * @param list 我的师徒列表
     * @param throwable 错误
     */
    private void onMasterListResult(List list, Throwable throwable)throws Exception {
        if ((throwable == null)) {
            // The view gets the page just loaded, before the increment. Example: the index is 1,
            // page 1 is delivered as 1, and a non-empty list moves the index to 2, so the next
            // loadMasterAndApprentices asks for page 2.
            getMvpView().onGetMyMasterAndApprenticeData(list,masterPageIndex.get());
            if (!CollectionUtils.isEmpty(list)) {
                    // An empty page leaves the index unchanged, so a retry asks for the same page
                    // again.
                    masterPageIndex.incrementAndGet();
                }
        } else {
            // The failure reports the page that was requested, which is still the current index
            // because it was not advanced.
            getMvpView().onGetMyMasterAndApprenticeDataFail(throwable.getMessage(),masterPageIndex.get());
        }
    }

    /**
     * @param uid 收徒请求结果
     * @param throwable       throwable
     */
    private void onApprenticeRequestResult(Long uid, Throwable throwable) throws Exception {
        if (throwable == null) {
            // Saved as a string so a later failure with code 90014 can hand this uid to the view.
            MentoringRelationshipModel.get().setRecentApprenticeUid(String.valueOf(uid));
            getMvpView().onGetApprentice(uid);
        } else if (throwable instanceof FailReasonException) {
            if (((FailReasonException) throwable).getCode() == 90014) {
                // This failure code alone passes the stored uid; it is whatever the last
                // successful request saved, and may be from an earlier call.
                getMvpView().onGetApprenticeFail(MentoringRelationshipModel.get().getRecentApprenticeUid(), throwable.getMessage());
            } else {
                getMvpView().onGetDataFail(throwable.getMessage());
            }
        } else {
            getMvpView().onGetDataFail(throwable.getMessage());
        }
    }

    /**
     * 主页加载(判断是否可以发起请求 榜单 + 我的师父和徒弟数据列表)
     * 首页
     */
    @SuppressLint("CheckResult")
    public void loadHomeData(){
        homePageIndex.set(1);
        MentoringRelationshipModel.get().canPickUpApprentice()
        .compose(bindUntilEvent(PresenterEvent.DESTROY))
        .subscribe((info, t) -> onPickUpInfoResult(info,t));

        MentoringRelationshipModel.get().resultDisplay(1)
        .compose(bindUntilEvent(PresenterEvent.DESTROY))
        .subscribe((infos, t) -> onMarqueeResult(infos,t));

        // Resets masterPageIndex to 1 before loading, so a home refresh always starts the list
        // from the first page.
        resetMasterPageAndLoad();

        MentoringRelationshipModel.get().getMentoringRankingData(1,1)
        .compose(bindUntilEvent(PresenterEvent.DESTROY))
        .subscribe((infos, t) -> onRankingResult(infos,t));
    }

    /**
     * 我的师父和徒弟列表
     */
    @SuppressLint("CheckResult")
    public void loadMasterAndApprentices() {
        // The index advances only in onMasterListResult, so two calls issued before the first
        // response both request the same page.
        MentoringRelationshipModel.get().getMyMasterAndApprenticesList(masterPageIndex.get())
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe((infos, t) -> onMasterListResult(infos,t));
    }

    /** 我的师傅和徒弟列表 重置分页 */
    @SuppressLint("CheckResult")
    public void resetMasterPageAndLoad(){
        // Must happen before the load, since loadMasterAndApprentices reads the index when it
        // builds the request.
        masterPageIndex.set(1);
        loadMasterAndApprentices();
    }

    /**
     * 接单请求
     */
    @SuppressLint("CheckResult")
    public void requestPickUpApprentice() {

        // On success the returned uid is stored in the model before the view is told.
        MentoringRelationshipModel.get().requestToPickUpApprentice()
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe((uid, t) -> onApprenticeRequestResult(uid,t));
    }

    /**
     * 解除师徒关系
     */
    public Single<String> releaseRelationship(long masterUid, long apprenticeUid) {
        // Returns the Single without subscribing, so the caller triggers the request and handles
        // its result; binding still ends delivery at DESTROY.
        return MentoringRelationshipModel.get().releaseMentoringRelationship(masterUid, apprenticeUid).compose(bindUntilEvent(PresenterEvent.DESTROY));
    }
}
