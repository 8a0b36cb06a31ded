/*
 * Exits the current room on request and passes the room that was left to a RoomView. The view
 * hears only about success, and only while one is attached.
 */
package com.dratavan.erban.home.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.home.view.RoomView;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_library.common.base.callback.CallBack;

public class MainPresenter extends BaseMvpPresenter<RoomView> {

    private final AvRoomModel roomModel;

    public MainPresenter() {
        this.roomModel = AvRoomModel.get();
    }

    public void exitRoom() {
        roomModel.exitRoom(new CallBack<RoomInfo>() {
            @Override
            public void onFail(int code, String error) {}

            @Override
            public void onSuccess(RoomInfo data) {
                if (getMvpView() != null) getMvpView().onRoomExited(data);
            }
        });
    }

}
