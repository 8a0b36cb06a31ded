package com.dratavan.erban.miniworld.view;

import androidx.annotation.NonNull;

import com.dratavan.erban.miniworld.viewmodel.MiniWorldDetailVM;
import com.dratavan.xchat_android_core.miniworld.bean.AudioPartyInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

/**
 * Callbacks for the audio party list plus join, leave and close results, invites and detail.
 */
public interface AudioPartyView extends Presenter {

    void showParties(List<AudioPartyInfo> audioPartyInfos);

    void showPartyNoMore();

    void showPartyRefresh();

    void showPartyEmpty();

    void hidePartyLoading();

    void showPartyMessage(String message);

    void showPartyJoinError(String error);

    void showPartyLeaveError(String error);

    void showPartyCloseError(String error);

    void showPartyNotice(String notice);

    void showPartyInvite(String roomId, String hostName);

    /**
     * detailVM must not be null.
     */
    void showPartyDetail(@NonNull MiniWorldDetailVM detailVM);
}
