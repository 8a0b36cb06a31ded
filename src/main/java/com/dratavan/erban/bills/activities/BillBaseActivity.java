/*
 * Shared base for paged bill lists filtered by one day: it finds the list, refresh and date views,
 * builds a year-month-day picker, and restarts paging whenever the day changes or a reload
 * happens. Subclasses supply loadData, which reads page and selectedTime, and they create adapter
 * in their own initData after calling super, since init runs initView, initData and setListener in
 * that order. The today button, a picked date, pull-to-refresh and the status view's reload click
 * each set page back to 1 before loading. showError steps page back after a failed later page.
 */
package com.dratavan.erban.bills.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.data.Type;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.bills.adapter.BillBaseAdapter;
import com.dratavan.erban.common.AbsStatusFragment;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BillBaseActivity<T extends ViewDataBinding> extends BaseBindingActivity<T> implements OnDateSetListener, View.OnClickListener {

    /**
     * Created by subclasses in initData; showError calls loadMoreFail on it for later-page
     * failures, so it must exist before the first load returns.
     */
    protected BillBaseAdapter adapter;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefreshLayout;


    private ImageView todaySelectView;
    private ImageView dateSelectView;
    private TextView dateText;

    /**
     * 1-based page number: 1 means the list is rebuilt from scratch, higher values append to it.
     */
    protected int page = 1;
    /**
     * Day whose bills are requested; starts as the current time and is replaced by the picked date
     * or the today button.
     */
    protected long selectedTime = System.currentTimeMillis();

    /**
     * Set to this in init before initData, which passes it to the picker builder as the date
     * callback.
     */
    protected BillBaseActivity activity;
    /**
     * Rows shown by the list; subclasses clear it on page 1 and read its last row to decide
     * whether a date header is needed.
     */
    protected List<BillItemEntity> billItems = new ArrayList<>();

    /**
     * Retry from the status view: restarts at page 1 with the loading view and keeps the current
     * selectedTime.
     */
    private void reload(View view) {
        page = 1;
        showLoading();
        loadData();
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Handed to the no-data fragment in showNoData, so tapping it runs reload.
        return this::reload;
    }

    protected abstract void loadData();


    @Override
    protected void init() {
        // Order matters: initData writes to dateText, which initView finds, and setListener
        // attaches to views found there.
        activity = this;
        initView();
        initData();
        setListener();
    }

    protected void initData() {
        //选择器
        updateDateText(System.currentTimeMillis());
        // Only the builder is kept; onClick builds a fresh dialog from it on every tap, and
        // setCallBack routes the chosen date to onDateSet.
        datePickerDialog = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("日期选择")
                .setThemeColor(getResources().getColor(R.color.line_background))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                .setCallBack(activity);
    }


    protected void initView() {
        recyclerView = (RecyclerView) findViewById(com.xuanyi.accompany.R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        dateText = (TextView) findViewById(R.id.tv_date);
        todaySelectView = (ImageView) findViewById(R.id.iv_today_select);
        dateSelectView = (ImageView) findViewById(R.id.tv_selector_date);

    }

    /**
     * On the first page a failure replaces the list with the network error view; on later pages
     * only the load-more footer shows failure and loaded rows stay. A failed later page is then
     * stepped back, so the next load-more asks for it again.
     */
    public void showError(String msg) {
        if (page == 1) {
            showNetworkErr();
        } else {
            adapter.loadMoreFail();
        }
        if (page > 1) page--;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Today button: goes back to the current day and reloads from page 1.
        if (viewId == R.id.iv_today_select) {
            long time = System.currentTimeMillis();
            page = 1;
            updateDateText(time);
            selectedTime = time;
            showLoading();
            loadData();
        } else if (viewId == R.id.tv_selector_date) {
            // Each tap builds a new dialog from the stored builder and shows it under a fixed tag.
            datePickerDialog.build().show(getSupportFragmentManager(), "year_month_day");
        }
    }

    protected TimePickerDialog.Builder datePickerDialog;


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picked date becomes the filter and the list restarts at page 1 with the loading
        // view.
        selectedTime = millseconds;
        updateDateText(millseconds);
        page = 1;
        showLoading();
        loadData();
    }

    protected void updateDateText(long time) {
        // Only the shown text changes; callers update selectedTime themselves.
        dateText.setText(TimeFormatUtils.formatTime(time, "yyyy-MM-dd"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the callback and the builder so they no longer refer to this activity after it is
        // destroyed.
        if (datePickerDialog != null) {
            datePickerDialog.setCallBack(null);
            datePickerDialog = null;
        }
    }

    protected void setListener() {
        todaySelectView.setOnClickListener(this);
        dateSelectView.setOnClickListener(this);
        // Pull-to-refresh restarts at page 1 without the loading view, since the refresh spinner
        // is already visible; the spinner is stopped by the subclass result handler or by
        // showNetworkErr.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });
    }

    @Override
    public void showNetworkErr() {
        // Stops the refresh spinner first so a failed pull-to-refresh does not keep spinning
        // behind the error view.
        swipeRefreshLayout.setRefreshing(false);
        super.showNetworkErr();
    }

    @Override
    public void showNoData(CharSequence message) {
        // Message-only calls use the default failure image.
        showNoData(R.drawable.icon_common_failure, message);
    }

    @SuppressLint("ResourceType")
    @Override
    public void showNoData(int resId, CharSequence message) {
        // Nothing is shown when checkActivityValid reports false, so no fragment transaction
        // starts on an invalid activity.
        if (checkActivityValid()) {
            View statusView = findViewById(R.id.status_layout);
            // Only runs when the layout has a status container with a positive id; otherwise the
            // call does nothing.
            if (statusView != null && statusView.getId() > 0) {
                AbsStatusFragment fragment = NoDataFragment.newInstance(R.layout.fragment_no_data_large_iv, resId, message);
                fragment.setClickListener(getLoadListener());
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Replaces any earlier status fragment in the container; commitAllowingStateLoss
                // lets this run even after the activity state has been saved.
                transaction.replace(statusView.getId(), fragment, "STATUS_TAG");
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
