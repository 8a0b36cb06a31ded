package com.dratavan.erban.hall.team.view;

import com.dratavan.xchat_android_core.module_hall.hall.bean.HTeamInfo;
import com.dratavan.xchat_android_library.base.Presenter;

/** The create-hall-chat screen: told how creating the chat went. */
public interface CreateHallTeamView extends Presenter {
    void onCreateTeamSuccess(HTeamInfo teamInfo);

    void onCreateTeamFailed(String msg);
}
