/*
 * Shows one home tab's rooms, loaded through LazyLoadFragment's onLazyLoad once the tab is created
 * and visible. The response is split into pinned and normal rooms: pinned rooms are ordered by seq
 * and placed first, normal rooms are shuffled behind them, and at most six rows are shown. After
 * each load, a Handler runnable re-shuffles the same two snapshot lists on a period taken from
 * InitialModel and re-posts itself until cancelRefresh removes it in onDestroy. showNoData swaps a
 * NoDataFragment into the status container.
 */
package com.dratavan.erban.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.common.AbsStatusFragment;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.erban.home.adapter.HomeRoomFragmentAdapter;
import com.dratavan.xchat_android_core.home.bean.HomeTabMapInfo;
import com.dratavan.xchat_android_core.home.model.GameHomeModel;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.log.LogUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CancellationException;

/**
 * 首页-首页
 */
public class HomeTabHomeFragment extends LazyLoadFragment {

    private String tabId;
    private HomeRoomFragmentAdapter adapter;
    private RecyclerView recyclerView;
    private Runnable refreshRunnable;
    /**
     * This Handler uses the looper of the thread that constructs the fragment, and the refresh
     * runnable runs there.
     */
    private Handler handler = new Handler();

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_home_room_tab;
    }

    @Override
    public void initiate() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabId = getArguments().getString("tabId");
        }
    }

    /**
     * 置顶数据在前，普通数据打乱后接在后面
     *
     * @param top    置顶的数据
     * @param normal 普通数据
     * @return 合并后的列表，最多6条
     */
    private List<HomeTabMapInfo> mergeRoomList(List<HomeTabMapInfo> top, List<HomeTabMapInfo> normal) {
        // normal is copied because shuffleList empties the list it is given; without the copy, a
        // second refresh tick would find no normal rooms.
        List<HomeTabMapInfo> merged = new ArrayList<>(top);
        merged.addAll(shuffleList(new ArrayList<>(normal)));
        // 最多显示6条
        if (merged.size() >= 6) {
            // With 2 pinned and 7 normal rooms, the 9 merged rows are cut to the 2 pinned plus the
            // first 4 shuffled normal ones.
            merged = merged.subList(0, 6);
        }
        return merged;
    }

    @SuppressLint("CheckResult")
    private void requestTabHome() {
        GameHomeModel.get().getHomeTabHome(tabId)
                .compose(RxHelper.handleSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe((list, t) -> onTabHomeResult(list, t));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the self-reposting runnable would keep the fragment referenced and keep
        // calling setNewData after destruction.
        cancelRefresh();
    }

    @Override
    public void onFindViews() {
        super.onFindViews();
        recyclerView = mView.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(null);
        // The adapter starts with null data and has load-more disabled, because this tab shows one
        // fixed set of rows.
        adapter = new HomeRoomFragmentAdapter(getContext(), null, true);
        adapter.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter.setEnableLoadMore(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The view is inflated with a null parent, so explicit MATCH_PARENT params are set to make
        // the empty view fill the list.
        View customEmptyView = getLayoutInflater().inflate(R.layout.layout_home_empty_no_header, null);
        customEmptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(customEmptyView);
    }

    private void onTabHomeResult(List list, Throwable throwable) throws Exception {
        if (throwable == null) {
            if (CollectionUtils.isEmpty(list)) {
                // A null or empty response returns here, leaving the current rows and any running
                // refresh loop as they are.
                return;
            }

            List<HomeTabMapInfo> roomlist = new ArrayList<>(list);
            List<HomeTabMapInfo> normalRoomList = new ArrayList<>();
            List<HomeTabMapInfo> topRoomList = new ArrayList<>();
            // Every item is reset to TYPE_NORMAL in place, whatever type it arrived with.
            for (int i = 0; i < roomlist.size(); i++) {
                roomlist.get(i).setItemType(HomeTabMapInfo.TYPE_NORMAL);
            }
            for (int i = 0; i < roomlist.size(); i++) {
                if (roomlist.get(i).isIsTop()) {
                    topRoomList.add(roomlist.get(i));
                } else {
                    normalRoomList.add(roomlist.get(i));
                }
            }

            sortByTop(topRoomList);
            showRooms(topRoomList, normalRoomList);
        }

        else if (!(throwable instanceof CancellationException)) {
            toast("请求失败，请稍后再试！！" + throwable.getMessage());
        }
    }

    /**
     * Sorts ascending by seq: a positive difference places o1 after o2.
     */
    private static Comparator<HomeTabMapInfo> seqComparator = (o1, o2) -> Integer.compare(o1.getSeq() - o2.getSeq(), 0);

    private void showRooms(List<HomeTabMapInfo> topRoomList, List<HomeTabMapInfo> normalRoomList) {
        // These snapshots are what every refresh tick re-merges, so each tick shuffles the same
        // room set.
        List<HomeTabMapInfo> copyTopRoomList = new ArrayList<>(topRoomList);
        List<HomeTabMapInfo> copyNormalRoomList = new ArrayList<>(normalRoomList);

        adapter.setNewData(mergeRoomList(copyTopRoomList, copyNormalRoomList));
        int roomRefreshTime;
        // The period is in milliseconds: a getRoomRefresh of 5 gives 5000, and zero or a negative
        // value falls back to 10000.
        if (InitialModel.get().getRoomRefresh() > 0) {
            roomRefreshTime = InitialModel.get().getRoomRefresh() * 1000;
        } else {
            roomRefreshTime = 10 * 1000;
        }
        // Removing the previous runnable leaves only one refresh loop running after repeated
        // loads.
        if (refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        int finalRoomRefreshTime = roomRefreshTime;
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // Once the fragment has no activity, the runnable neither updates nor re-posts
                // itself, which ends the loop.
                if (getActivity() != null) {
                    adapter.setNewData(mergeRoomList(copyTopRoomList, copyNormalRoomList));
                    handler.postDelayed(this, finalRoomRefreshTime);
                }
            }
        };
        handler.postDelayed(refreshRunnable, roomRefreshTime);
    }

    @Override
    protected void onLazyLoad() {
        requestTabHome();
    }

    public static HomeTabHomeFragment newInstance(int tabId) {
        Bundle args = new Bundle();
        args.putString("tabId", String.valueOf(tabId));
        HomeTabHomeFragment newFragment = new HomeTabHomeFragment();
        newFragment.setArguments(args);
        return newFragment;
    }

    // 打乱列表
    private List<HomeTabMapInfo> shuffleList(List<HomeTabMapInfo> list) {
        // A null or empty list is returned as it is, without a copy.
        if (list == null || list.size() == 0) return list;
        List<HomeTabMapInfo> retList = new ArrayList<>(list.size());
        do {
            // Each pass removes one random remaining element from the input. For 3 items, three
            // passes leave the input empty and retList holding all 3 in random order.
            HomeTabMapInfo info = list.remove(Math.abs(new Random().nextInt(list.size())));
            retList.add(info);
        } while (list.size() > 0);
        return retList;
    }

    private void sortByTop(List<HomeTabMapInfo> list) {
        // Collections.sort is stable, so pinned rooms with equal seq keep their response order.
        if (list.size() == 0) return;
        Collections.sort(list, seqComparator);
    }

    //取消刷新
    private void cancelRefresh() {
        handler.removeCallbacks(refreshRunnable);
        refreshRunnable = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @SuppressLint("ResourceType")
    @Override
    public void showNoData(View rootView, int resId, CharSequence tip) {
        if (!checkActivityValid()) {
            return;
        }

        if (rootView == null) {
            LogUtils2.warn(this, "xuwakao, showNoData view is NULL");
            return;
        }
        // The status container must exist and have a positive id to be a replace target; otherwise
        // a warning is logged and nothing is shown.
        View layout = rootView.findViewById(R.id.status_layout);
        if (layout != null && layout.getId() > 0) {
            AbsStatusFragment fragment = NoDataFragment.newInstance(R.layout.layout_home_empty_no_header, resId, tip);
            fragment.setClickListener(getLoadListener());
            getChildFragmentManager().beginTransaction()
                    .replace(layout.getId(), fragment, "STATUS_TAG")
                    .commitAllowingStateLoss();
        } else {
            LogUtils2.warn(this, "xuwakao, had not set layout id ");
        }
    }
}
