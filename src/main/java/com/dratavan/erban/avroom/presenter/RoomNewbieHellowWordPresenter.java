/*
 * Loads newbie greeting messages in pages of five, starting at the offset the caller passes, and
 * shows them in a RoomNewbieMessageView. The request is bound to the presenter's lifecycle. A null
 * result shows a fixed no-data message and a failure shows the error's message, both through
 * showMessageError.
 */
package com.dratavan.erban.avroom.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.newbie.RoomNewbieMessageView;
import com.dratavan.erban.newbie.RoomNewbieRepository;
import com.dratavan.xchat_android_core.bean.RoomNewbieMessageInfo;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class RoomNewbieHellowWordPresenter extends BaseMvpPresenter<RoomNewbieMessageView> {

    private int messageOffset = 0;

    /**
     * Page size sent with every request; nothing in this class changes it.
     */
    private int messageLimit = 5;

    public int getMessageOffset () {
        return messageOffset;
    }

    public void loadHelloWords (int offset) {
        RoomNewbieRepository.getInstance().getMessageList(offset, messageLimit)
                .compose(bindToLifecycle())
                .subscribe(new SingleObserver<RoomNewbieMessageInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RoomNewbieMessageInfo messageInfo) {
                        if (messageInfo != null) {
                            // The view field is read directly and each branch checks it, so
                            // results arriving after the view detaches are dropped.
                            if (mMvpView != null) {
                                mMvpView.showMessage(messageInfo);
                            }
                        }else {
                            if (mMvpView != null) {
                                mMvpView.showMessageError("暂无数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mMvpView!= null) {
                            mMvpView.showMessageError(e.getMessage());
                        }
                    }
                });
    }

}
