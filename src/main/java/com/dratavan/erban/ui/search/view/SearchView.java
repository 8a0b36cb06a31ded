/*
 * Callbacks that SearchPresenter invokes for history, history deletion and room search outcomes.
 * Error callbacks receive a display message taken from the server result or from the thrown error.
 */
package com.dratavan.erban.ui.search.view;

import com.dratavan.xchat_android_core.bean.RoomHistoryInfo;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface SearchView extends Presenter {

    void showHistoryError(String err);

    void showRoomSearchError(String err);

    void showHistory(List<RoomHistoryInfo> data);

    void showSearchRooms(List<SearchRoomInfo> data );

    void showDeleteError(String error);

    void onDeleteSuccess();

    void showNetworkErr();

    void showNoData();
}
