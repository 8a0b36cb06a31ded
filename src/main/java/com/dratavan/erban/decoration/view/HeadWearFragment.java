/*
 * Shows a three-column grid of headwear inside DecorationStoreActivity and follows the same
 * pattern as the car tab. initiate wires HeadWearModel, the adapter and the grid. Refresh and
 * load-more go through the loading-guarded loadHeadWear, and taps and visibility changes report
 * the selected item to the activity. Here the first-load replay belongs to position 0. It runs
 * through doAfterSuccess, so it happens only after a successful load.
 */
package com.dratavan.erban.decoration.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingFragment;
import com.dratavan.erban.databinding.FragmentRexylerviewBindBinding;
import com.dratavan.erban.decoration.adapter.HeadWearShopAdapter;
import com.dratavan.erban.viewmodel.decoration.HeadWearModel;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.List;

@ViewLayout(R.layout.fragment_rexylerview_bind)
public class HeadWearFragment extends BaseBindingFragment<FragmentRexylerviewBindBinding> {

    private HeadWearModel headWearModel;
    private HeadWearShopAdapter adapter;
    private DecorationStoreActivity activity;
    /**
     * Set when a request starts and cleared in the observer's accept; while true, loadHeadWear
     * ignores new calls.
     */
    private boolean loading = false;

    private void loadMoreHeadWear() {
        loadHeadWear(true, false);
    }

    private void refreshHeadWear() {
        loadHeadWear(false, false);
    }

    /**
     * Runs after a successful load. The loaded list is not used; only primitive matters, and it
     * replays the visible hint for the tab at position 0.
     */
    private void onHeadWearLoaded(boolean primitive, List headWearInfos) throws Exception {
        if (primitive) {
            setUserVisibleHint(true);
        }

    }

    /**
     * Updates the adapter's selected index without requesting a redraw here, then passes the
     * tapped item to the activity.
     */
    private void onHeadWearItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectedIndex(position);
        if (activity != null) {
            activity.onHeadWearSelected((HeadWearInfo) adapter.getData().get(position));
        }
    }

    /**
     * Returns at once while a request is pending. loadMore goes to the model, and primitive is
     * acted on after success.
     */
    private void loadHeadWear(boolean loadMore, boolean primitive) {
        if (loading) {
            return;
        }
        loading = true;
        headWearModel.loadData(loadMore)
                .compose(bindToLifecycle())
                .doAfterSuccess(headWearInfos -> onHeadWearLoaded(primitive, headWearInfos))
                .subscribe(new DontWarnObserver<List<HeadWearInfo>>() {
                    @Override
                    public void accept(List<HeadWearInfo> decorationInfo, String msg) {
                        super.accept(decorationInfo, msg);
                        loading = false;
                    }
                });
    }

    /**
     * Stores uid under the "uid" key, which differs from the car tab's key. initiate reads it back
     * together with position.
     */
    public static HeadWearFragment newInstance(int position, String uid) {
        HeadWearFragment fragment = new HeadWearFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    public HeadWearShopAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initiate() {
        headWearModel = new HeadWearModel();
        // getArguments has no null check here, so the fragment needs the arguments set by
        // newInstance.
        headWearModel.setUid(getArguments().getString("uid"));
        mBinding.setViewModel(headWearModel);
        adapter = new HeadWearShopAdapter(R.layout.item_head_wear, 6);
        adapter.setOnItemClickListener((adapter, view, position) -> onHeadWearItemClick(adapter, view, position));
        adapter.setOnLoadMoreListener(() -> loadMoreHeadWear());
        mBinding.refreshLayout.setOnRefreshListener(() -> refreshHeadWear());
        mBinding.recyclerView.setAdapter(adapter);
        // Three columns per row.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        int dp = DensityUtil.dip2px(mContext, 10.0F);
        mBinding.recyclerView.addItemDecoration(new SpacingDecoration(dp, dp, true));
        // Position 0 sets primitive, so only the headwear tab at index 0 replays the hint after
        // its first load.
        loadHeadWear(false, getArguments().getInt("position") == 0);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (DecorationStoreActivity) activity;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (activity != null) {
                activity.setShowCar(false);
                if (!ListUtils.isListEmpty(adapter.getData())) {
                    activity.onHeadWearSelected((HeadWearInfo) adapter.getData().get(adapter.getSelectedIndex()));
                }
            }
        }
    }
}
