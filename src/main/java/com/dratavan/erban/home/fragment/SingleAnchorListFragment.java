/*
 * Shows one category's anchors in a pull-to-refresh list, with the category id passed as a
 * fragment argument. initiate reads the id back, builds a RecyclerDelegate over the list, then
 * observes RoomSingleViewModel and asks for the list. Each pull asks again with the same id, and
 * every result goes through the delegate.
 */
package com.dratavan.erban.home.fragment;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.common.EmptyViews;
import com.dratavan.erban.databinding.FragmentSingleAnchorListBinding;
import com.dratavan.erban.home.RoomSingleViewModel;
import com.dratavan.erban.home.adapter.MoreSingleAnchorAdapter;
import com.dratavan.erban.image.RecyclerDelegate;
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo;

/**
 * 首页-直播的一个分类：该分类下的人气主播列表，下拉刷新
 */
public class SingleAnchorListFragment extends BaseFragment {

    private static final String SORT_ID = "sortId";

    private FragmentSingleAnchorListBinding binding;
    private RoomSingleViewModel viewModel;
    private RecyclerDelegate<HomePlayInfo> listDelegate;
    private Long sortId;

    /**
     * @param sortId 分类 id，推荐分类为 null
     */
    public static SingleAnchorListFragment newInstance(Long sortId) {
        SingleAnchorListFragment fragment = new SingleAnchorListFragment();
        Bundle args = new Bundle();
        // A null id is stored by leaving the key out, since a Bundle long cannot hold null.
        if (sortId != null) {
            args.putLong(SORT_ID, sortId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_single_anchor_list;
    }

    @Override
    public void onFindViews() {
        binding = DataBindingUtil.bind(mView);
    }

    @Override
    public void initiate() {
        Bundle args = getArguments();
        // containsKey tells a missing key apart from a stored value, because getLong gives 0 for a
        // missing key; newInstance(null) gives null here and newInstance(5L) gives 5.
        sortId = args != null && args.containsKey(SORT_ID) ? args.getLong(SORT_ID) : null;
        // No page size is set, so every successful load ends load-more in the delegate.
        listDelegate = new RecyclerDelegate.Builder<HomePlayInfo>()
                .setRefreshLayout(binding.swipeRefresh)
                .setLayoutManager(new LinearLayoutManager(mContext))
                .setRecyclerView(binding.recyclerView)
                .setAdapter(new MoreSingleAnchorAdapter())
                .setEmptyView(EmptyViews.createKtvEmptyView(mContext, "暂无主播"))
                .build();
        binding.swipeRefresh.setOnRefreshListener(() -> viewModel.getMoreSingleAnchorList(sortId));

        viewModel = new ViewModelProvider(this).get(RoomSingleViewModel.class);
        // The delegate reads isRefresh from each result to choose between replacing the list and
        // appending to it.
        viewModel.getSingleAnchorList().observe(getViewLifecycleOwner(), result -> listDelegate.loadData(result));
        viewModel.getMoreSingleAnchorList(sortId);
    }
}
