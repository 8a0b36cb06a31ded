package com.dratavan.xchat_android_core.mentoring_relationship.view;

import com.dratavan.xchat_android_core.mentoring_relationship.bean.PickUpApprenticeInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

/**
 * The mentoring home page: whether the user may pick up an apprentice, the results marquee, the
 * ranking, and the user's own masters and apprentices.
 */
public interface IMentoringRelationshipView extends Presenter {

    void onLoadTitle(PickUpApprenticeInfo info);

    void onGetResultsMarquee(List list, int type);

    void onGetRankingData(List list);

    void onGetRankingDataFail(String error);

    void onGetMyMasterAndApprenticeData(List list, int pageIndex);

    void onGetMyMasterAndApprenticeDataFail(String error, int pageIndex);

    void onGetApprentice(Long uid);

    void onGetApprenticeFail(String recentApprenticeUid, String error);

    void onGetDataFail(String error);
}
