/*
 * Runs a paged bill list filtered by one date, with a header row for picking that date and a
 * swipe-to-refresh list below it. It owns the page counter, the chosen time and the `billItems`
 * list that subclass adapters show, and leaves each request to the subclass's `loadBills`. The
 * date dialog, the today button and pull-to-refresh each set `page` back to 1 before calling
 * `loadBills`, so a subclass can treat page 1 as "replace the list". `onFindViews` must run before
 * `onSetListener` and `initiate`, because both use the views it looks up.
 */
package com.dratavan.erban.bills.fragmemt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.radish.RadishModel;
import com.dratavan.xchat_android_library.base.BasePresenter;
import com.dratavan.xchat_android_library.base.Presenter;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBillsFragment<V extends Presenter, P extends BasePresenter<V>>
        extends BaseMvpFragment<V, P> implements View.OnClickListener, OnDateSetListener {

    /**
     * One-based page number for the next request. Every refresh path resets it to 1, and
     * subclasses raise it for load-more.
     */
    protected int page = 1;
    /**
     * Time sent with each request. It starts at the moment the fragment is created and changes
     * only when a date is picked or today is tapped.
     */
    protected long selectedTime = System.currentTimeMillis();
    /**
     * The last time given to `showDate`, so it always matches the date shown in the header.
     */
    protected long displayedTime;

    /**
     * Backing list handed to subclass adapters. Subclasses clear it in place on page 1, so the
     * adapter and this field keep sharing one list.
     */
    protected List<BillItemEntity> billItems = new ArrayList<>();
    /**
     * A builder is kept rather than a dialog, so each tap on the date view builds and shows a new
     * dialog from it.
     */
    protected TimePickerDialog.Builder datePickerDialog;

    private ImageView todaySelectView;
    private ImageView dateSelectView;
    private TextView dateText;
    private View dateBar;

    protected SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView recyclerView;

    /**
     * Subclasses send one page request for the current `page` and date. Results come back through
     * their own view callbacks.
     */
    public abstract void loadBills();

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
        // A new date starts a new list, so the page resets to 1 before reloading.
        this.selectedTime = millSeconds;
        showDate(selectedTime);
        page = 1;
        showLoading();
        loadBills();
    }

    protected void initDatePicker() {
        // Shows the current day rather than `selectedTime`. This needs `dateText`, so
        // `onFindViews` must already have run.
        showDate(System.currentTimeMillis());

        datePickerDialog = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY).setTitleStringId("日期选择")
                .setThemeColor(getResources().getColor(R.color.line_background))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                .setCallBack(this);
    }

    protected void showDate(long millSeconds) {
        this.displayedTime = millSeconds;
        dateText.setText(TimeFormatUtils.formatTime(millSeconds, "yyyy-MM-dd"));
    }

    protected void setDateBarColor(int color) {
        // The layout may lack this bar, so the colour is set only when it was found.
        if (dateBar != null) {
            dateBar.setBackgroundColor(color);
        }
    }

    @Override
    public void initiate() {
        initDatePicker();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The today button snaps back to now and reloads from page 1, just like picking a date.
        if (id == R.id.iv_today_select) {
            page = 1;
            selectedTime = System.currentTimeMillis();
            showDate(selectedTime);
            showLoading();
            loadBills();
        } else if (id == R.id.tv_selector_date) {
            // Opens a freshly built picker. Its choice comes back through `onDateSet`, because the
            // builder's callback is this fragment.
            datePickerDialog.build().show(getChildFragmentManager(), "year_month_day");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the callback so the builder stops referring to this fragment after destruction.
        if (datePickerDialog != null) {
            datePickerDialog.setCallBack(null);
            datePickerDialog = null;
        }
    }

    @Override
    public void onFindViews() {
        dateText = mView.findViewById(R.id.tv_date);
        // This view ID comes from a different package's `R` class than the other lookups here.
        recyclerView = mView.findViewById(com.xuanyi.accompany.R.id.recyclerView);
        swipeRefreshLayout = mView.findViewById(R.id.swipe_refresh);
        todaySelectView = mView.findViewById(R.id.iv_today_select);
        dateSelectView = mView.findViewById(R.id.tv_selector_date);
        dateBar = mView.findViewById(R.id.rly_date);
    }

    @Override
    public void onSetListener() {
        todaySelectView.setOnClickListener(this);
        dateSelectView.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh also starts a wallet update whose result is not observed. No
                // `showLoading` is called here, since the swipe spinner already shows progress.
                page = 1;
                RadishModel.get().updateRadishWallet().subscribe();
                loadBills();
            }
        });
    }

    @Override
    public int getRootLayoutId() {
        // Subclasses that keep this layout get the date header and list IDs looked up in
        // `onFindViews`.
        return R.layout.fragment_gift_income;
    }
}
