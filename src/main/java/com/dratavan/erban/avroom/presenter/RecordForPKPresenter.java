/*
 * Supplies pages of PK records for the current room through a PageLoader that calls back into
 * fetchPage. refreshRecords and loadMoreRecords delegate to the loader, which picks the page
 * number. fetchPage requests that page of 20 records for the room's uid and unwraps the record
 * list from the response.
 */
package com.dratavan.erban.avroom.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.home.paging.PageLoader;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.pk.bean.PKRecordInfo;
import com.dratavan.xchat_android_core.room.pk.bean.PKRecordListInfo;
import com.dratavan.xchat_android_core.room.pk.model.PkModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

public class RecordForPKPresenter extends BaseMvpPresenter implements PageLoader.PageFetcher<List<PKRecordInfo>> {
    PageLoader<List<PKRecordInfo>> pageHelper = new PageLoader<>(this);

    public Single<List<PKRecordInfo>> loadMoreRecords() {
        return pageHelper.nextPage();
    }

    public Single<List<PKRecordInfo>> refreshRecords() {
        return pageHelper.refresh();
    }

    @Override
    public Single<List<PKRecordInfo>> fetchPage(int page) {
        // The room is read on every fetch, so paging follows whichever room is current; with no
        // room the page fails with an error instead of sending a request.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if(roomInfo == null) {
            return Single.error(new Throwable("没有当前房间信息"));
        }
        return PkModel.get().loadPKRecordList(roomInfo.getUid(), page, 20)
                .flatMap(new Function<PKRecordListInfo, SingleSource<? extends List<PKRecordInfo>>>() {
                    @Override
                    public SingleSource<? extends List<PKRecordInfo>> apply(PKRecordListInfo pkRecordListInfo) throws Exception {
                        return Single.just(pkRecordListInfo.getRecords());
                    }
                });
    }
}
