/*
 * Shows income for one room, identified by the clanId passed to start, through a tab strip over a
 * ViewPager of SingleRoomIncomeFragment pages. The presenter holds the selected day, week and
 * month ranges. Selecting a tab, choosing a date in TimePickerDialog, or the first onResume reads
 * a range, shows it in the year and month-day labels, and tells the fragment at the matching index
 * to load it. Fragments report totals back through onTotalDiamond, which the presenter formats.
 * Fragments must be added in onCreate before the first onResume, because the display methods index
 * into fragments.
 */
package com.dratavan.erban.module_hall.hall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jzxiang.pickerview.data.Type;
import com.netease.nim.uikit.StatusBarUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.hall.ui.view.adapter.IncomeTabAdapter;
import com.dratavan.erban.module_hall.hall.view.dialog.TimePickerDialog;
import com.dratavan.erban.module_hall.income.SingleRoomIncomeFragment;
import com.dratavan.erban.module_hall.income.presenter.SingleRoomIncomePresenter;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.base.Presenter;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.ClickUtils;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 单个房间收入统计
 */
@CreatePresenter(SingleRoomIncomePresenter.class)
public class SingleRoomIncomeActivity extends BaseMvpActivity
        implements Presenter, TimePickerDialog.DateSelectListener, SingleRoomIncomeFragment.TotalDiamondListener {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.tv_month_day_start)
    TextView tvMonthDayStart;
    @BindView(R.id.tv_month_day_end)
    TextView tvMonthDayEnd;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * Index matches the tab: 0 is daily and 1 is weekly; showMonthlyRange reads index 2.
     */
    List<SingleRoomIncomeFragment> fragments = new ArrayList<>();
    /**
     * 0 is daily, 1 is weekly and any other value is treated as monthly, both for the display and
     * for the date picker's mode.
     */
    private int selectedTab;
    /**
     * Limits loadCurrentData to the first onResume, so coming back to the screen keeps the user's
     * chosen dates.
     */
    private boolean dataLoaded = false;

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    /**
     * Expects "-"-separated dates; parts 0, 1 and 2 are year, month and day. The year comes from
     * the start date, and both month-day labels are shown.
     */
    private void showWeeklyRange(String startDate, String endDate) {
        String[] startArray = startDate.split("-");
        String[] endArray = endDate.split("-");
        tvYear.setText(String.format(getString(R.string.format_year), startArray[0]));
        tvMonthDayEnd.setVisibility(View.VISIBLE);
        tvMonthDayStart.setText(String.format(getString(R.string.format_month_day), startArray[1], startArray[2]));
        tvMonthDayEnd.setText(String.format(getString(R.string.format_month_day), endArray[1], endArray[2]));
        fragments.get(1).loadIncome(startDate, endDate);
    }

    private void loadCurrentData() {
        SingleRoomIncomePresenter presenter = (SingleRoomIncomePresenter) getMvpPresenter();
        // Resets the presenter's dates first, then shows the daily range, with the same day as
        // both start and end.
        presenter.initDates();
        showDailyRange(presenter.getDayDate(), presenter.getDayDate());
    }

    /**
     * Count and items come straight from fragments, so pages added in onCreate appear once the
     * adapter is set.
     */
    FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    };

    private void initTabs() {
        List<String> titles = new ArrayList<>();
        titles.add("每日统计");
        titles.add("每周统计");

        IncomeTabAdapter adapter = new IncomeTabAdapter(titles, 5);
        // A tab click only moves the pager; the loading happens in onPageSelected.
        adapter.setOnTabClickListener(position -> selectTab(position));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(adapter);
        commonNavigator.setAdjustMode(true);

        indicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection in step with pager swipes.
        ViewPagerHelper.bind(indicator, viewPager);

        selectedTab = 0;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab clicks both end here, so this is the one place that switches
                // range and reloads.
                selectedTab = position;
                SingleRoomIncomePresenter presenter = (SingleRoomIncomePresenter) getMvpPresenter();
                if (selectedTab == 1) {
                    StatisticManager.Instance().onEvent(BasicConfig.INSTANCE.getAppContext(),
                            StatisticsProtocol.Event.HALL_INCOME_WEEKLY_CLICK, "切换每周统计", null);
                    showWeeklyRange(presenter.getWeekStartDate(), presenter.getWeekEndDate());
                } else if (selectedTab == 0) {
                    showDailyRange(presenter.getDayDate(), presenter.getDayDate());
                } else {
                    showMonthlyRange(presenter.getMonthStartDate(), presenter.getMonthEndDate());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void selectTab(int position) {
        viewPager.setCurrentItem(position);
    }

    public static void start(Context context, long clanId) {
        Intent intent = new Intent(context, SingleRoomIncomeActivity.class);
        intent.putExtra("clanId", clanId);
        context.startActivity(intent);
    }

    /**
     * A single day needs only the start label, so the end label is hidden.
     */
    private void showDailyRange(String startDate, String endDate) {
        String[] startArray = startDate.split("-");
        tvYear.setText(String.format(getString(R.string.format_year), startArray[0]));
        tvMonthDayEnd.setVisibility(View.GONE);
        tvMonthDayStart.setText(String.format(getString(R.string.format_month_day), startArray[1], startArray[2]));
        fragments.get(0).loadIncome(startDate, endDate);
    }

    /**
     * Only the year and month are shown; the full month range still goes to the fragment at index
     * 2.
     */
    private void showMonthlyRange(String startDate, String endDate) {
        String[] startArray = startDate.split("-");
        tvYear.setText(String.format(getString(R.string.format_year), startArray[0]));
        tvMonthDayEnd.setVisibility(View.GONE);
        tvMonthDayStart.setText(String.format(getString(R.string.format_month), startArray[1]));
        fragments.get(2).loadIncome(startDate, endDate);
    }

    /**
     * Called by the fragments with their total; the presenter decides the text format.
     */
    @Override
    public void onTotalDiamond(double t) {
        tvTotal.setText(((SingleRoomIncomePresenter) getMvpPresenter()).formatTotal(t));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_room_income);
        ButterKnife.bind(this);
        initTitleBar("主播收入");
        initTabs();

        // Defaults to 0 when the intent carries no clanId.
        long clanId = getIntent().getLongExtra("clanId", 0L);
        SingleRoomIncomeFragment dailyFragment = SingleRoomIncomeFragment.newInstance(0, clanId);
        dailyFragment.setListener(this);
        fragments.add(dailyFragment);

        SingleRoomIncomeFragment weeklyFragment = SingleRoomIncomeFragment.newInstance(1, clanId);
        weeklyFragment.setListener(this);
        fragments.add(weeklyFragment);
        // Set after both fragments are added, so the pager sees a count of 2.
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!dataLoaded) {
            dataLoaded = true;
            loadCurrentData();
        }
    }

    @OnClick({
            R.id.iv_date_arrow,
            R.id.ll_day_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_date_arrow:
            case R.id.ll_day_group:
                // Taps within 500 ms of the last one are ignored, so two pickers cannot open.
                if (ClickUtils.isFastDoubleClick(500L)) {
                    return;
                }
                SingleRoomIncomePresenter presenter = (SingleRoomIncomePresenter) getMvpPresenter();
                boolean monthly = false;
                boolean weekly = false;
                if (selectedTab == 1) {
                    weekly = true;
                } else if (selectedTab == 2) {
                    monthly = true;
                }
                // Weekly mode starts the picker at the stored week and shows week grouping;
                // monthly mode limits it to year and month; daily starts at the selected day.
                TimePickerDialog dialog = new TimePickerDialog.TimePickerBuilder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setTitle("")
                        .setTextColor(getResources().getColor(R.color.line_color))
                        .setItemTextColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setItemTextSize(getResources().getColor(R.color.black))
                        .setInitialTime(weekly ? presenter.getWeekMillis() : presenter.getSelectedMillis())
                        .setShowWeekGroup(weekly)
                        .setYearMonthOnly(monthly)
                        .build();
                dialog.setOnTimeSetListener(this);
                dialog.show(getSupportFragmentManager(), "year_month_day");
                break;

            default:
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    public void onTimeSet(long millSeconds, String startTime, String endTime) {
        SingleRoomIncomePresenter presenter = (SingleRoomIncomePresenter) getMvpPresenter();
        if (selectedTab == 0) {
            presenter.setSelectedMillis(millSeconds);
            showDailyRange(presenter.getDayDate(), presenter.getDayDate());
        } else if (selectedTab == 1) {
            presenter.setWeekMillis(millSeconds);
            presenter.setWeekStartDate(startTime);
            presenter.setWeekEndDate(endTime);
            showWeeklyRange(startTime, endTime);
        } else {
            // The picked millis become a year-month string, from which TimeFormatUtils derives the
            // month's first and last days as the range.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
            String time = dateFormat.format(millSeconds);
            startTime = TimeFormatUtils.getFirstDayOfMonth(time);
            endTime = TimeFormatUtils.getLastDayOfMonth(time);
            presenter.setSelectedMillis(millSeconds);
            presenter.setMonthStartDate(startTime);
            presenter.setMonthEndDate(endTime);
            showMonthlyRange(startTime, endTime);
        }
    }
}
