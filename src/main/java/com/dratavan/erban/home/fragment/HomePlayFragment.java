/*
 * Shows a single-page list of HomePlayInfo rooms through a RecyclerDelegate, which owns the
 * adapter, layout manager and empty view. initiate wires the view, registers with EventBus and
 * starts the first load. Login-info and home-refresh events both rerun that same load, and
 * onDestroyView unregisters. Each load subscribes to GameHomeModel's request bound to the fragment
 * lifecycle and passes the result or error to onHomePlayLoaded, which feeds the delegate. Tapping
 * a row records a statistic event and opens the room for that row's uid.
 */
package com.dratavan.erban.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xuanyi.accompany.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.common.EmptyViews;
import com.dratavan.erban.image.RecyclerDelegate;
import com.dratavan.erban.home.adapter.HomePlayAdapter;
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo;
import com.dratavan.xchat_android_core.home.event.RefreshHomeDataEvent;
import com.dratavan.xchat_android_core.home.model.GameHomeModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.event.LoadLoginUserInfoEvent;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p> 交友扩列界面
 */

public class HomePlayFragment extends BaseFragment {

    private RecyclerView recyclerView;

    public static HomePlayFragment newInstance() {
        HomePlayFragment fragment = new HomePlayFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private HomePlayAdapter adapter;
    private RecyclerDelegate<HomePlayInfo> listDataView;

    @Override
    public int getRootLayoutId() {
        return com.dratavan.erban.R.layout.fragment_home_play;
    }

    @Override
    public void initiate() {
        recyclerView = mView.findViewById(R.id.recycler_view);
        // This registration is paired with the unregister in onDestroyView; without it, events
        // would keep reaching a fragment whose views are gone.
        EventBus.getDefault().register(this);
        adapter = new HomePlayAdapter();
        listDataView = new RecyclerDelegate.Builder<HomePlayInfo>()
                .setAdapter(adapter)
                .setLayoutManager(new LinearLayoutManager(mContext))
                .setRecyclerView(recyclerView)
                .setEmptyView(EmptyViews.createKtvEmptyView(getContext(), "暂无数据"))
                .build();
        // Loading with refresh true makes the delegate replace its rows rather than append to
        // them.
        loadHomePlay(true);
        adapter.setOnItemClickListener((adapter1, view, position) -> onHomePlayItemClick(adapter1, view, position));
    }

    @Override

    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    //刷新当前列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadLoginUserInfoEvent(LoadLoginUserInfoEvent event) {
        loadHomePlay(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeDataEvent(RefreshHomeDataEvent event) {
        loadHomePlay(true);
    }

    private void onHomePlayItemClick(BaseQuickAdapter adapter, View view, int position) {
        // BaseQuickAdapter.getItem returns null for a position outside its data, so a stale
        // position opens nothing.
        HomePlayInfo homePlayInfo = this.adapter.getItem(position);
        if (null != homePlayInfo) {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HOME_INTO_JYKL_ROOM_CLICK, "点击交友扩列项进入房间");
            AVRoomActivity.startRoomFromType(mContext, homePlayInfo.getUid(), 1);
        }
    }

    /**
     * Errors go to loadErr so the delegate can keep the old list on load-more or show the failure
     * state on refresh.
     */
    private void onHomePlayLoaded(boolean isRefresh, List<HomePlayInfo> result, Throwable throwable) throws Exception {
        if (null != throwable) {
            listDataView.loadErr(isRefresh);
        } else {
            listDataView.loadData(result, isRefresh);
        }
    }

    @SuppressLint("CheckResult")
    private void loadHomePlay(boolean refresh) {
        // bindToLifecycle ends the subscription with the fragment's lifecycle. Every caller passes
        // true, so each response replaces the whole list.
        GameHomeModel.get().getHomePlayV2()
                .compose(bindToLifecycle()).subscribe((result, throwable) -> { onHomePlayLoaded(refresh, result, throwable); });

    }
}
