/*
 * Lists the users the current user follows, twenty per page, with pull-to-refresh, load-more and a
 * retry view. onCreate runs initView, setListener and initData in that order. The recycler view
 * and refresh layout must exist before listeners are set, and the adapter must be created before
 * initData attaches it and requests page 1. Each request captures its page number and hands it to
 * showAttentions or showLoadError, which restore the page field from it. Row actions open the
 * followed user's room or profile.
 */
package com.dratavan.erban.ui.relation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.StatusBarUtil;
import com.xuanyi.accompany.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.common.AbsStatusFragment;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.erban.ui.relation.adapter.AttentionListAdapter;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.praise.event.PraiseEvent;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>  我的关注列表界面 </p>
 *
 */
public class AttentionListActivity extends BaseActivity {

    /**
     * Same object as this, set in initView and used as the Context inside the anonymous listeners.
     */
    private AttentionListActivity activity;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * List the adapter is first created over; it is cleared on each non-empty first-page result.
     */
    private List<AttentionInfo> attentions = new ArrayList<>();
    private AttentionListAdapter adapter;
    private int page = 1;

    /**
     * Pull-to-refresh restarts from page 1, which makes showAttentions replace the rows rather
     * than append.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            loadAttentions();
        }
    };

    /**
     * 加载关注数据
     */
    private void loadAttentions() {
        // Captured so the reply is handled for the page it asked for, even if page changes before
        // the reply arrives.
        final int requestPage = page;
        AttentionModel.get().getAttentionList(AuthModel.get().getCurrentUid(), requestPage, 20)
                .subscribe(new SingleObserver<List<AttentionInfo>>() {
                    @Override
                    public void onSuccess(List<AttentionInfo> list) {
                        AttentionListActivity.this.showAttentions(list, requestPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AttentionListActivity.this.showLoadError(e.getMessage(), requestPage);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);

                    }
                });

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AttentionListActivity.class);
        context.startActivity(intent);
    }

    private void initData() {
        recyclerView.setAdapter(adapter);
        showLoading();
        loadAttentions();
    }


    private void initView() {
        activity = this;
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) findViewById(com.dratavan.erban.R.id.swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }


    private void setListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        // The adapter is created here, before initData sets it on the recycler view.
        adapter = new AttentionListAdapter(attentions);
        adapter.setListener(new AttentionListAdapter.ActionListener() {
            @Override
            public void onPrimaryAction(AttentionInfo item) {
            }

            @Override
            public void onFindHimClick(AttentionInfo item) {
                // Only users currently in a room have a room to open; for the rest the click does
                // nothing.
                if (item.getUserInRoom() != null) {
                    AVRoomActivity.startRoom(activity, item.getUserInRoom().getUid());
                }
            }

            @Override
            public void onSecondaryAction(AttentionInfo item) {
                UserInfoActivity.Starter.start(activity, item.getUid());
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, and showLoadError rolls it back on
                // failure.
                page++;
                loadAttentions();
            }
        }, recyclerView);
    }

    /**
     * A failed later page is rolled back, so a retry loads that page again.
     */
    public void showLoadError(String error, int page) {
        // page is first set to the failed page and then, for later pages, stepped back one. A
        // failed page 3 leaves page 2, so the next load-more asks for page 3 again.
        this.page = page;
        if (page == 1) {
            // A failed first page stops the refresh spinner and shows the network error status in
            // place of the list.
            refreshLayout.setRefreshing(false);
            showNetworkErr();
        } else {
            this.page = page - 1;
            adapter.loadMoreFail();
            toast(error);
        }
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Click action for the status views, attached by showNoData; it reloads from page 1 with
        // the loading indicator.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                showLoading();
                loadAttentions();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dratavan.erban.R.layout.activity_list_attention);
        initTitleBar(getString(com.dratavan.erban.R.string.my_attention));
        initView();
        setListener();
        initData();
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
    }


    /**
     * 显示无数据
     *
     * @param resId 提示图片
     * @param text  提示文字
     */
    @Override
    @SuppressLint("ResourceType")
    public void showNoData(int resId, CharSequence text) {
        // The status view is skipped when checkActivityValid reports false.
        if (!checkActivityValid()) {
            return;
        }
        View view = findViewById(com.dratavan.erban.R.id.status_layout);
        // A status_layout container with a positive id is needed to host the fragment; without one
        // nothing is shown.
        if (view == null || view.getId() <= 0) {
            return;
        }
        AbsStatusFragment fragment = NoDataFragment.newInstance(com.dratavan.erban.R.layout.fragment_no_data_large_iv, resId, text);
        fragment.setClickListener(getLoadListener());
        // Committing with state loss allowed avoids the exception a normal commit throws once
        // instance state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(view.getId(), fragment, "STATUS_TAG")
                .commitAllowingStateLoss();
    }

    public void showAttentions(List<AttentionInfo> attentions, int page) {
        this.page = page;
        // For a null or empty reply, page 1 shows the no-attention view and a later page ends
        // paging.
        if (CollectionUtils.isEmpty(attentions)) {
            if (this.page == 1) {
                refreshLayout.setRefreshing(false);
                showNoData(com.dratavan.erban.R.drawable.icon_common_failure, getString(com.dratavan.erban.R.string.no_attention_text));
            } else {
                adapter.loadMoreEnd(true);
            }
        } else {
            if (this.page == 1) {
                hideStatus();
                refreshLayout.setRefreshing(false);
                this.attentions.clear();
                // setNewData receives the list from the reply, so later addData calls append to
                // that list rather than to the cleared field.
                adapter.setNewData(attentions);
                // A first page with fewer than 20 entries, the request size, disables load-more;
                // for example, 12 results leave one page.
                if (attentions.size() < 20) {
                    adapter.setEnableLoadMore(false);
                }
            } else {
                // For later pages the footer's loading state ends and the rows are appended.
                adapter.loadMoreComplete();
                adapter.addData(attentions);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCanceledPraise(PraiseEvent event) {
    }

}
