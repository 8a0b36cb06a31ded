/*
 * Passes room online-member updates from HomePartyUserListModel to an OnlineMemberView. Each
 * public method hands the caller's current member list to the model for a mic change, a manager
 * change or a page load. It then delivers the list the model emits to onOnlineMembersLoaded along
 * with the page number. Only page loads have an error handler, and their failures go to
 * onOnlineMembersFailed. Every delivery is dropped when no view is attached.
 */
package com.dratavan.erban.avroom.presenter;

import com.orhanobut.logger.Logger;
import com.dratavan.erban.avroom.view.OnlineMemberView;
import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;
import com.dratavan.xchat_android_core.room.model.HomePartyUserListModel;

import java.util.List;

public class HomePartyUserListPresenter extends BaseMvpPresenter<OnlineMemberView> {

    private final HomePartyUserListModel userListModel = new HomePartyUserListModel();

    /**
     * Used for mic changes; the page number is passed back so the view knows which page the list
     * belongs to.
     */
    private void notifyMicMembers(int pageNum, List<OnlineChatMember> onlineChatMembers) throws Exception {
        if (getMvpView() == null) return;
        getMvpView().onOnlineMembersLoaded(onlineChatMembers, pageNum);
    }

    private void notifyManagerMembers(int pageNum, List<OnlineChatMember> onlineChatMembers) throws Exception {
        if (getMvpView() == null) return;
        getMvpView().onOnlineMembersLoaded(onlineChatMembers, pageNum);
    }

    private void onPageMembersLoaded(int pageNum, List<OnlineChatMember> onlineChatMembers) throws Exception {
        // Logs the page number and member count before the view check, so the log is written even
        // with no view attached.
        Logger.e("第%1d页成员人数:%2d", pageNum, onlineChatMembers.size());
        if (getMvpView() == null) return;
        getMvpView().onOnlineMembersLoaded(onlineChatMembers, pageNum);
    }

    /**
     * Load failures reach the view through onOnlineMembersFailed with the error message, so the view
     * decides how to present the failed page.
     */
    private void onPageMembersError(int pageNum, Throwable e) throws Exception {
        e.printStackTrace();
        Logger.e("第%d页成员人数失败:%s", pageNum, e.getMessage());
        if (getMvpView() == null) return;
        getMvpView().onOnlineMembersFailed(e.getMessage(), pageNum);
    }

    public void updateMemberMic(String uid, boolean isUpMic,
                                List<OnlineChatMember> onlineChatMembers, int pageNum) {
        userListModel.onMemberDownUpMic(uid, isUpMic, onlineChatMembers)
                .subscribe(members -> notifyMicMembers(pageNum, members));
    }

    public void updateMemberManager(String uid, List<OnlineChatMember> onlineChatMembers,
                                    boolean isSet, int pageNum) {
        userListModel.onUpdateMemberManager(uid, isSet, onlineChatMembers).subscribe(members -> notifyManagerMembers(pageNum, members));
    }

    /**
     * enterTime and the members already loaded go to the model as they are, together with a fixed
     * false flag.
     */
    public void loadPageMembers(int pageNum, long enterTime, List<OnlineChatMember> onLineMembers) {
        userListModel.getOnLinePageMembers(pageNum, enterTime, onLineMembers, false)
                .subscribe(members -> onPageMembersLoaded(pageNum, members),
                        error -> onPageMembersError(pageNum, error));
    }

}
