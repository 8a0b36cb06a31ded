/*
 * Joins the chosen members' uids into one comma-separated string and asks HTeamModel to create a
 * team in the hall whose id HallManager holds, passing the name, description and open flag along.
 * The request ends at the presenter's DESTROY event. The result returns to the CreateHallTeamView
 * as success with the new HTeamInfo, or as failure with the error message.
 */
package com.dratavan.erban.module_hall.team.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.hall.HallManager;
import com.dratavan.erban.hall.team.view.CreateHallTeamView;
import com.dratavan.xchat_android_core.module_hall.hall.bean.HTeamInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.MemberInfo;
import com.dratavan.xchat_android_core.module_hall.team.HTeamModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.base.PresenterEvent;

import java.util.List;

public class CreateHallTeamPresenter extends BaseMvpPresenter<CreateHallTeamView> {

    public CreateHallTeamPresenter() {
    }

    /**
     * No separator follows the last uid: members with uids 7, 9 and 12 give "7,9,12". An empty
     * list gives an empty string, and the request is still sent.
     */
    public void createTeam(String teamName, String describe, List<MemberInfo> memberInfoList, int open) {
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < memberInfoList.size(); i++) {
            sb.append(memberInfoList.get(i).getUid());
            if (i < memberInfoList.size() - 1) {
                sb.append(",");
            }
        }
        // bindUntilEvent ties the subscription to the presenter's DESTROY event, so the request's
        // callbacks stop with the presenter.
        HTeamModel.get().createHTeam(HallManager.getInstance().getHallId2(), teamName, describe, sb.toString(), open)
        .compose(bindUntilEvent(PresenterEvent.DESTROY))
        .subscribe(new BeanObserver<HTeamInfo>() {
            @Override
            public void onSuccess(HTeamInfo result) {
                getMvpView().onCreateTeamSuccess(result);
            }

            @Override
            public void onErrorMsg(String errorMsg) {
                // On failure the view may already be detached, so the message is dropped when
                // getMvpView() returns null.
                if (getMvpView() ==null) {
                    return;
                }
                getMvpView().onCreateTeamFailed(errorMsg);
            }
        });
    }

}
