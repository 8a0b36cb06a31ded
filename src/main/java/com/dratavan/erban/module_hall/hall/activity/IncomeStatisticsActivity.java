/*
 * Shows hall income in a two-page pager, daily and weekly, and each page is a DayIncomeFragment.
 * The presenter holds the selected dates. The activity reads them, writes the year and month-day
 * labels, and asks the page's fragment to load that range. Page switches, the first onResume and
 * the date picker all route through updateDateRange, or through updateMonth for any page index
 * above 1. The fragments report totals back through onTotalChanged. currentPage is the shared
 * state that decides which dates and which fragment are used.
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
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.hall.ui.view.adapter.IncomeTabAdapter;
import com.dratavan.erban.module_hall.hall.view.dialog.TimePickerDialog;
import com.dratavan.erban.module_hall.income.DayIncomeFragment;
import com.dratavan.erban.module_hall.income.presenter.IncomeStatisticsPresenter;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.base.Presenter;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.FastClickUtils;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@BindPresenter(IncomeStatisticsPresenter.class)
public class IncomeStatisticsActivity extends BaseMvpActivity implements Presenter, TimePickerDialog.DateSelectListener, DayIncomeFragment.DayTotalListener {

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
     * A fragment's index in this list is its pager position: 0 is daily and 1 is weekly. The
     * adapter reads the list directly.
     */
    List<DayIncomeFragment> fragments = new ArrayList<>();
    /**
     * Lets only the first onResume load data, so returning to the screen keeps the dates the user
     * picked.
     */
    private boolean hasLoaded = false;
    /**
     * Mirrors the pager's selected position. updateDateRange, onTimeSet and the click handler all
     * branch on it.
     */
    private int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_statistics);
        ButterKnife.bind(this);
        initTitleBar("收入统计");
        initNavigator();
        // Both fragments are built and given this listener before the adapter is set, so getItem
        // finds them ready.
        DayIncomeFragment dailyFragment = DayIncomeFragment.createWithDayType(0);
        dailyFragment.setTotalListener(this);
        fragments.add(dailyFragment);
        DayIncomeFragment weeklyFragment = DayIncomeFragment.createWithDayType(1);
        weeklyFragment.setTotalListener(this);
        fragments.add(weeklyFragment);
        viewPager.setAdapter(pagerAdapter);
    }

    private void initNavigator() {
        List<String> titles = new ArrayList<>();
        titles.add("每日统计");
        titles.add("每周统计");
        IncomeTabAdapter commonNavigatorAdapter = new IncomeTabAdapter(titles, 5);
        // A tab click only moves the pager. The page-change listener below does the reloading.
        commonNavigatorAdapter.setOnTabClickListener(index -> selectPage(index));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
        // Starts at 0 to match the pager's first item, because ViewPager does not call
        // onPageSelected for its initial page.
        currentPage = 0;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Set before branching because updateDateRange reads currentPage to choose what to
                // show.
                currentPage = i;
                IncomeStatisticsPresenter mvpPresenter = (IncomeStatisticsPresenter) getMvpPresenter();
                if (currentPage == 1) {
                    // Logs a statistics event each time the weekly page is selected.
                    StatisticManager.Instance().onEvent(BasicConfig.INSTANCE.getAppContext(), StatisticsProtocol.Event.HALL_INCOME_WEEKLY_CLICK,
                            "切换每周统计", null);
                    String lastDay = mvpPresenter.getWeekDate();
                    // On page 1 updateDateRange reads only the week start and end, so the first
                    // argument is not used there.
                    updateDateRange(lastDay, mvpPresenter.getWeekStartDate(), mvpPresenter.getWeekEndDate());
                } else if (currentPage == 0) {
                    String lastDay = mvpPresenter.getDayDate();
                    // On page 0 only the day date is read, and the month dates passed with it are
                    // ignored.
                    updateDateRange(lastDay, mvpPresenter.getMonthStartDate(), mvpPresenter.getMonthEndDate());
                } else {
                    updateMonth(mvpPresenter.getMonthStartDate(), mvpPresenter.getMonthEndDate());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void selectPage(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * Serves the prebuilt fragments. getCount follows the list size, so every fragment added to
     * the list becomes a page.
     */
    FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    };

    public static void start(Context context) {
        // Logs the entry statistics event on every launch made through this method.
        StatisticManager.Instance().onEvent(BasicConfig.INSTANCE.getAppContext(), StatisticsProtocol.Event.HALL_INCOME_CLICK,
                "收入统计入口", null);
        context.startActivity(new Intent(context, IncomeStatisticsActivity.class));
    }

    @Override
    public void onTotalChanged(long total) {
        IncomeStatisticsPresenter mvpPresenter = (IncomeStatisticsPresenter) getMvpPresenter();
        // The fragment reports a raw long, and the presenter formats it for display.
        tvTotal.setText(mvpPresenter.formatIncome(total));
    }

    /**
     * On page 0 only dayDate is used, a yyyy-MM-dd day. On page 1 weekStartDate and weekEndDate
     * are the week start and end. Any string without two dashes throws
     * ArrayIndexOutOfBounds. For example, "2020-03-05" splits into year "2020", month "03", day
     * "05".
     */
    private void updateDateRange(String dayDate, String weekStartDate, String weekEndDate) {
        // The weekly branch takes the year from the start date only. For example, "2020-12-28" to
        // "2021-01-03" shows year 2020 with both month-day labels.
        if (currentPage == 0) {
            String[] split = dayDate.split("-");
            tvYear.setText(String.format(getString(R.string.format_year), split[0]));
            // The end label is hidden on the daily page because it shows a single day.
            tvMonthDayEnd.setVisibility(View.GONE);
            tvMonthDayStart.setText(String.format(getString(R.string.format_month_day), split[1], split[2]));
            // The daily load passes an empty end date and uses only the one day.
            fragments.get(0).loadIncome(dayDate, "");
        } else if (currentPage == 1) {
            String[] startSplit = weekStartDate.split("-");
            String[] endSplit = weekEndDate.split("-");
            tvYear.setText(String.format(getString(R.string.format_year), startSplit[0]));
            tvMonthDayEnd.setVisibility(View.VISIBLE);
            tvMonthDayStart.setText(String.format(getString(R.string.format_month_day), startSplit[1], startSplit[2]));
            tvMonthDayEnd.setText(String.format(getString(R.string.format_month_day), endSplit[1], endSplit[2]));
            fragments.get(1).loadIncome(weekStartDate, weekEndDate);
        }
    }

    /**
     * Shows only year and month. For example, "2020-03-01" gives year "2020" and month "03", and
     * the end label is hidden.
     */
    private void updateMonth(String startDate, String endDate) {
        String[] startSplit = startDate.split("-");
        tvYear.setText(String.format(getString(R.string.format_year), startSplit[0]));
        tvMonthDayEnd.setVisibility(View.GONE);
        tvMonthDayStart.setText(String.format(getString(R.string.format_month), startSplit[1]));
        fragments.get(2).loadIncome(startDate, endDate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!hasLoaded) {
            hasLoaded = true;
            // loadData runs once here rather than in onCreate, after the presenter is available.
            loadData();
        }
    }

    private void loadData() {
        IncomeStatisticsPresenter mvpPresenter = (IncomeStatisticsPresenter) getMvpPresenter();
        // initDate runs first so that the getters below read freshly set dates.
        mvpPresenter.initDate();
        String monthStartDate = mvpPresenter.getMonthStartDate();
        String monthEndDate = mvpPresenter.getMonthEndDate();
        // currentPage is still 0 here, so only the day date is used and the month dates are
        // ignored.
        updateDateRange(mvpPresenter.getDayDate(), monthStartDate, monthEndDate);
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_date_arrow || id == R.id.ll_day_group) {
            // Ignores a tap that comes within 500 ms of the previous one.
            if (FastClickUtils.isFastClick(500L)) return;
            IncomeStatisticsPresenter mvpPresenter = (IncomeStatisticsPresenter) getMvpPresenter();
            // The picker follows the page. On the weekly page it shows week grouping and starts at
            // the week time. An index of 2 would limit it to year and month. Otherwise it starts
            // at the day time.
            boolean isWeek = currentPage == 1;
            boolean isMonth = currentPage == 2;

            TimePickerDialog dialog = new TimePickerDialog.TimePickerBuilder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setTitle("")
                    .setTextColor(getResources().getColor(R.color.line_color))
                    .setItemTextColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                    .setItemTextSize(getResources().getColor(R.color.black))
                    .setInitialTime(isWeek ? mvpPresenter.getWeekTime() : mvpPresenter.getDayTime())
                    .setShowWeekGroup(isWeek)
                    .setYearMonthOnly(isMonth)
                    .build();
            // The picked value comes back through onTimeSet on this activity.
            dialog.setOnTimeSetListener(this);
            dialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }

    /**
     * firstDay and lastDay are the picked week's start and end. They matter only on the weekly
     * page.
     */
    @Override
    public void onTimeSet(long date, String firstDay, String lastDay) {
        IncomeStatisticsPresenter mvpPresenter = (IncomeStatisticsPresenter) getMvpPresenter();
        if (currentPage == 0) {
            // Daily: stores the picked time and reloads from the presenter's day date. The week
            // arguments are empty because page 0 ignores them.
            mvpPresenter.setDayTime(date);
            updateDateRange(mvpPresenter.getDayDate(), "", "");
        } else if (currentPage == 1) {
            // Weekly: the presenter keeps the time and the week bounds, so switching back to this
            // page through onPageSelected shows the same week.
            mvpPresenter.setWeekTime(date);
            mvpPresenter.setWeekStartDate(firstDay);
            mvpPresenter.setWeekEndDate(lastDay);
            updateDateRange("", firstDay, lastDay);
        } else {
            // Monthly: a date in March 2020 formats to "2020-03", and TimeFormatUtils turns that
            // into the first and last day of the month. Both are stored so a later page switch
            // reuses them.
            String month = new SimpleDateFormat("yyyy-MM").format(new Date(date));
            String startOfMonth = TimeFormatUtils.getFirstDayOfMonth(month);
            String endOfMonth = TimeFormatUtils.getLastDayOfMonth(month);
            mvpPresenter.setDayTime(date);
            mvpPresenter.setMonthStartDate(startOfMonth);
            mvpPresenter.setMonthEndDate(endOfMonth);
            updateMonth(startOfMonth, endOfMonth);
        }
    }
}
