/*
 * Loads the topic list for a category and saves a chosen topic on a group chat, each through a
 * single call on the shared MiniWorldModel instance, and passes the outcome to the attached
 * TopicView. Every callback first checks for a detached view, so a result that arrives after the
 * view is gone is dropped without effect.
 */
package com.dratavan.erban.miniworld.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.miniworld.view.TopicView;
import com.dratavan.xchat_android_core.miniworld.bean.TopicInfo;
import com.dratavan.xchat_android_core.miniworld.model.MiniWorldModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;

import java.util.List;

public class MWThemePresenter extends BaseMvpPresenter<TopicView> {

public void loadTopics(int categoryId) {
    MiniWorldModel.getInstance().groupChatTopicList(categoryId).subscribe(new BeanObserver<List<TopicInfo>>() {
        @Override
        public void onSuccess(List<TopicInfo> topicInfos) {
            if (MWThemePresenter.this.getMvpView() == null) {
                return;
            }
            MWThemePresenter.this.getMvpView().showTopics(topicInfos);
        }

        @Override
        public void onErrorMsg(String errorMsg) {
            if (MWThemePresenter.this.getMvpView() == null) {
                return;
            }
            MWThemePresenter.this.getMvpView().showTopicError(errorMsg);
        }
    });
}

public void updateGroupChat(long id, String topic) {
    // The second argument is passed as null, and the returned string is ignored; success only
    // triggers onTopicSaved, while failure goes to showTopicMessage rather than showTopicError.
    MiniWorldModel.getInstance().groupChatUpdate(id, null, topic).subscribe(new BeanObserver<String>() {
        @Override
        public void onSuccess(String s) {
            if (MWThemePresenter.this.getMvpView() == null) {
                return;
            }
            MWThemePresenter.this.getMvpView().onTopicSaved();
        }

        @Override
        public void onErrorMsg(String errorMsg) {
            if (MWThemePresenter.this.getMvpView() == null) {
                return;
            }
            MWThemePresenter.this.getMvpView().showTopicMessage(errorMsg);
        }
    });
}
}
