/*
 * Lists per-room income rows for a time range and reports the range's total diamonds to whoever
 * registered a TotalDiamondListener. The host calls loadIncome with start and end strings. The
 * presenter answers with showSingleRoomTotal, which passes the total to the listener and fills the
 * vertical list, or with onLoadFailed, which reports zero and clears the list. Views are bound in
 * onCreateView and unbound in onDestroyView, and the adapter is created in onFindViews, so both
 * result callbacks expect those steps to have run.
 */
package com.dratavan.erban.module_hall.income;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.module_hall.income.adapter.SingleRoomIncomeAdapter;
import com.dratavan.erban.module_hall.income.presenter.SingRoomIncomeFragmentPresenter;
import com.dratavan.erban.module_hall.income.view.SingleRoomTotalView;
import com.dratavan.xchat_android_core.module_hall.income.bean.SingleRoomTotalIncomeInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

/**
 * description：每日收入Fragment
 */
@BindPresenter(SingRoomIncomeFragmentPresenter.class)
public class SingleRoomIncomeFragment extends BaseMvpFragment<SingleRoomTotalView, SingRoomIncomeFragmentPresenter> implements SingleRoomTotalView {

    /**
     * Held so onDestroyView can release the views bound in onCreateView.
     */
    Unbinder unbinder;
    private SingleRoomIncomeAdapter adapter;
    private TotalDiamondListener listener;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Stores dayType and clanId in the arguments bundle so they survive the fragment being
     * recreated.
     */
    public static SingleRoomIncomeFragment newInstance(int dayType, long clanId) {
        SingleRoomIncomeFragment fragment = new SingleRoomIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dayType", dayType);
        bundle.putLong("clanId", clanId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Binds against mView, inherited from the base fragment, and returns that same view.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initiate() {

    }

    @Override
    public void onFindViews() {
        adapter = new SingleRoomIncomeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSetListener() {

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_day_income;
    }

    /**
     * The listener is optional; with none set, the total is dropped.
     */
    private void updateTotalDiamond(double totalDiamond) {
        if (listener != null) {
            listener.onTotalDiamond(totalDiamond);
        }
    }

    public void loadIncome(String startTime, String endTime) {
        getMvpPresenter().loadSingleRoomIncome(startTime, endTime);
    }

    @Override
    public void onLoadFailed(String msg) {
        hideStatus();
        showNoData();
        // Reporting zero and clearing the rows keeps figures from an earlier range from staying on
        // screen after a failed load.
        updateTotalDiamond(0);
        adapter.setNewData(null);
    }

    public void setListener(TotalDiamondListener listener) {
        this.listener = listener;
    }

    @Override
    public void showSingleRoomTotal(SingleRoomTotalIncomeInfo singleRoomTotalIncomeInfo) {
        hideStatus();
        // The total is reported before the row check, so a range with no rooms still passes the
        // server's figure to the listener.
        updateTotalDiamond(singleRoomTotalIncomeInfo.getTotalDiamond());
        if (!CollectionUtils.isEmpty(singleRoomTotalIncomeInfo.getIncomes())) {
            adapter.setNewData(singleRoomTotalIncomeInfo.getIncomes());
        } else {
            // Cleared explicitly so rows from an earlier range do not stay under the empty state.
            adapter.setNewData(null);
            showNoData();
        }
    }

    /**
     * Implemented by the host to show the total diamond count; it is called on each load result,
     * with 0 on failure.
     */
    public interface TotalDiamondListener {
        void onTotalDiamond(double totalDiamond);
    }
}
