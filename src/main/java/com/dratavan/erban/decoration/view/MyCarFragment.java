/*
 * Shows the user's owned cars in a vertical list and lets them switch which car is in use.
 * initiate builds the view model and adapter, then starts the first load. Swipe-to-refresh and the
 * PageStateView host's one-time visible signal both go through loadCars, whose completion hook
 * onCarsLoaded shows the empty state and drops an entry with carId 0. A tap on an item's use
 * button goes through driveCar to the car service. On success onDriveResult rewrites every item's
 * using flag locally, so the list updates without a reload.
 */
package com.dratavan.erban.decoration.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingFragment;
import com.dratavan.erban.common.AbsStatusFragment;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.erban.databinding.FragmentMyDecorationCommonBinding;
import com.dratavan.erban.decoration.adapter.MyCarAdapter;
import com.dratavan.erban.decoration.viewmodel.CarViewModel;
import com.dratavan.erban.ui.widget.LoadingDialog;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.List;

/**
 * 拥有的座驾
 */
@ViewLayout(R.layout.fragment_my_decoration_common)
public class MyCarFragment extends BaseBindingFragment<FragmentMyDecorationCommonBinding> {

    /**
     * Set only by newInstance and kept outside the arguments Bundle, so a fragment built any other
     * way has it null and setUserVisibleHint never reloads.
     */
    private PageStateView host;

    private CarViewModel viewModel;
    private MyCarAdapter adapter;
    private boolean pendingFirstLoad = true;

    @SuppressLint("CheckResult")
    private void loadCars() {
        // setUserVisibleHint can call this before initiate has created the view model; returning
        // early avoids a null dereference then.
        if (viewModel == null) {
            return;
        }
        // doAfterTerminate runs onCarsLoaded on success and on error alike, so the empty-state
        // check and cleanup happen however the request ends.
        viewModel.loadData(false)
                .compose(bindToLifecycle())
                .doAfterTerminate(this::onCarsLoaded)
                .subscribe();
    }

    public static MyCarFragment newInstance(PageStateView host) {
        MyCarFragment myCarFragment = new MyCarFragment();
        myCarFragment.host = host;
        return myCarFragment;
    }

    private void onCarsLoaded() throws Exception {
        // Empty or null data shows the no-car placeholder through the showNoData override below.
        if (CollectionUtils.isEmpty(adapter.getData())) {
            showNoData(R.drawable.icon_common_failure, "亲爱的用户，你还没有座驾哦!");
        }
        List<CarInfo> lists = adapter.getData();
        // Removes only the first car with id 0; breaking right after the removal stops the
        // for-each iterator before it touches the changed list, which would throw
        // ConcurrentModificationException.
        for (CarInfo carInfo : lists) {
            if (carInfo.getCarId() == 0) {
                lists.remove(carInfo);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onUseCarClick(BaseQuickAdapter quickAdapter, View v, int pos) {
        // Only taps on the use button act; other child views are ignored.
        if (v.getId() == R.id.tv_used) {
            driveCar(adapter.getItem(pos));
        }
    }

    @Override
    public void onFindViews() {

    }

    @Override
    public void onSetListener() {

    }

    private void reloadCars() {
        loadCars();
    }

    private void onDriveResult(LoadingDialog dialog,
                               int carId,
                               ServiceResult result,
                               Throwable throwable) throws Exception {
        // Dismissed first so the dialog closes on every outcome.
        dialog.dismiss();
        // On success the whole list is relabelled locally: the car whose id equals carId gets
        // using 1 and every other gets 0, e.g. ids 5, 8 with carId 8 give 0, 1. With carId 0,
        // every car with a nonzero id ends at 0.
        if (result != null && result.isSuccess()) {
            // 更新用户信息，并刷新UI
            UserModel.get().onlyUpdateLoginUserInfoCache();
            List<CarInfo> carInfos = adapter.getData();
            for (CarInfo carInfo : carInfos) {
                if (carId == carInfo.getCarId()) {
                    carInfo.setUsing(1);
                } else {
                    carInfo.setUsing(0);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (result != null && !result.isSuccess()) {
            ToastUtils.show("驾驶失败: 网络异常！");
        } else if (throwable != null) {
            ToastUtils.show("驾驶失败: 网络异常！");
        } else {
            ToastUtils.show("驾驶失败: 网络异常！");
        }
    }

    @SuppressLint("CheckResult")
    private void driveCar(CarInfo carInfo) {
        // Tapping the car already in use sends 0, so the result handler clears it; any other car
        // sends its own id.
        int carId = carInfo.isUsing() ? 0 : carInfo.getCarId();
        LoadingDialog dialog = new LoadingDialog(mContext);
        dialog.show();
        // The two-argument callback receives either a result or a throwable, and both are passed
        // on with the dialog and the id that was sent.
        CarModel.get().driveThisCar(carId)
                .subscribe((result, throwable) -> onDriveResult(dialog, carId, result, throwable));
    }

    @Override
    public void initiate() {
        // The view model must exist before loadCars runs, or it returns without loading.
        viewModel = new CarViewModel();
        mBinding.setViewModel(viewModel);
        adapter = new MyCarAdapter(R.layout.item_car_garage_normal, 1);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            onUseCarClick(adapter1, view, position);
        });
        // Pull-to-refresh reloads the full list; this page has no load-more.
        mBinding.swipeRefresh.setOnRefreshListener(this::reloadCars);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadCars();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // pendingFirstLoad is cleared here only when the fragment is already visible as its
        // activity is created; no load starts from this step.
        if (pendingFirstLoad && getUserVisibleHint()) {
            pendingFirstLoad = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // consumeNeedReload returns true only on its first call, so the host lets this fragment
        // reload just once when it becomes visible.
        if (isVisibleToUser && host != null && host.consumeNeedReload()) {
            // Goes through loadCars, which still returns early if initiate hasn't run yet.
            loadCars();
        }
    }

    @Override
    public void showNoData(View parent, int drawableId, CharSequence message) {
        // Does nothing if the activity is no longer valid or no parent view is given.
        if (!checkActivityValid()) return;
        if (parent == null) return;
        View statusView = parent.findViewById(R.id.status_layout);
        // The id must be positive before it is used as the replace container. The placeholder here
        // uses the middle-sized icon layout, not the large one of the head-wear and chat-bubble
        // lists.
        if (statusView != null && statusView.getId() > 0) {
            AbsStatusFragment loadingFragment = NoDataFragment.newInstance(R.layout.fragment_no_data_middle_iv,
                    drawableId, message);
            loadingFragment.setClickListener(getLoadListener());
            // Replacing under the STATUS_TAG tag swaps any placeholder already there.
            // commitAllowingStateLoss lets this run even after state is saved, since loads finish
            // asynchronously.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(statusView.getId(), loadingFragment, "STATUS_TAG")
                    .commitAllowingStateLoss();
        }
    }
}
