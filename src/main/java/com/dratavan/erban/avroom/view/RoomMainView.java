/*
 * Lists what the party room's main page can be asked to do. This covers redrawing the mic seats,
 * handling an up-mic tap or showing the gift-value, dragon or KTV up-mic dialogs, and showing the
 * owner's seat menu. It also covers reporting a follow of the owner, showing prompts, ranking
 * avatars and mini-world info, and clearing the input box.
 */
package com.dratavan.erban.avroom.view;

import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldInWorldInfo;
import com.dratavan.xchat_android_core.room.bean.RoomContributeUserInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.ArrayList;

/**
 * The party room's main page as its presenter sees it: the mic seats, the up-mic steps, the follow
 * and praise prompts, the ranking avatars and the input box.
 */
public interface RoomMainView extends Presenter {

    void showRoomRankAvatars(ArrayList<RoomContributeUserInfo> rankList);

    void onUpMicClick(int position, String account, boolean isReconnect);

    void refreshMicList();

    void refreshMicroView();

    void showOwnerMicMenu(RoomMicInfo micQueueMember, int position, long currentUid);

    void onKickDownMic();

    void clearInputText();

    /**
     * Takes the same seat, account and reconnect flag as onUpMicClick, plus the room. The dragon
     * and KTV variants below take the same arguments.
     */
    void showGiftValueUpMicDialog(int position, String account, boolean isReconnect, RoomInfo roomInfo);

    void showDragonUpMicDialog(int position, String account, boolean isReconnect, RoomInfo roomInfo);

    void showKtvUpMicDialog(int position, String account, boolean isReconnect, RoomInfo roomInfo);

    void onFollowOwnerSuccess(int position);

    void onFollowOwnerFailed(String message);

    void showMentoringSendGift();

    void showFollowOwnerMessage();

    void showFollowOwnerMessageV2();

    void showAttentionHint();

    void loadWorldSuccess(MiniWorldInWorldInfo miniWorldInWorldInfo);
}
