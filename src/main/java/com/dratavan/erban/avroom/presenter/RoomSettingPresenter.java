/*
 * Runs the room settings screen's requests. Each public method starts one Rx request, binds it to
 * the presenter's DESTROY event and hands the result to the view only if a view is attached. Leave
 * mode and queuing mode chain the change with a fresh requestRoomInfo and finish in onRoomChanged.
 * Pure mode instead takes the room info the update returns. The methods that read
 * AvRoomDataManager's shared mCurrentRoomInfo return early when it is null, and refreshRoomInfo
 * and updatePureMode write it.
 */
package com.dratavan.erban.avroom.presenter;

import android.annotation.SuppressLint;

import com.dratavan.erban.avroom.view.RoomSettingView;
import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.model.MicQueueModel;
import com.dratavan.xchat_android_core.room.model.RoomSettingModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.PresenterEvent;

import io.reactivex.Single;

/**
 * 房间设置：读房间详情，开关纯净模式、排麦模式、离开模式、礼物特效，读房间标签和个播分类。
 * 每次改动成功后重新读一次房间信息交给界面，失败时把错误交给界面提示。
 */
public class RoomSettingPresenter extends BaseMvpPresenter<RoomSettingView> {

    private final RoomSettingModel roomSettingModel = new RoomSettingModel();

    /**
     * 读房间详情（uid 为房主 uid）
     */
    @SuppressLint("CheckResult")
    public void fetchRoomDetail(long uid) {
        // The uid is sent as a string, and errors go through onError like every other request
        // here.
        AvRoomModel.get().requestRoomInfo(String.valueOf(uid))
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(roomInfo -> {
                    if (getMvpView() != null) getMvpView().onRoomSettingLoaded(roomInfo);
                }, this::onError);
    }

    /**
     * 房主已下麦（房主位上的人也已抱下），开启离开模式并通知房间，再刷新房间信息
     */
    @SuppressLint("CheckResult")
    public void openLeaveMode(long roomUid) {
        // The IM notice uses the current room's id, while the server call and the reload use the
        // roomUid argument.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;
        long roomId = roomInfo.getRoomId();
        roomSettingModel.leaveModeOpen(roomUid)
                .flatMap(s -> {
                    // Without a cached login user no notice is sent, but the room is still
                    // reloaded. If the notice fails, the reload is skipped and onError runs.
                    UserInfo owner = UserModel.get().getCacheLoginUserInfo();
                    if (owner == null) return Single.just(s);
                    return IMNetEaseManager.get()
                            .leaveModeMessage(roomId, owner.getNick(), owner.getGender(), owner.getAvatar())
                            .map(message -> s);
                })
                .flatMap(s -> AvRoomModel.get().requestRoomInfo(String.valueOf(roomUid)))
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(this::onRoomChanged, this::onError);
    }

    /**
     * 关闭礼物特效后：记下新的房间信息并通知房间里的人
     */
    @SuppressLint("CheckResult")
    public void refreshRoomInfo(RoomInfo roomInfo) {
        // The given info replaces the shared current room first, so later reads such as
        // updatePureMode see it. The notice's result is ignored and its error only printed, and
        // the view is updated without waiting for it.
        AvRoomDataManager.get().mCurrentRoomInfo = roomInfo;
        IMNetEaseManager.get().updateGiftEffect(roomInfo.getRoomId())
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(message -> {
                }, Throwable::printStackTrace);
        if (getMvpView() != null) getMvpView().onRoomSettingLoaded(roomInfo);
    }

    @SuppressLint("CheckResult")
    public void loadSortList() {
        roomSettingModel.requestSortList()
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(list -> {
                    if (getMvpView() != null) getMvpView().onRoomSortLoaded(list);
                }, this::onError);
    }

    @SuppressLint("CheckResult")
    public void loadRoomTabs() {
        roomSettingModel.requestTagAll()
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(list -> {
                    if (getMvpView() != null) getMvpView().onRoomTabListLoaded(list);
                }, this::onError);
    }

    public void openPureMode() {
        updatePureMode(true);
    }

    public void closePureMode() {
        updatePureMode(false);
    }

    /**
     * 房主改自己的房间，管理员代房主改；其他设置按当前房间原样带上
     */
    @SuppressLint("CheckResult")
    private void updatePureMode(boolean pureMode) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;
        Single<RoomInfo> request;
        // Only the owner or an admin sends a request; anyone else gets no request and no callback.
        // The owner path also sends the room's limit type, and the admin path names the room by
        // its owner uid.
        if (AvRoomDataManager.get().isRoomOwner()) {
            request = roomSettingModel.updateRoomInfo(null, null, roomInfo.getIntroduction(), null, null,
                    roomInfo.tagId, AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(),
                    roomInfo.isHasAnimationEffect(), roomInfo.getAudioQuality(), roomInfo.getLimitType(), pureMode);
        } else if (AvRoomDataManager.get().isRoomAdmin()) {
            request = roomSettingModel.updateByAdmin(roomInfo.getUid(), null, null, roomInfo.getIntroduction(), null, null,
                    roomInfo.tagId, AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(),
                    roomInfo.isHasAnimationEffect(), roomInfo.getAudioQuality(), pureMode);
        } else {
            return;
        }
        request.compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(newInfo -> {
                    // The update's reply becomes the current room directly; no extra reload or
                    // onRoomModeChanged follows.
                    AvRoomDataManager.get().mCurrentRoomInfo = newInfo;
                    if (getMvpView() != null) getMvpView().onPureModeUpdated(newInfo);
                }, this::onError);
    }

    public void openQueuingMode() {
        updateQueuingMode(true);
    }

    public void closeQueuingMode() {
        updateQueuingMode(false);
    }

    @SuppressLint("CheckResult")
    private void updateQueuingMode(boolean open) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;
        long roomUid = roomInfo.getUid();
        // Open and close differ only in the request. Both then reload the room by the owner uid,
        // which is read before the request starts.
        Single<String> request = open ? MicQueueModel.get().openQueuingMicMode(roomInfo.getRoomId())
                : MicQueueModel.get().closeQueuingMicMode(roomInfo.getRoomId());
        request.flatMap(s -> AvRoomModel.get().requestRoomInfo(String.valueOf(roomUid)))
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(this::onRoomChanged, this::onError);
    }

    @SuppressLint("CheckResult")
    public void closeLeaveMode(long roomUid) {
        // Unlike openLeaveMode, closing sends no IM notice and does not need a current room.
        roomSettingModel.leaveModeClose(roomUid)
                .flatMap(s -> AvRoomModel.get().requestRoomInfo(String.valueOf(roomUid)))
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(this::onRoomChanged, this::onError);
    }

    /**
     * After every mode switch the view first gets the reloaded room, then the mode-changed signal.
     */
    private void onRoomChanged(RoomInfo roomInfo) {
        if (getMvpView() == null) return;
        getMvpView().onRoomSettingLoaded(roomInfo);
        getMvpView().onRoomModeChanged();
    }

    /**
     * The throwable goes through RxHelper.getNotEmptyError before reaching the view, and nothing
     * is reported when no view is attached.
     */
    private void onError(Throwable throwable) {
        if (getMvpView() == null) return;
        getMvpView().onRoomSettingError(RxHelper.getNotEmptyError(throwable));
    }
}
