/*
 * Shows the current user's fans in a paged list of 20 per request, and passes a tapped fan's uid
 * and nick to the host DecorationSendActivity's showSendDialog. The page field is shared by
 * refresh, load-more, reload and the login-update handler. loadFansList snapshots it and drops any
 * response whose page no longer matches, page 1 included. Results go to onFansListLoaded and
 * onFansListFailed along with a page type that is compared with pageType. A successful praise
 * event here only dismisses the dialog and shows a toast; it does not reload the list.
 */
package com.dratavan.erban.ui.user.decorationsend;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xuanyi.accompany.R;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.praise.event.PraiseEvent;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.bean.FansInfo;
import com.dratavan.xchat_android_core.user.bean.FansListInfo;
import com.dratavan.xchat_android_core.user.event.LoginUserInfoUpdateEvent;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 装扮送赠粉丝列表Fragment
 *
 */
public class DSFansListFragment extends BaseFragment {

    /**
     * Set only when attached to a DecorationSendActivity; otherwise it stays null and fan taps do
     * nothing.
     */
    private DecorationSendActivity activity;
    /**
     * Captured in onCreate and used for the layout manager in onSetListener.
     */
    private Context context;
    private RecyclerView recyclerView;
    private DSFansViewAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read from the saved-state bundle under page_type; stays 0 when no bundle is given.
     */
    private int pageType;
    private int page = 1;

    /**
     * Backing list handed to the adapter. Page 1 clears and refills this same list, so the adapter
     * keeps reading from it.
     */
    private List<FansInfo> fansList = new ArrayList<>();

    /**
     * load next page
     */
    private void loadNextPage() {
        // Incremented before the request; a failed load-more decrements it again in
        // onFansListFailed.
        page++;
        loadFansList();
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        page = 1;
        loadFansList();
    }

    public static DSFansListFragment newInstance() {
        return new DSFansListFragment();
    }

    /**
     * 请求网络加载粉丝列表数据
     */
    private void loadFansList() {
        // Snapshot of the requested page; the request reads page directly, which holds the same
        // value at this point. A mismatch drops even page 1: a refresh sets page to 1, a load-more
        // then moves it to 2, and the page-1 response is ignored.
        final int requestPage = page;
        AttentionModel.get().getFansList(AuthModel
                .get().getCurrentUid(), page, 20)
                .subscribe(new SingleObserver<FansListInfo>() {
                    @Override
                    public void onSuccess(FansListInfo fansListInfo) {
                        // Passes the current pageType as it is when the result arrives, so
                        // the type check in the callback compares the field with itself.
                        if (requestPage != page) return;
                        onFansListLoaded(fansListInfo, pageType, requestPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same stale check for failures, so an overtaken page neither rolls page
                        // back nor shows an error.
                        if (requestPage != page) return;
                        onFansListFailed(e.getMessage(), pageType, requestPage);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the fragment's composite disposable so the request is disposed
                        // together with it.
                        mCompositeDisposable.add(d);
                    }
                });
    }

    @Override
    public int getRootLayoutId() {
        return com.dratavan.erban.R.layout.frg_decoration_send_list;
    }

    @Override
    public void initiate() {
        // Shows the loading status and requests page 1, relying on the adapter that onSetListener
        // built.
        showLoading();
        loadFansList();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof DecorationSendActivity) {
            this.activity = (DecorationSendActivity) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(R.id.recycler_view);
        swipeRefreshLayout = mView.findViewById(com.dratavan.erban.R.id.swipe_refresh);
    }

    @Override
    protected void onInitArguments(Bundle savedInstance) {
        super.onInitArguments(savedInstance);
        // Only a non-null bundle sets pageType; otherwise it keeps its default of 0.
        if (savedInstance != null) {
            pageType = savedInstance.getInt("page_type");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginUserInfoUpdateEvent(LoginUserInfoUpdateEvent event) {
        // Resets to page 1 without showing the loading status, so the reloaded page replaces the
        // rows.
        page = 1;
        loadFansList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraise(PraiseEvent event) {
        // Dismisses any open dialog first, then toasts either the event's error text on failure or
        // a success string.
        getDialogManager().dismissDialog();
        if (event.isFailed()) {
            toast(event.getError());
            return;
        }
        toast(getString(com.dratavan.erban.R.string.fan_success));
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        page = 1;
        showLoading();
        loadFansList();
    }

    @Override
    public void onSetListener() {
        // Wires everything the list needs: the layout manager, the adapter over fansList,
        // load-more at the scroll end, pull-to-refresh and the row-tap handler.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DSFansViewAdapter(fansList);
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
        adapter.setClickListener(new DSFansViewAdapter.FansClickListener() {
            @Override
            public void onClick(FansInfo fansInfo) {
                if (activity != null) {
                    activity.showSendDialog(fansInfo.getUid(), fansInfo.getNick());
                }
            }
        });
    }

    /**
     * 粉丝列表加载完成回调
     *
     * @param fansListInfo 粉丝列表数据
     * @param type         页面类型，与当前 pageType 不同时忽略
     * @param pageNum      页数
     */
    public void onFansListLoaded(FansListInfo fansListInfo, int type, int pageNum) {
        // Page is written before the type check, so even a result that is then ignored sets page
        // to the answered value.
        page = pageNum;
        if (type != pageType) return;
        // The spinner stops for every accepted result, whether first page or later, empty or not.
        swipeRefreshLayout.setRefreshing(false);
        if (fansListInfo == null || CollectionUtils.isEmpty(fansListInfo.getFansList())) {
            if (page == 1) {
                showNoData(getString(com.dratavan.erban.R.string.no_fan_text));
            } else {
                // An empty later page marks the list as ended, so no further load-more fires.
                adapter.loadMoreEnd(true);
            }
            return;
        }

        hideStatus();
        // Page 1 clears and refills fansList and resets the adapter on it. Fewer than 20 rows, for
        // example 7, means there is no second page, so load-more is turned off.
        if (page == 1) {
            fansList.clear();
            List<FansInfo> listData = fansListInfo.getFansList();
            fansList.addAll(listData);
            adapter.setNewData(fansList);
            if (listData.size() < 20)
                adapter.setEnableLoadMore(false);
        } else {
            // Later pages end the load-more footer and append below the existing rows.
            adapter.loadMoreComplete();
            adapter.addData(fansListInfo.getFansList());
        }
    }

    /**
     * 粉丝列表加载失败回调
     *
     * @param errorStr 错误信息
     * @param type     页面类型，与当前 pageType 不同时忽略
     * @param pageNum  页数
     */
    public void onFansListFailed(String errorStr, int type, int pageNum) {
        page = pageNum;
        if (type != pageType) return;
        // A failed first page stops the spinner and shows the network-error status.
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
            showNetworkErr();
        } else {
            adapter.loadMoreFail();
            // Rolls page back so the next load-more retries the same page: a failed page 4 leaves
            // page at 3.
            page = pageNum - 1;
            toast(errorStr);
        }
    }

}
