package com.dratavan.erban.avroom.view;

import com.dratavan.xchat_android_core.room.bean.RoomRankMultiItem;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

/**
 * The room charm ranking screen, given the ranking's items or the error's message.
 */
public interface RoomRankView extends Presenter {

    void onRankListLoaded(List<RoomRankMultiItem> info);

    void onRankError(String error);
}
