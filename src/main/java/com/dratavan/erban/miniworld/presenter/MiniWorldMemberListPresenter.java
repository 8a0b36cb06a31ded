/*
 * Loads a world's members a page at a time through the model. Each result goes to the view until
 * the presenter is destroyed. A refresh asks for page 1 and replaces the list, while a plain load
 * asks for the page after the last one that succeeded and appends to it. The search keyword is
 * read only when a request is built, so after setting it the caller should refresh.
 */
package com.dratavan.erban.miniworld.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.miniworld.view.MiniWorldMemberView;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldMemberListInfo;
import com.dratavan.xchat_android_core.miniworld.model.MiniWorldModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.base.PresenterEvent;

/**
 * A world's members, page by page, filtered by the keyword typed into the search field; the
 * originator removes members from here.
 */
public class MiniWorldMemberListPresenter extends BaseMvpPresenter<MiniWorldMemberView> {

    /**
     * Members asked for per request.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * The last page that loaded successfully; it starts at 1.
     */
    private int page = 1;
    private String searchKeyword = "";
    private byte type;

    public void setType(byte type) {
        this.type = type;
    }

    /**
     * Changing the keyword alone does not reload; the new value is used from the next load on.
     */
    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void refreshMemberList(long worldId) {
        loadMemberList(worldId, true);
    }

    public void loadMemberList(long worldId, boolean refresh) {
        // For example, after the first page and one load-more, page is 2, so the next load-more
        // asks for page 3.
        final int requestPage = refresh ? 1 : page + 1;
        MiniWorldModel.getInstance().getWorldMemberList(worldId, requestPage, PAGE_SIZE, searchKeyword)
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(new BeanObserver<MiniWorldMemberListInfo>() {
                    @Override
                    public void onSuccess(MiniWorldMemberListInfo info) {
                        if (getMvpView() == null) return;
                        // page only moves forward on success, so a failed load-more asks for the
                        // same page again next time.
                        page = requestPage;
                        // The total count is updated on every successful load, both refreshes and
                        // load-mores.
                        getMvpView().setMemberCount(info.getTotal());
                        if (refresh) {
                            getMvpView().showMembers(info.getMembers());
                        } else {
                            getMvpView().appendMembers(info.getMembers());
                        }
                    }

                    @Override
                    public void onErrorMsg(String error) {
                        if (getMvpView() == null) return;
                        // A failed refresh shows the load error state, while a failed load-more
                        // only shows a message and keeps the current list.
                        if (refresh) {
                            getMvpView().showLoadError(error);
                        } else {
                            getMvpView().showMemberMessage(error);
                        }
                    }
                });
    }

    /**
     * On success the view only hears that a member was removed, so refreshing the list is left to
     * the view.
     */
    public void removeMember(long worldId, long uid) {
        MiniWorldModel.getInstance().removeWorldMember(worldId, uid)
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(new BeanObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (getMvpView() != null) getMvpView().onMemberRemoved();
                    }

                    @Override
                    public void onErrorMsg(String error) {
                        if (getMvpView() != null) getMvpView().showRemoveError(error);
                    }
                });
    }
}
