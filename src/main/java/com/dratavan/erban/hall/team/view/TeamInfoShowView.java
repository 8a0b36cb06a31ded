package com.dratavan.erban.hall.team.view;

import com.dratavan.xchat_android_library.base.Presenter;

/** A hall chat's info screen: told when loading the chat or switching its prompt fails or succeeds. */
public interface TeamInfoShowView extends Presenter {
    void onLoadTeamInfoFail(String errorMsg);

    void onUpdatePromptSuccess(boolean prompt);

    void onUpdatePromptFail(String errorMsg);
}
