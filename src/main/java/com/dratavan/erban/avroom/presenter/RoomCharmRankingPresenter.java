/*
 * Loads one page of the current room's charm ranking, ten entries a page, and turns it into rank
 * list items for a RoomRankView. The first pages get items built with a top-three header through
 * the base class helpers, while later pages get plain rank items. The request is bound to the
 * presenter's lifecycle, and both success and error stop quietly when no view is attached.
 */
package com.dratavan.erban.avroom.presenter;

import com.dratavan.erban.avroom.view.RoomRankView;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomContributeDataInfo;
import com.dratavan.xchat_android_core.room.bean.RoomContributeUserInfo;
import com.dratavan.xchat_android_core.room.bean.RoomRankMultiItem;
import com.dratavan.xchat_android_core.room.model.RoomCharmModel;
import com.dratavan.xchat_android_core.room.model.inteface.IRoomCharmModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RoomCharmRankingPresenter extends BaseRoomRankPresenter<RoomRankView> {

    private IRoomCharmModel charmModel = RoomCharmModel.get();

    public void loadCharmRanking(final int page, String rankType) {
        // The room uid is read from the current room when the call is made and sent as a string.
        long roomUid = AvRoomDataManager.get().mCurrentRoomInfo.getUid();
        charmModel.getRoomCharmList(String.valueOf(roomUid), page,
                10, rankType).compose(bindToLifecycle())
                .subscribe(new SingleObserver<ServiceResult<RoomContributeDataInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ServiceResult<RoomContributeDataInfo> result) {
                        List<RoomRankMultiItem> list = new ArrayList<>();
                        // getData() is read before isSuccess() is checked; a result with null data
                        // yields an empty ranking list.
                        ArrayList<RoomContributeUserInfo> rankings = result.getData() != null
                                ? result.getData().getRankings() : new ArrayList<RoomContributeUserInfo>();
                        // Pages 0 and 1 always show a top-three header, even an empty one, so
                        // the view never gets an empty list. Later pages get plain items without
                        // a header.
                        if (page <= 1) {
                            if (result.isSuccess()) {
                                // On a failed result the list keeps the empty list made above, so
                                // the next check swaps in a single header item built from an empty
                                // list; a failed page 1, for example, shows just that empty
                                // header.
                                list = buildRankItemsWithTop(rankings);
                            }
                            if (null == list || list.size() == 0) {
                                list = new ArrayList<>();
                                list.add(buildTopThreeItem(new ArrayList<RoomContributeUserInfo>()));
                            }
                        } else {
                            // Pages 2 and up use the rankings read above whatever isSuccess()
                            // returns.
                            list = buildRankItems(rankings);
                        }
                        if (getMvpView() == null) return;
                        getMvpView().onRankListLoaded(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() == null) return;
                        // The view gets only the throwable's message, which may be null.
                        getMvpView().onRankError(e.getMessage());
                    }
                });
    }
}
