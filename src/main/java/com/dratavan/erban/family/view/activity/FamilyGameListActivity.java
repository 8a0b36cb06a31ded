/*
 * Shows the family's games in a four-column grid inside a refresh and load-more layout, and opens
 * a game's link in a web view when it is tapped. The presenter handles paging and reports back
 * through onGamesLoaded and onGamesLoadFailed, where a value of 1 selects the refresh path and
 * anything else the load-more path. onCreate also checks once whether games are still enabled for
 * the user's family and closes the screen if they are not. Every onResume refreshes from the
 * start, and that includes the first display.
 */
package com.dratavan.erban.family.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.family.contract.FamilyGameView;
import com.dratavan.erban.family.presenter.FamilyGameListPresenter;
import com.dratavan.erban.family.view.adapter.FamilyGameListAdapter;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.family.bean.FamilyGameInfo;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_core.family.model.FamilyModel;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * desc:游戏列表
 */
@CreatePresenter(FamilyGameListPresenter.class)
public class FamilyGameListActivity extends BaseMvpActivity<FamilyGameView, FamilyGameListPresenter> implements FamilyGameView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private FamilyGameListAdapter adapter;

    /**
     * Returns early when the user has no family. Otherwise it loads the family's basic info, bound
     * to end at DESTROY. If games are switched off, it shows a toast and finishes; errors are
     * ignored.
     */
    private void checkGameOpen() {
        if (FamilyModel.Instance().getMyFamily() == null) {
            return;
        }
       FamilyModel.Instance().loadFamilySimpleInfo(FamilyModel.Instance().getMyFamily().getFamilyId())
               .compose(bindUntilEvent(ActivityEvent.DESTROY))
               .subscribe(new SingleObserver<FamilyInfo>() {
                   @Override
                   public void onSubscribe(Disposable d) {

                   }

                   @Override
                   public void onSuccess(FamilyInfo familyInfo) {
                       if (!familyInfo.isOpenGame()) {
                           toast("已关闭家族游戏.");
                           finish();
                       }
                   }

                   @Override
                   public void onError(Throwable e) {

                   }
               });
    }
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FamilyGameListActivity.class));
    }

    @Override
    public void onGamesLoaded(List<FamilyGameInfo> gameInfoList, int nextPage) {
        if (!CollectionUtils.isEmpty(gameInfoList)) {
            hideStatus();
            if (nextPage == 1) {
                adapter.setNewData(gameInfoList);
                refreshLayout.finishRefresh();
            } else {
                adapter.addData(gameInfoList);
                refreshLayout.finishLoadMore();
            }
        }else {
            if (nextPage == 1) {
                refreshLayout.finishRefresh();
                showNoData(R.drawable.icon_common_failure, getText(R.string.text_my_master_and_apprentices_no_data));
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onGamesLoadFailed(String errMsg, int errNo) {
        if (errNo == 1) {
            refreshLayout.finishRefresh();
            showNoData(R.drawable.icon_common_failure, getText(R.string.text_my_master_and_apprentices_no_data));
        } else {
            refreshLayout.finishLoadMore();
        }
        toast(errMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_game_list);
        initTitleBar(getString(R.string.family_games));
        refreshLayout = findViewById(R.id.swipe_refresh);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!NetworkUtil.isNetAvailable(FamilyGameListActivity.this)) {
                    // The lambda parameter has the same name as the field and hides it, so the
                    // field is reached through the qualified activity reference.
                    FamilyGameListActivity.this.refreshLayout.finishLoadMore();
                    return;
                }
                if (CollectionUtils.isEmpty(adapter.getData())) {
                    FamilyGameListActivity.this.refreshLayout.finishLoadMore();
                    return;
                }
                getMvpPresenter().loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!NetworkUtil.isNetAvailable(FamilyGameListActivity.this)) {
                    FamilyGameListActivity.this.refreshLayout.finishRefresh();
                    return;
                }
                getMvpPresenter().refresh();
            }

        });
        recyclerView = findViewById(com.xuanyi.accompany.R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this,4));
        adapter = new FamilyGameListAdapter(this,null);

        View view = LayoutInflater.from(this).inflate(R.layout.layout_search_header, null, false);
        // The header is added before the adapter is attached. BaseQuickAdapter gives click
        // positions relative to its data, so the header does not shift the index into getData().
        adapter.addHeaderView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FamilyGameInfo info = (FamilyGameInfo) adapter.getData().get(position);
                // Membership is checked at tap time. Without a family, only a toast is shown and
                // no link opens.
                if (FamilyModel.Instance().getMyFamily() != null) {
                        CommonWebViewActivity.start(FamilyGameListActivity
                                .this,info.getLink());
                } else {
                    toast("没在此家族,不能玩该家族的游戏哦~");
                }

            }
        });
        recyclerView.setAdapter(adapter);
        // Runs once per creation, unlike the refresh in onResume.
        checkGameOpen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, including the first one after onCreate, and skips the network
        // check that the pull path makes.
        getMvpPresenter().refresh();
    }
}
