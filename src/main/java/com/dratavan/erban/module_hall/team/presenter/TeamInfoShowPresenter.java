/*
 * Fetches a team's details by id and switches the team's prompt setting through HTeamModel, ending
 * each request at the presenter's DESTROY event. Failures of both calls reach the TeamInfoShowView
 * only while it is still attached. A successful prompt update reports the boolean that was
 * requested, not anything read from the reply.
 */
package com.dratavan.erban.module_hall.team.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.hall.team.view.TeamInfoShowView;
import com.dratavan.xchat_android_core.module_hall.hall.bean.HTeamInfo;
import com.dratavan.xchat_android_core.module_hall.team.HTeamModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.base.PresenterEvent;

public class TeamInfoShowPresenter extends BaseMvpPresenter<TeamInfoShowView> {

    public TeamInfoShowPresenter() {
    }

    /**
     * Only the failure path reports to the view, through onLoadTeamInfoFail, and only while a view
     * is attached.
     */
    public void loadTeamInfo(String tid) {
        HTeamModel.get().getDetailHTeamInfo(tid)
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(new BeanObserver<HTeamInfo>() {
                    @Override
                    public void onSuccess(HTeamInfo result) {

                    }

                    @Override
                    public void onErrorMsg(String errorMsg) {
                        if (getMvpView() ==null) {
                            return;
                        }
                        getMvpView().onLoadTeamInfoFail(errorMsg);
                    }
                });
    }

    /**
     * prompt is final so the anonymous observer can capture it. The String body of the reply is
     * not read; on success the view gets back the value that was sent.
     */
    public void updatePrompt(long tid, final boolean prompt) {
        HTeamModel.get().updateTeamPrompt(tid, prompt)
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(new BeanObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        getMvpView().onUpdatePromptSuccess(prompt);
                    }

                    @Override
                    public void onErrorMsg(String errorMsg) {
                        if (getMvpView() ==null) {
                            return;
                        }
                        getMvpView().onUpdatePromptFail(errorMsg);
                    }
                });
    }
}
