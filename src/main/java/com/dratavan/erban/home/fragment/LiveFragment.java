/*
 * Shows a horizontal row of rooms from LiveViewModel's top info above a tab strip and pager, with
 * one SingleAnchorListFragment page per category in the view model's sort list. initiate sets up
 * the row and pull-to-refresh, observes both LiveData streams with the view's lifecycle, then
 * fires both requests. Each observer fills its own part of the screen, and a pull refreshes only
 * the top row.
 */
package com.dratavan.erban.home.fragment;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.databinding.FragmentLiveBinding;
import com.dratavan.erban.home.LiveViewModel;
import com.dratavan.erban.home.adapter.HomeLiveTopAdapter;
import com.dratavan.erban.home.adapter.RoomVPAdapter;
import com.dratavan.erban.home.adapter.WrapIndicatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_core.bean.response.ListResult;
import com.dratavan.xchat_android_core.home.bean.HomeLiveTopInfo;
import com.dratavan.xchat_android_core.home.bean.SingleRoomSortInfo;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-直播：上方是最近在看的房间，下方按个播分类分页展示主播列表
 */
public class LiveFragment extends BaseFragment {

    private FragmentLiveBinding binding;
    private LiveViewModel viewModel;
    private HomeLiveTopAdapter topAdapter;
    /**
     * Filled in step with titles by showSorts; both lists go to the indicator and pager adapters,
     * so one index names the same category in each.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void onFindViews() {
        binding = DataBindingUtil.bind(mView);
    }

    @Override
    public void initiate() {
        topAdapter = new HomeLiveTopAdapter();
        topAdapter.setShowRecommendTag(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(topAdapter);
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The spinner is closed at once rather than when data arrives, and only the top info
            // is asked for again; the category pages keep their own lists.
            binding.smartRefreshLayout.finishRefresh();
            viewModel.requestHomeLiveTopInfo();
        });

        // The refresh listener above reads viewModel only when a pull fires, and by then this line
        // has assigned it.
        viewModel = new ViewModelProvider(this).get(LiveViewModel.class);
        // Observers tied to the view's lifecycle stop when the view is destroyed, so a late result
        // does not touch binding.
        viewModel.getLiveTopInfo().observe(getViewLifecycleOwner(), this::showTopInfo);
        viewModel.getSortListData().observe(getViewLifecycleOwner(), this::showSorts);
        viewModel.requestHomeLiveTopInfo();
        viewModel.requestSingleRoomSortList();
    }

    private void showTopInfo(HomeLiveTopInfo info) {
        // A null info is handled like an empty list: the row is hidden and the adapter emptied.
        List<HomeLiveTopInfo.SingleRoom> rooms = info == null ? null : info.getSingleRoomList();
        binding.recyclerView.setVisibility(CollectionUtils.isEmpty(rooms) ? View.GONE : View.VISIBLE);
        topAdapter.setNewData(rooms);
    }

    private void showSorts(ListResult<SingleRoomSortInfo> result) {
        List<SingleRoomSortInfo> sorts = result.getData();
        // An empty or missing category list returns early and leaves any pages already built in
        // place; result itself must be non-null here.
        if (CollectionUtils.isEmpty(sorts)) {
            return;
        }
        titles.clear();
        fragments.clear();
        for (SingleRoomSortInfo sort : sorts) {
            // A null name becomes an empty title so that titles and fragments stay the same
            // length.
            titles.add(sort.getSortName() == null ? "" : sort.getSortName());
            fragments.add(SingleAnchorListFragment.newInstance(sort.getId()));
        }
        CommonNavigator navigator = new CommonNavigator(mContext);
        WrapIndicatorAdapter indicatorAdapter = new WrapIndicatorAdapter(mContext, titles, true);
        indicatorAdapter.setNormalColor(R.color.main_color_9C9BB0);
        indicatorAdapter.setSelectedColor(R.color.main_color_1C1442);
        indicatorAdapter.setOnItemClickListener((pos, v) -> binding.viewPager.setCurrentItem(pos));
        navigator.setAdapter(indicatorAdapter);
        binding.magicIndicator.setNavigator(navigator);
        // The child fragment manager is used because the pages live inside this fragment.
        binding.viewPager.setAdapter(new RoomVPAdapter(getChildFragmentManager(), fragments));
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
