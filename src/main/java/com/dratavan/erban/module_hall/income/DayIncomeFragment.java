/*
 * Lists income records for a day or a date range and reports the total. createWithDayType stores
 * dayType in the arguments, and onInitArguments reads it back. loadIncome remembers the dates and
 * asks IncomePresenter to load them. The presenter answers through showIncomeTotal or
 * onLoadFailed, which refill or clear the IncomeAdapter and push a long total to the
 * DayTotalListener. Tapping a row child opens IncomeDetailActivity with that row and the
 * remembered dates.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.module_hall.income.adapter.IncomeAdapter;
import com.dratavan.erban.module_hall.income.presenter.IncomePresenter;
import com.dratavan.erban.module_hall.income.view.IncomeTotalView;
import com.dratavan.xchat_android_core.module_hall.income.bean.IncomeInfo;
import com.dratavan.xchat_android_core.module_hall.income.bean.IncomeTotalInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

import java.util.List;

@BindPresenter(IncomePresenter.class)
public class DayIncomeFragment extends BaseMvpFragment<IncomeTotalView, IncomePresenter> implements IncomeTotalView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private IncomeAdapter adapter;

    private int dayType;

    private DayTotalListener totalListener;

    /**
     * Holds the last dates passed to loadIncome, which row taps reuse; before any load, a tap
     * passes empty strings.
     */
    private String startDate = "";
    private String endDate = "";
    Unbinder unbinder;

    public static DayIncomeFragment createWithDayType(int type) {
        DayIncomeFragment fragment = new DayIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dayType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_day_income;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        unbinder=ButterKnife.bind(this, mView);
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
        adapter = new IncomeAdapter(mContext, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adp, View view, int position) {
                List<IncomeInfo> data = adapter.getData();
                // The size check skips taps when there is no data; position is the adapter
                // position of the tapped row.
                if (data.size() > 0) {
                    IncomeInfo info = data.get(position);
                    // The end date reaches the detail screen only when dayType is 1. For example,
                    // with dayType 2, loadIncome sends the full range to the presenter, but a tap
                    // still passes "" as the end date.
                    if (dayType == 1) {
                        IncomeDetailActivity.start(mContext, info, startDate, endDate);
                    } else {
                        IncomeDetailActivity.start(mContext, info, startDate, "");
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSetListener() {

    }

    @Override
    protected void onInitArguments(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        dayType = bundle.getInt("dayType", 0);
    }


    private void dispatchTotal(long total) {
        if (totalListener != null) {
            totalListener.onTotalChanged(total);
        }
    }

    public void loadIncome(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        // For dayType 0 the end date sent is always empty, whatever was passed; any other dayType
        // sends the range. endDate is stored in both cases.
        if (dayType == 0) {
            getMvpPresenter().loadIncome(startDate, "");
        } else {
            getMvpPresenter().loadIncome(startDate, endDate);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // On failure the listener gets a zero total and the adapter is emptied, so the old rows
        // and figure are cleared.
        hideStatus();
        showNoData();
        dispatchTotal(0);
        adapter.setNewData(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showIncomeTotal(IncomeTotalInfo info) {
        hideStatus();
        // The total is sent before the list check, so the listener still gets the server total
        // when vos is null.
        dispatchTotal(info.getTotal());
        if (info.getVos() != null) {
            adapter.setNewData(info.getVos());
            adapter.notifyDataSetChanged();
        } else {
            // A null vos list shows the empty state and clears the previous rows.
            showNoData();
            adapter.setNewData(null);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces any earlier listener; null stops total updates.
     */
    public void setTotalListener(DayTotalListener totalListener) {
        this.totalListener = totalListener;
    }



    public interface DayTotalListener {
        /**
         * Totals arrive here as a long, while the clan income fragment reports a double.
         */
        void onTotalChanged(long total);
    }
}
