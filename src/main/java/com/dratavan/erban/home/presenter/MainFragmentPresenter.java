/*
 * Drives the home fragment. It loads banners and tag lists into a HomeView and takes the user into
 * their own room, opening one when needed. createOrEnterRoom reuses the current room if the user
 * owns it; otherwise it fetches the user's room info, enters it if valid, or opens a room of that
 * type. exitRoomThenOpen leaves the current room before opening. Room outcomes go through onEvent2
 * with an int code: 1 for a room to show, 3 for an error, 4 for a room needing verification, 5 for
 * a room limit. The presenter registers with EventBus on create and unregisters on destroy.
 */
package com.dratavan.erban.home.presenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.home.view.HomeView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.home.bean.HomeTagInfo;
import com.dratavan.xchat_android_core.home.model.GameHomeModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.market_verify.event.MarketVerifyUpdateEvent;
import com.dratavan.xchat_android_core.patriarch.exception.PmRoomLimitException;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.base.PresenterEvent;
import com.dratavan.xchat_android_library.common.base.callback.CallBack;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragmentPresenter extends BaseMvpPresenter<HomeView> {

    /**
     * Created in onCreatePresenter and disposed and set to null in onDestroyPresenter, so a later
     * create builds a fresh one.
     */
    private CompositeDisposable disposable;

    private final AvRoomModel roomModel;

    public MainFragmentPresenter() {
        this.roomModel = AvRoomModel.get();
    }

    private void showError(String error) {
        getMvpView().onEvent2(3, error);
    }

    private void showRoomVerify(RoomInfo result) {
        getMvpView().onEvent2(4, result);
    }

    private void onRoomOpened(RoomInfo result) {
        getMvpView().onEvent2(1, result);
    }

    /**
     * The throwable is checked first. A successful result sends its room with code 1. A failed
     * result with code 1500 sends its room with code 4, and any other failure sends the result's
     * error text with code 3. A null result gives a generic error.
     */
    private void handleOpenRoomResult(RoomResult result, Throwable throwable) throws Exception {
        if (throwable != null) {
            showError(throwable.getMessage());
        } else {
            if (result != null && result.isSuccess()) {
                onRoomOpened(result.getData());
            } else if (result != null && !result.isSuccess()) {
                if (result.getCode() == 1500) {
                    showRoomVerify(result.getData());
                } else {
                    showError(result.getError());
                }
            } else {
                showError("未知错误");
            }
        }
    }

    @SuppressLint("CheckResult")
    private void openRoom2(int type) {
        // Opens a room for the current user with the given type and null for the other four
        // arguments; the lambda receives either the result or the throwable.
        AvRoomModel.get().openRoom(AuthModel.get().getCurrentUid(), type, null, null, null, null)
                .compose(bindToLifecycle())
                .subscribe((result, throwable) -> handleOpenRoomResult(result, throwable));
    }

    public void loadBanners(String from) {
        GameHomeModel.get().getHomeBanner(from)
                .compose(bindToLifecycle())
                .subscribe(new SingleObserver<List<BannerInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<BannerInfo> bannerInfos) {
                        if (getMvpView() != null) {
                            getMvpView().showBanners(bannerInfos);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Banner failures are only logged; the view is not told.
                        AbsNimLog.e(e.getMessage());
                    }
                });
    }

    public void loadHomeTags() {
        GameHomeModel.get().getHomeTag()
                .compose(bindToLifecycle())
                .subscribe(new SingleObserver<List<HomeTagInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<HomeTagInfo> homeTagInfoList) {
                        if (getMvpView() != null) {
                            getMvpView().showHomeTags(homeTagInfoList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Tag failures are likewise only logged.
                        AbsNimLog.e(e.getMessage());
                    }
                });
    }

    @Override
    public HomeView getMvpView() {
        // Falls back to a HomeView.EmptyHomeView when no view is attached. That is why showError,
        // showRoomVerify and the room callbacks call view methods without a null check.
        return null == super.getMvpView() ? new HomeView.EmptyHomeView() : super.getMvpView();
    }

    /**
     * 进入房间之前，先退出房间
     */
    public void exitRoomThenOpen(int roomType) {
        // The room is opened only after the exit succeeds; an exit failure is sent as code 3 and
        // nothing is opened.
        roomModel.exitRoom(new CallBack<RoomInfo>() {
            @Override
            public void onFail(int code, String error) {
                getMvpView().onEvent2(3, error);
            }

            @Override
            public void onSuccess(RoomInfo data) {
                openRoom2(roomType);
            }
        });
    }

    public void createOrEnterRoom() {

        final RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // If the user already owns the current room, it is shown at once with code 1 and no
        // network request is made.
        if (null != roomInfo && roomInfo.getUid() == AuthModel.get().getCurrentUid()) {
            getMvpView().onEvent2(1, roomInfo);
        } else {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.game_homepage_createroom_ordinary_click, "创建普通房");
            // Fetches the current user's room with a second argument of 0. The subscription is
            // bound until the presenter's DESTROY event.
            AvRoomModel.get().requestRoomInfoV2(String.valueOf(AuthModel.get().getCurrentUid()), 0)
                    .compose(bindUntilEvent(PresenterEvent.DESTROY))
                    .subscribe(new DontWarnObserver<RoomInfo>() {
                        @Override
                        public void acceptThrowable(RoomInfo roomInfo, Throwable throwable) {
                            // The parent observer's handling runs first, before the result is
                            // inspected here.
                            super.acceptThrowable(roomInfo, throwable);
                            if (roomInfo != null) {
                                enterRoomOrOpen(roomInfo);
                            } else if (throwable instanceof PmRoomLimitException) {
                                if (getMvpView() != null)
                                    getMvpView().onEvent2(5, throwable.getMessage());
                            } else if (!TextUtils.isEmpty(throwable.getMessage())) {
                                if (getMvpView() != null)
                                    getMvpView().onEvent2(3, throwable.getMessage());
                            }
                        }
                    });
        }
    }

    private void enterRoomOrOpen(@NonNull RoomInfo roomInfo) {
        // A valid room is entered directly with code 1; otherwise a new room of the same type is
        // opened.
        if (roomInfo.isValid()) {
            getMvpView().onEvent2(1, roomInfo);
        } else {
            openRoom2(roomInfo.getType());
        }
    }

    @Override
    public void onCreatePresenter(@Nullable Bundle savedState) {
        super.onCreatePresenter(savedState);
        // Guarded so that a repeated create keeps the existing container.
        if (disposable == null) {
            disposable = new CompositeDisposable();
        }
        // Registration lets onMarketVerifyUpdateEvent receive events; onDestroyPresenter
        // unregisters to match.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyPresenter() {
        super.onDestroyPresenter();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketVerifyUpdateEvent(
            MarketVerifyUpdateEvent event) {
        // On each market verification update, runs on the main thread and clears the tag list by
        // passing an empty list.
        getMvpView().showTagList(new ArrayList<>());
    }
}
