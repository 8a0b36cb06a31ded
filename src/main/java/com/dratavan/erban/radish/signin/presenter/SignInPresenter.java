/*
 * Fetches the sign-in screen's data and actions through one ISignInModel and hands each result to
 * the attached SignInView. Each method that issues a request subscribes a BeanObserver to one
 * model observable. Its success and error callbacks then call the matching show or on...Error
 * method of the view. Every callback first checks mMvpView, because a response can arrive after
 * the view has detached; in that case the result is dropped. The requests share no state besides
 * the model and may be made in any order.
 */
package com.dratavan.erban.radish.signin.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.radish.signin.view.SignInView;
import com.dratavan.xchat_android_core.radish.signin.ISignInModel;
import com.dratavan.xchat_android_core.radish.signin.SignInModel;
import com.dratavan.xchat_android_core.radish.signin.bean.DrawNoticeInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.ReceiveTotalRewardInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.RewardNoticeInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignDetailInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignDrawInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;

import java.util.List;

public class SignInPresenter extends BaseMvpPresenter<SignInView> {

    /**
     * Assigned only in the constructor and never replaced, so every request from this presenter
     * goes through the same model instance.
     */
    private ISignInModel signInModel;

    public SignInPresenter() {
        this.signInModel = new SignInModel();
    }

    /**
     * Lets other code reuse this presenter's model instead of building another SignInModel.
     */
    public ISignInModel getSignInModel() {
        return signInModel;
    }

    //滚动公告的列表
    public void loadDrawNotice() {
        // The list reaches the view exactly as the model emits it; no empty or null check is made
        // here, so the view has to handle an empty list itself.
        signInModel.drawNotice().subscribe(new BeanObserver<List<DrawNoticeInfo>>() {
            @Override
            public void onSuccess(List<DrawNoticeInfo> drawNoticeInfos) {
                // Guarding on mMvpView lets a late response after detach pass silently instead of
                // calling a missing view.
                if(mMvpView != null) {
                    mMvpView.showDrawNotice(drawNoticeInfos);
                }
            }

            @Override
            public void onErrorMsg(String err) {
                if(mMvpView != null) {
                    mMvpView.onDrawNoticeError(err);
                }
            }
        });
    }

    //今日奖励
    public void loadRewardTodayNotice() {
        signInModel.getRewardTodayNotice().subscribe(new BeanObserver<List<RewardNoticeInfo>>() {
            @Override
            public void onSuccess(List<RewardNoticeInfo> rewardNoticeInfoList) {
                if (mMvpView != null) {
                    mMvpView.showRewardTodayNotice(rewardNoticeInfoList);
                }
            }

            @Override
            public void onErrorMsg(String err) {
                if (mMvpView != null) {
                mMvpView.onRewardTodayNoticeError(err);
                }
            }
        });
    }

    //累计奖励的公告
    public void loadRewardTotalNotice() {
        signInModel.getRewardTotalNotice().subscribe(new BeanObserver<List<RewardNoticeInfo>>() {
            @Override
            public void onSuccess(List<RewardNoticeInfo> rewardNoticeInfoList) {
                if (mMvpView != null) {
                    mMvpView.showRewardTotalNotice(rewardNoticeInfoList);
                }
            }

            @Override
            public void onErrorMsg(String err) {
                if (mMvpView != null) {
                    mMvpView.onRewardTotalNoticeError(err);
                }
            }
        });
    }

    //获取分享的图片
    public void loadShareImage(int dayCount, String toast, String showName) {
        // dayCount, toast and showName are forwarded unchanged; the single String the model emits
        // is what the view receives as img.
        signInModel.getShareImage(dayCount, toast, showName).subscribe(new BeanObserver<String>() {
            @Override
            public void onSuccess(String img) {
                if (mMvpView != null) {
                    mMvpView.showShareImage(img);
                }
            }

            @Override
            public void onErrorMsg(String err) {
                if (mMvpView != null) {
                    mMvpView.onShareImageError(err);
                }
            }
        });
    }

    //加载签到的详情
    public void loadSignDetail() {
        // Passes false, so the view receives needUpdateGoldPool as false on this path.
        loadSignDetail(false);
    }

    /**
     * The refresh flag is handed unchanged to showSignDetail, where the view receives it as
     * needUpdateGoldPool.
     */
    public void loadSignDetail(boolean refresh) {
        signInModel.signDetail().subscribe(new BeanObserver<SignDetailInfo>() {
            @Override
            public void onSuccess(SignDetailInfo signDetailInfo) {
                if (mMvpView != null) {
                    mMvpView.showSignDetail(signDetailInfo, refresh);
                }
            }

            @Override
            public void onErrorMsg(String err) {
                if (mMvpView != null) {
                    mMvpView.onSignDetailError(err);
                }
            }
        });
    }

    public void receiveTotalReward(long rewardId) {
        // rewardId goes to the model as given; a failed claim reaches the view through
        // onReceiveRewardError.
        signInModel.receiveTotalReward(rewardId).subscribe(new BeanObserver<ReceiveTotalRewardInfo>() {
            @Override
            public void onSuccess(ReceiveTotalRewardInfo receiveTotalRewardInfo) {
                if (mMvpView != null) {
                    mMvpView.showReceiveTotalReward(receiveTotalRewardInfo);
                }
            }

            @Override
            public void onErrorMsg(String err) {
                if (mMvpView != null) {
                    mMvpView.onReceiveRewardError(err);
                }
            }
        });
    }

    //签到提醒
    public void switchSignRemind() {
        // The Boolean result is ignored; any success response is reported to the view.
        signInModel.signRemind().subscribe(new BeanObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (mMvpView != null) {
                    mMvpView.onSignRemindSwitched();
                }
            }

            @Override
            public void onErrorMsg(String err) {
                if (mMvpView != null) {
                    mMvpView.onSignRemindError(err);
                }
            }
        });
    }

    public void sign() {
        // Only getSignGoldNum is passed on, so the other SignInfo fields are dropped here. For
        // example, a response whose getSignGoldNum is 20 leads to showSignGold(20).
        signInModel.sign().subscribe(new BeanObserver<SignInfo>() {
            @Override
            public void onSuccess(SignInfo signInfo) {
                if (mMvpView != null) {
                    mMvpView.showSignGold(signInfo.getSignGoldNum());
                }
            }

            @Override
            public void onErrorMsg(String err) {
                if (mMvpView != null) {
                    mMvpView.onSignError(err);
                }
            }
        });
    }

    //签到抽奖
    public void loadSignDraw() {
        // The draw result is handed over whole; what the view does with it, or with an error, is
        // left to showSignDraw and onSignDrawError.
        signInModel.signDraw().subscribe(new BeanObserver<SignDrawInfo>() {
            @Override
            public void onSuccess(SignDrawInfo signDrawInfo) {
                if (mMvpView != null) {
                    mMvpView.showSignDraw(signDrawInfo);
                }
            }

            @Override
            public void onErrorMsg(String err) {
                if (mMvpView != null) {
                    mMvpView.onSignDrawError(err);
                }
            }
        });

    }
}
