/*
 * Shows a two-column grid of cars inside DecorationStoreActivity, loading pages through
 * CarShopModel and passing taps and visibility changes to that activity. initiate builds the
 * model, adapter, listeners and grid, then starts the first load. Pull-to-refresh and load-more
 * both go through loadCars, where a loading flag stops requests from overlapping. When the
 * fragment sits at position 1, the end of the first load replays setUserVisibleHint(true), so the
 * activity receives the selected car without the user switching tabs. onAttach sets the activity
 * reference, and each callback checks it for null.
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
import com.dratavan.erban.decoration.adapter.CarShopAdapter;
import com.dratavan.erban.viewmodel.decoration.CarShopModel;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.List;

@ViewLayout(R.layout.fragment_rexylerview_bind)
public class CarShopFragment extends BaseBindingFragment<FragmentRexylerviewBindBinding> {

    private CarShopModel carModel;
    private CarShopAdapter adapter;
    private DecorationStoreActivity activity;
    /**
     * True while a request is in flight. loadCars returns early when it is set, and the observer's
     * accept clears it.
     */
    private boolean loading = false;

    /**
     * Marks the tapped car as selected and redraws the whole list, so the previous highlight is
     * rebound too. It then hands the car to the activity.
     */
    private void onCarItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectedIndex(position);
        this.adapter.notifyDataSetChanged();
        if (activity != null) {
            activity.onCarSelected((CarInfo) adapter.getData().get(position));
        }
    }

    private void loadMoreCars() {
        loadCars(true, false);
    }

    private void refreshCars() {
        loadCars(false, false);
    }

    /**
     * Forwards the car whose child view was tapped to the activity and leaves the current
     * selection unchanged.
     */
    private void onCarItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (activity != null) {
            activity.onCarChildClick((CarInfo) adapter.getData().get(position));
        }
    }

    /**
     * Runs from doFinally, so it fires however the load ends. Only the first load from initiate
     * can pass true, which replays the visible hint.
     */
    private void restoreUserVisibleHint(boolean primitive) throws Exception {
        if (primitive) {
            setUserVisibleHint(true);
        }
    }

    /**
     * loadMore is passed straight to the model's loadData. primitive only decides whether the
     * visible hint is replayed once the request finishes.
     */
    private void loadCars(boolean loadMore, boolean primitive) {
        if (loading) {
            return;
        }
        loading = true;
        // bindToLifecycle ties the request to the fragment lifecycle, so doFinally also runs when
        // the request is disposed.
        carModel.loadData(loadMore)
                .compose(bindToLifecycle())
                .doFinally(() -> restoreUserVisibleHint(primitive))
                .subscribe(new DontWarnObserver<List<CarInfo>>() {
                    @Override
                    public void accept(List<CarInfo> decorationInfo, String msg) {
                        super.accept(decorationInfo, msg);
                        loading = false;
                    }
                });
    }

    /**
     * position decides whether the first load replays the visible hint (1 for this tab). uid is
     * stored under KEY_EXTRA_1, and initiate reads it back.
     */
    public static CarShopFragment newInstance(int position, String uid) {
        CarShopFragment fragment = new CarShopFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("KEY_EXTRA_1", uid);
        fragment.setArguments(args);
        return fragment;
    }

    public CarShopAdapter getAdapter() {
        return adapter;
    }

    /**
     * Must run before any load or visibility callback that uses the list, since it creates
     * carModel and adapter.
     */
    @Override
    public void initiate() {
        carModel = new CarShopModel();

        if (getArguments() != null) {
            carModel.setUid(getArguments().getString("KEY_EXTRA_1"));
        }

        mBinding.setViewModel(carModel);
        adapter = new CarShopAdapter(R.layout.item_car_shop, 1);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onCarItemChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onCarItemClick(adapter, view, position));
        adapter.setOnLoadMoreListener(() -> loadMoreCars());
        mBinding.refreshLayout.setOnRefreshListener(() -> refreshCars());
        // Two columns per row.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // 10 dp is converted to pixels once and used for both the horizontal and vertical spacing.
        int dp = DensityUtil.dip2px(mContext, 10.0F);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.addItemDecoration(new SpacingDecoration(dp, dp, true));
        // Unlike the uid read above, this getArguments call has no null check, so the fragment
        // needs the arguments that newInstance supplies. For example, position 1 gives primitive =
        // true.
        loadCars(false, getArguments().getInt("position") == 1);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a DecorationStoreActivity; any other host throws
        // ClassCastException here.
        this.activity = (DecorationStoreActivity) activity;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (activity != null) {
                activity.setShowCar(true);
                List<CarInfo> data = this.adapter.getData();
                int type = adapter.getSelectedIndex();
                if (ListUtils.isListEmpty(data) || type >= data.size()) {
                    return;
                }
                activity.onCarSelected(data.get(type));
            }
        }
    }
}
