/*
 * Shows the withdrawal bill list for one chosen day, with a date bar above it that the user can
 * reset to today or change with a year-month-day picker. `init` wires up the views, the data and
 * the listeners, in that order. Each chosen time is stored in `timeByIndex` under `currentIndex`,
 * and that slot drives the date label. Date changes post an `IdType` on the default EventBus, and
 * the top button posts an `IntHolder`, so subscribers learn of the change through events, not
 * direct calls. `onDestroy` detaches the picker callback.
 */
package com.dratavan.erban.bills.activities;

import android.content.Intent;
import android.util.SparseLongArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.bills.model.IdType;
import com.dratavan.erban.bills.model.IntHolder;
import com.dratavan.erban.bills.fragmemt.WithdrawBillsFragment;
import com.dratavan.erban.databinding.ActivityWithdrawBillsBinding;
import com.dratavan.erban.ui.pay.ChargeActivity;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

import org.greenrobot.eventbus.EventBus;

@ViewLayout(R.layout.activity_withdraw_bills)
public class WithdrawBillsActivity extends BaseBindingActivity<ActivityWithdrawBillsBinding>
        implements View.OnClickListener, com.jzxiang.pickerview.listener.OnDateSetListener {

    private FrameLayout fragmentContainer;
    private TextView dateText;
    private ImageView todaySelectView;
    private ImageView selectorDateView;
    private TitleBar titleBar;
    private ImageView gotoTopView;

    /**
     * Starting value for the date bar, taken when the activity object is created; `initData` seeds
     * both slots of `timeByIndex` with it.
     */
    private long selectedTime = System.currentTimeMillis();
    /**
     * Maps a tab index to the millisecond time chosen for it, with room for two keys; `get` on a
     * missing key returns 0, so unseeded slots would format as the epoch.
     */
    private SparseLongArray timeByIndex = new SparseLongArray(2);
    private int currentIndex;
    /**
     * Kept as a builder so each date-bar click can build a new dialog from it; it holds this
     * activity as its callback until `onDestroy`.
     */
    private TimePickerDialog.Builder datePicker;


    private void initData() {
        initTitleBar(getString(R.string.bill_withdraw));
        WithdrawBillsFragment withdrawRedBillsFragment = new WithdrawBillsFragment();
        // The fragment is added under its class name as the tag, so it can be found later by that
        // name.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, withdrawRedBillsFragment,
                WithdrawBillsFragment.class.getName()).commit();
        // Both slots are seeded before the label is refreshed, so the first frame shows today
        // rather than the epoch.
        timeByIndex.put(0, selectedTime);
        timeByIndex.put(1, selectedTime);

        refreshDateText();

        // `setCallBack(this)` routes the picked date to `onDateSet`.
        datePicker = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("日期选择")
                .setThemeColor(getResources().getColor(R.color.line_background))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                .setCallBack(this);
    }

    private void initView() {
        fragmentContainer = findViewById(R.id.fragment_container);
        dateText = findViewById(R.id.tv_date);
        todaySelectView = findViewById(R.id.iv_today_select);
        selectorDateView = findViewById(R.id.tv_selector_date);
        gotoTopView = findViewById(R.id.iv_goto_top);
    }

    private void setListener() {
        selectorDateView.setOnClickListener(this);
        todaySelectView.setOnClickListener(this);
        gotoTopView.setOnClickListener(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void refreshDateText() {
        // For example, a stored time on the third of March is shown as `2024-03-03`.
        String text = TimeFormatUtils.formatTime(timeByIndex.get(currentIndex), "yyyy-MM-dd");
        dateText.setText(text);
    }

    @Override
    public void onDateSet(TimePickerDialog dialog, long millseconds) {
        // The picked time replaces the current slot, updates the label and is then broadcast as an
        // `IdType` with the same time and index, matching the today button's path.
        selectedTime = millseconds;
        timeByIndex.put(currentIndex, millseconds);
        refreshDateText();
        EventBus.getDefault().post(new IdType(selectedTime, currentIndex));
    }

    @Override
    protected void init() {
        // `initView` must run first, because `initData` calls `refreshDateText`, which needs
        // `dateText` already found.
        initView();
        initData();
        setListener();
    }

    @Override
    public void initTitleBar(String title) {
        // The title bar comes from the data binding and not from `findViewById`, so it is ready
        // before `initView` runs.
        titleBar = mBinding.titleBar;
        if (titleBar != null) {
            titleBar.setTitle(title);
            titleBar.setImmersive(false);
            titleBar.setTitleColor(getResources().getColor(R.color.back_font));
            titleBar.setLeftImageResource(R.drawable.icon_user_back_black);
            titleBar.setLeftClickListener(view -> onBackClick(view));
        }
        titleBar.setActionTextColor(getResources().getColor(R.color.text_tertiary));
        // Adds a text action on the right of the title that opens `ChargeActivity`.
        titleBar.addAction(new TitleBar.TextAction("充值") {
            @Override
            public void performAction(View view) {
                startActivity(new Intent(WithdrawBillsActivity.this, ChargeActivity.class));
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_selector_date:
                // A new dialog is built on every click, so each one starts from the builder's
                // settings.
                datePicker.build().show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.iv_today_select:
                // Resets the current slot to the present moment and broadcasts it, just as a
                // picked date is.
                selectedTime = System.currentTimeMillis();
                timeByIndex.put(currentIndex, selectedTime);
                refreshDateText();
                EventBus.getDefault().post(new IdType(selectedTime, currentIndex));
                break;

            case R.id.iv_goto_top:
                // Only the index is sent; subscribers decide which list scrolls back to the top.
                EventBus.getDefault().post(new IntHolder(currentIndex));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (datePicker != null) {
            // Clearing the callback stops the builder from keeping a reference to this finished
            // activity.
            datePicker.setCallBack(null);
            datePicker = null;
        }
    }
}
