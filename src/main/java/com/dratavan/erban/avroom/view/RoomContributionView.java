package com.dratavan.erban.avroom.view;

import com.dratavan.xchat_android_core.room.bean.RoomContributeDataInfo;
import com.dratavan.xchat_android_library.base.Presenter;

/**
 * The room contribution list screen, told of a loaded ranking or of its failure.
 */
public interface RoomContributionView extends Presenter {

    void onContributionDataLoaded(RoomContributeDataInfo roomContributeDataInfo);

    void onContributionDataError(int errorCode, String errorMessage);
}
