package com.dratavan.erban.avroom.view;

import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

/**
 * The room screen as its presenter sees it: told of the room's info, entering and leaving, errors
 * and the extras (banners, gift, monster) loaded for it.
 */
public interface RoomView extends Presenter {

    void onRoomClosed();

    void onRoomInfoLoaded(RoomInfo roomInfo);

    void onEnterRoomBlacklisted();

    void onRoomEntered();

    void onLoadBannersFailed(String msg);

    void onRoomExited(RoomInfo roomInfo);

    void onRoomToast(String msg);

    void onRoomStatusError(int errorCode, String errorMessage);

    void hideRoomLoading();

    void onBannersLoaded(List<BannerInfo> bannerInfos);

    void onOnlineCountChanged(int onlineCount);

    void onGiftLoaded(GiftInfo giftInfo);

    void onMonsterInfoLoaded(MonsterInfo info);

    void onLoadError(Throwable t);
}
