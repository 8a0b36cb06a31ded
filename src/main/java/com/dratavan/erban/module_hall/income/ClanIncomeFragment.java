/*
 * Lists a clan's income for a date range and reports the total. createForClan stores dayType and
 * clanId in the arguments, and loadIncome reads clanId back from them to ask
 * ClanIncomeFragmentPresenter for the range. The presenter answers through showClanTotal or
 * onLoadFailed. Both callbacks push a total to the ClanTotalListener (zero on failure) and then
 * refill or clear the ClanIncomeAdapter.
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
import com.dratavan.erban.module_hall.income.adapter.ClanIncomeAdapter;
import com.dratavan.erban.module_hall.income.presenter.ClanIncomeFragmentPresenter;
import com.dratavan.erban.module_hall.income.view.ClanTotalView;
import com.dratavan.xchat_android_core.module_hall.income.bean.ClanTotalIncomeInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

@BindPresenter(ClanIncomeFragmentPresenter.class)
public class ClanIncomeFragment extends BaseMvpFragment<ClanTotalView,ClanIncomeFragmentPresenter> implements ClanTotalView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ClanIncomeAdapter adapter;

    private int dayType;

    private ClanTotalListener totalListener;
    private long clanId;
    Unbinder unbinder;

    /**
     * Both values travel in the argument Bundle, which Android keeps when the fragment is
     * re-created; loadIncome relies on clanId being there.
     */
    public static ClanIncomeFragment createForClan(int dayType,long clanId) {
        ClanIncomeFragment fragment = new ClanIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dayType", dayType);
        bundle.putLong("clanId", clanId);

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
        // Binding runs after super.onCreateView so mView is already inflated; the kept Unbinder
        // releases recyclerView in onDestroyView.
        unbinder= ButterKnife.bind(this, mView);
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
        adapter = new ClanIncomeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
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
        // A missing key falls back to 0.
        dayType = bundle.getInt("dayType", 0);
    }


    /**
     * With no listener set, the total is dropped without notice.
     */
    private void dispatchTotal(double total) {
        if (totalListener != null) {
            totalListener.onTotalChanged(total);
        }
    }

    public void loadIncome(String startDate, String endDate) {
        // clanId is read from the arguments on every call, so the fragment must come from
        // createForClan; otherwise getArguments returns null here.
        clanId = getArguments().getLong("clanId");
        getMvpPresenter().loadClanIncome(clanId, startDate, endDate);
    }

    @Override
    public void onLoadFailed(String message) {
        // On failure the listener gets a zero total, so it does not keep the previous range's
        // figure, and the list is emptied.
        hideStatus();
        showNoData();
        dispatchTotal(0);
        adapter.setNewData(null);
    }

    @Override
    public void showClanTotal(ClanTotalIncomeInfo info) {
        hideStatus();
        // The total is sent before the list is checked, so the listener receives the server total
        // even when the income list is null.
        dispatchTotal(info.getTotal());
        // A null income list shows the empty state and clears the old rows from the adapter.
        if (info.getIncome() != null) {
            adapter.setNewData(info.getIncome());
        } else {
            showNoData();
            adapter.setNewData(null);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops total updates.
     */
    public void setTotalListener(ClanTotalListener totalListener) {
        this.totalListener = totalListener;
    }



    /**
     * Receives the clan total as a double each time a load succeeds or fails.
     */
    public interface ClanTotalListener {
        void onTotalChanged(double total);
    }
}
