/*
 * Loads one page of the room contribution ranking from RoomContributeListModel and reports either
 * the data or an error code and message to a RoomContributionView. handleRankingResult receives
 * the outcome as a value and error pair and picks one of four branches.
 */
package com.dratavan.erban.avroom.presenter;

import android.annotation.SuppressLint;

import com.dratavan.erban.avroom.view.RoomContributionView;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.RoomContributeDataInfo;
import com.dratavan.xchat_android_core.room.model.RoomContributeListModel;

public class RoomContributeListPresenter extends BaseRoomRankPresenter<RoomContributionView> {

    private RoomContributeListModel contributeModel = RoomContributeListModel.get();

    @SuppressLint("CheckResult")
    public void loadRanking(int page, String rankType) {
        // Single.subscribe with a BiConsumer calls the handler once: a value and a null error on
        // success, or a null value and the error on failure. The returned Disposable is not kept,
        // which the CheckResult suppression allows.
        contributeModel.getSingleRoomRanking(page, rankType)
                .subscribe(this::handleRankingResult);
    }

    /**
     * Nothing is delivered once the view has detached. A thrown
     * error and a null result both map to code -1 with the same message.
     */
    private void handleRankingResult(ServiceResult<RoomContributeDataInfo> result, Throwable error) throws Exception {
        if (getMvpView() == null) return;
        if (error != null) {
            error.printStackTrace();
            getMvpView().onContributionDataError(-1, "获取榜单出现异常");
        } else if (result != null && result.isSuccess()) {
            getMvpView().onContributionDataLoaded(result.getData());
        } else if (result != null && !result.isSuccess()) {
            getMvpView().onContributionDataError(result.getCode(), result.getMessage());
        } else {
            getMvpView().onContributionDataError(-1, "获取榜单出现异常");
        }
    }

}
