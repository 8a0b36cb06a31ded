/*
 * Fetches family games 20 per page through its own Retrofit interface and hands each page to the
 * view with its page number.
 */
package com.dratavan.erban.family.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.family.contract.FamilyGameView;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.family.bean.FamilyGameInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Pages through the games offered to families; a failed first page is reported with code 1.
 */
public class FamilyGameListPresenter extends BaseMvpPresenter<FamilyGameView> {

    private static final int PAGE_SIZE = 20;
    private final Api api = RetrofitServiceFactory.create(Api.class);
    /**
     * Holds the last page that returned games; it starts at 1, so a loadMore before any refresh
     * asks for page 2.
     */
    private int page = 1;

    public void refresh() {
        load(1);
    }

    public void loadMore() {
        load(page + 1);
    }

    private void load(int target) {
        api.getGames(target, PAGE_SIZE)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle())
                .subscribe(games -> {
                    // Only a non-empty page advances page; once the list runs out, loadMore keeps
                    // asking for the page after the last non-empty one.
                    if (!games.isEmpty()) page = target;
                    if (mMvpView != null) mMvpView.onGamesLoaded(games, target);
                }, e -> {
                    // Failures on later pages are reported with code 2; for example, a failed
                    // loadMore after page 1 sends code 2 for page 2, and page stays 1.
                    if (mMvpView != null) mMvpView.onGamesLoadFailed(e.getMessage(), target == 1 ? 1 : 2);
                });
    }

    private interface Api {
        @GET("/family/game/list")
        Single<ServiceResult<List<FamilyGameInfo>>> getGames(@Query("pageNum") int pageNum,
                                                            @Query("pageSize") int pageSize);
    }
}
