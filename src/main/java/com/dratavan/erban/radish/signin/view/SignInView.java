/*
 * Callbacks a sign-in screen implements for SignInPresenter. Each successful request is paired
 * with a show method, and each failure with an on...Error method that receives the error text. The
 * presenter calls every method declared here except showDrawGoldDialog, each only while the view
 * is attached.
 */
package com.dratavan.erban.radish.signin.view;

import com.dratavan.xchat_android_core.radish.signin.bean.DrawNoticeInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.ReceiveTotalRewardInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.RewardNoticeInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignDetailInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignDrawInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface SignInView extends Presenter {

    /**
     * needUpdateGoldPool receives the presenter's refresh flag.
     */
    void showSignDetail(SignDetailInfo detailInfo,boolean needUpdateGoldPool);
    void onSignDetailError(String error);

    void showRewardTotalNotice(List<RewardNoticeInfo> noticeInfo);
    void onRewardTotalNoticeError(String error);

    void showDrawNotice(List<DrawNoticeInfo> notices);
    void onDrawNoticeError(String error);

    /**
     * Receives no payload; the presenter calls it on any successful remind response.
     */
    void onSignRemindSwitched();
    void onSignRemindError(String error);

    /**
     * Receives only the gold number taken from SignInfo, not the full response.
     */
    void showSignGold(long gold);
    void onSignError(String error);

    void showSignDraw(SignDrawInfo signDrawInfo);
    void onSignDrawError(String error);

    void showRewardTodayNotice(List<RewardNoticeInfo> todayNotice);
    void onRewardTodayNoticeError(String error);

    void showShareImage(String img);
    void onShareImageError(String error);

    void showReceiveTotalReward(ReceiveTotalRewardInfo receiveInfo);
    void onReceiveRewardError(String error);

    /**
     * Offers the draw of the gold pool (试试手气) when the sign detail allows it.
     */
    void showDrawGoldDialog();

}
