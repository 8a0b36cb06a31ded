/*
 * Presenter for the search screen that runs three server calls: loading the room history, deleting
 * it, and searching rooms by id or name. Each public method subscribes to an RxJava Single bound
 * to the presenter's lifecycle. It uses a two-argument callback that receives either a result or a
 * throwable, and forwards the outcome to the attached SearchView. Search failures also check
 * network availability, which decides between a network error screen and a search error plus the
 * empty state.
 */
package com.dratavan.erban.ui.search.presenter;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.ui.search.view.SearchView;
import com.dratavan.xchat_android_core.bean.RoomHistoryInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.NetworkUtils;

import java.util.List;

public class SearchPresenter extends BaseMvpPresenter<SearchView> {

    @Override
    public void onCreatePresenter(@Nullable Bundle savedInstanceState) {
        super.onCreatePresenter(savedInstanceState);
    }

    /**
     * 删除房间历史记录
     */
    @SuppressLint("CheckResult")
    public void deleteRoomHistory() {
        UserModel.get().deleteInRoomRecord()
                .compose(bindToLifecycle())
                .subscribe(this::onDeleteRecordResult);
    }

    /**
     * Success needs a non-null result whose isSuccess is true. Otherwise the message comes from
     * the server result if one arrived, or else from the throwable, because a Single delivers
     * exactly one of the two.
     */
    private void onDeleteRecordResult(ServiceResult data, Throwable throwable) throws Exception {
        if (data != null && data.isSuccess()) {
            // The view may already be detached when the response arrives, so every call into it is
            // guarded.
            if (mMvpView != null) {
                mMvpView.onDeleteSuccess();
            }
        } else {
            if (mMvpView != null) {
                mMvpView.showDeleteError(data != null ? data.getError() : throwable.getMessage());
            }
        }
    }

    @SuppressLint("CheckResult")
    public void loadRoomHistory() {
        UserModel.get().getInRoomRecord()
                .compose(bindToLifecycle())
                .subscribe(this::onHistoryResult);
    }
    /**
     * Only the throwable decides the branch, so a successful call passes its list to the view
     * unchanged, even when empty.
     */
    private void onHistoryResult(List<RoomHistoryInfo> data, Throwable throwable) throws Exception {
        if (throwable != null) {
            if (mMvpView != null) {
                mMvpView.showHistoryError(throwable.getMessage());
            }
        } else {
            if (mMvpView != null) {
                mMvpView.showHistory(data);
            }
        }
    }

    @SuppressLint("CheckResult")
    public void searchRooms(String roomIdOrName,int type) {
        AvRoomModel.get()
                .roomSearch(roomIdOrName,type)
                .compose(bindToLifecycle())
                .subscribe(this::onSearchResult);
    }

    /**
     * Checks run in order: a transport error first, then a server-side success, then a server-side
     * failure with its own message, and finally a fixed fallback message when neither a result nor
     * an error is present.
     */
    private void onSearchResult(ServiceResult<List<SearchRoomInfo>> data, Throwable throwable) throws Exception {
        if (throwable != null) {
            showSearchError(throwable.getMessage());
        } else if (data != null && data.isSuccess()) {
            onSearchRoomsLoaded(data.getData());
        } else if (data != null && !data.isSuccess()) {
            showSearchError(data.getError());
        } else {
            showSearchError("未知错误");
        }
    }

    private void onSearchRoomsLoaded(List<SearchRoomInfo> datas) {
        getMvpView().showSearchRooms(datas);
    }

    /**
     * With the network up, the message is shown and the empty state is set. With it down, only the
     * network error is shown and the message is dropped.
     */
    private void showSearchError(String err) {
        if (NetworkUtils.isNetworkAvailable(BasicConfig.INSTANCE.getAppContext())) {
            getMvpView().showRoomSearchError(err);
            getMvpView().showNoData();
        } else {
            getMvpView().showNetworkErr();
        }
    }
}
