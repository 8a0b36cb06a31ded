/*
 * Loads a community's notices in pages of pageSize and deletes notices, reporting results to a
 * CommunityView. refreshNotices sets page to 1 and requests with a null cursor. loadMoreNotices
 * advances page and passes lastMsgId, the id of the last notice received, as the cursor. The
 * request itself depends only on that cursor; page is bookkeeping that callers read through
 * getPage.
 */
package com.dratavan.erban.home.presenter;

import android.annotation.SuppressLint;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.home.view.CommunityView;
import com.dratavan.xchat_android_core.community.bean.CommunityNoticeInfo;
import com.dratavan.xchat_android_core.home.model.CommunityNoticeModel;

import io.reactivex.functions.BiConsumer;

import java.util.List;

public class CommunityNoticePresenter extends BaseMvpPresenter<CommunityView> {
    private int page = 0;
    private int pageSize = 20;
    /**
     * Paging cursor, null until the first non-empty page arrives; refresh does not clear it but
     * passes null to the request instead.
     */
    private Long lastMsgId;

    @SuppressLint("CheckResult")
    private void loadNotices(long communityId, Long msgId) {
        CommunityNoticeModel.get().getMsg(communityId, msgId, pageSize)
                .compose(bindToLifecycle())
                .subscribe(new BiConsumer<List<CommunityNoticeInfo>, Throwable>() {
                    @Override
                    public void accept(List<CommunityNoticeInfo> infos, Throwable throwable) throws Exception {
                        if (throwable == null) {
                            if (infos != null && infos.size() > 0) {
                                // The cursor becomes the id of the final item; with 20 notices
                                // returned, the 20th notice's id is used for the next load-more.
                                lastMsgId = infos.get(infos.size() - 1).getMsgId();
                                if (mMvpView != null) mMvpView.showNotices(infos);
                            } else {
                                // A null or empty list is reported as a failure, and page is not
                                // stepped back in this case.
                                if (mMvpView != null) mMvpView.onLoadNoticesFailed("无数据");
                            }
                        } else {
                            // Only errors roll the counter back, so a failed load-more leaves page
                            // where it was before; a failed refresh drops it from 1 to 0.
                            page--;
                            if (mMvpView != null) mMvpView.onLoadNoticesFailed(throwable.getMessage());
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void deleteNotice(long id) {
        // The string the clear call emits is ignored; only success or failure reaches the view.
        CommunityNoticeModel.get().clear(id)
                .compose(bindToLifecycle())
                .subscribe(new BiConsumer<String, Throwable>() {
                    @Override
                    public void accept(String s, Throwable throwable) throws Exception {
                        if (throwable == null) {
                            if (mMvpView != null) mMvpView.onNoticesCleared();
                        } else {
                            if (mMvpView != null) mMvpView.showError(throwable.getMessage());
                        }
                    }
                });
    }

    public int getPage() {
        return page;
    }

    public void loadMoreNotices(long communityId) {
        page++;
        loadNotices(communityId, lastMsgId);
    }

    public void refreshNotices(long communityId) {
        page = 1;
        loadNotices(communityId, null);
    }
}
