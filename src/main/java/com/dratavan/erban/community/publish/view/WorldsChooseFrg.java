/*
 * Shows a paged, pull-to-refresh list of worlds and reports the world whose row child view is
 * tapped to an OnWorldChosenListener. A byte type read from the arguments goes with every load
 * request to WorldChoosePresenter. The presenter answers through onWorldsLoaded or onLoadError,
 * and its getPage value decides whether a result replaces the list or is appended to it. Create
 * the fragment with newInstance so the type is set, and attach the listener with
 * setOnWorldChosenListener.
 */
package com.dratavan.erban.community.publish.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.community.publish.presenter.WorldChoosePresenter;
import com.dratavan.erban.ui.widget.recyclerview.decoration.HorizontalDecoration;
import com.dratavan.xchat_android_core.community.bean.MiniWorldChooseInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.DensityUtils;

import java.util.List;

/**
 * 小世界选择
 */
@BindPresenter(WorldChoosePresenter.class)
public class WorldsChooseFrg extends BaseMvpFragment<WorldChooseView, WorldChoosePresenter> implements WorldChooseView {
    private RecyclerView recyclerView;
    private WorldChooseAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private OnWorldChosenListener listener;
    /**
     * Filter sent with every load. It is 0 when there are no arguments or the "type" key is
     * absent.
     */
    private byte type;


    @Override
    public int getRootLayoutId() {
        return R.layout.frg_worlds_choose;
    }

    @Override
    public void onFindViews() {
        refreshLayout = mView.findViewById(R.id.swipe_refresh);
        recyclerView  = mView.findViewById(com.xuanyi.accompany.R.id.recycler_view);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        loadWorlds(true);
    }

    @Override
    public void onSetListener() {
        // A pull refresh turns load-more back on, because an empty later page turns it off in
        // onWorldsLoaded.
        refreshLayout.setOnRefreshListener(() -> {
            adapter.setEnableLoadMore(true);
            loadWorlds(true);
        });
    }

    @Override
    public void initiate() {
        Bundle bundle = getArguments();
        if (bundle != null)
            type = bundle.getByte("type", (byte) 0);
        else
            type = 0;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new WorldChooseAdapter();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<MiniWorldChooseInfo> infos = adapter.getData();
                // The bounds check drops a stale position left over after the data was replaced.
                // Taps are dropped silently when no listener is set.
                if (infos.size() > 0 && position < infos.size()){
                    MiniWorldChooseInfo info = infos.get(position);
                    if (listener != null) {
                        listener.onWorldChosen(info);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Reaching the end of the list calls loadWorlds(false) to ask for the next page. The first
        // load and pull refreshes pass true instead.
        adapter.setOnLoadMoreListener(() -> loadWorlds(false), recyclerView);
        recyclerView.addItemDecoration(new HorizontalDecoration(DensityUtils.dpToPx(mContext, 25f), false, true));
        loadWorlds(true);
    }

    private void loadWorlds(boolean refresh) {
        getMvpPresenter().loadWorlds(refresh, type);
    }

    /**
     * Returns this, so the call can be chained onto newInstance.
     */
    public WorldsChooseFrg setOnWorldChosenListener(OnWorldChosenListener l) {
        this.listener = l;
        return this;
    }

    public static WorldsChooseFrg newInstance(byte type) {
        WorldsChooseFrg f = new WorldsChooseFrg();
        Bundle bundle = new Bundle();
        bundle.putByte("type", type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onWorldsLoaded(List<MiniWorldChooseInfo> worlds) {
        hideStatus();
        if (adapter == null) return;
        // A page of 1 or less counts as the first page: the spinner stops, then the no-data state
        // shows or the list is replaced. Later pages are appended, and an empty later page ends
        // load-more and turns it off until the next pull refresh.
        if (getMvpPresenter().getPage() <= 1){
            refreshLayout.setRefreshing(false);
            if (worlds == null || worlds.size() == 0){
                showNoData();
            }else{
                adapter.setNewData(worlds);
            }
        }else{
            adapter.addData(worlds);
            adapter.loadMoreComplete();
            if (worlds.size() == 0){
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onLoadError(String msg) {
        hideStatus();
        refreshLayout.setRefreshing(false);
        // Only a failure on the first page shows the no-data state. A failed later page just stops
        // the spinner.
        if (getMvpPresenter().getPage() <= 1){
            showNoData();
        }
    }

    public interface OnWorldChosenListener{
        void onWorldChosen(MiniWorldChooseInfo info);
    }
}
