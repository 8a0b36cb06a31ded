/*
 * Shows a clan's income on three pages: daily, weekly and monthly. Each page is a
 * ClanIncomeFragment built for the clanId from the intent. The presenter stores the selected day,
 * week and month dates. showDailyRange, showWeeklyRange and showMonthlyRange update the header
 * labels and tell the page's fragment to load that range. These are called on the first onResume,
 * when the page changes, and when the date picker returns through onTimeSet. Fragments report
 * totals back through onTotalChanged, which formats them into tvTotal.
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
import com.dratavan.erban.module_hall.income.ClanIncomeFragment;
import com.dratavan.erban.module_hall.income.presenter.ClanIncomePresenter;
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
import java.util.List;

@BindPresenter(ClanIncomePresenter.class)
public class ClanIncomeActivity extends BaseMvpActivity implements Presenter, TimePickerDialog.DateSelectListener, ClanIncomeFragment.ClanTotalListener {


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
     * The list index is the page index (0 daily, 1 weekly, 2 monthly); the show methods fetch
     * fragments by these fixed indices.
     */
    List<ClanIncomeFragment> fragments = new ArrayList<>();

    /**
     * Mirrors the ViewPager selection. It decides the picker mode in onViewClicked and which dates
     * onTimeSet updates.
     */
    private int currentPage;

    /**
     * Makes sure the first load happens only on the first onResume, not every time the activity
     * returns to the foreground.
     */
    private boolean dataLoaded = false;

    /**
     * Serves the prebuilt fragment instances from the list, so the count follows the list size;
     * the three fragments are added before setAdapter is called.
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

    /**
     * The clanId extra is read back in onCreate with 0 as the default when it is missing.
     */
    public static void start(Context context,long clanId) {
        Intent intent = new Intent(context,ClanIncomeActivity.class);
        intent.putExtra("clanId",clanId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clan_income);
        ButterKnife.bind(this);

        initTitleBar("收入统计");
        setupTabs();

        long clanId = getIntent().getLongExtra("clanId",0);
        // The first argument matches the page index: 0, then 1, then 2 below.
        ClanIncomeFragment fragment = ClanIncomeFragment.createForClan(0, clanId);
        // Every fragment reports to this activity, which is how any page updates the shared total
        // label.
        fragment.setTotalListener(this);
        fragments.add(fragment);

        fragment = ClanIncomeFragment.createForClan(1, clanId);
        fragment.setTotalListener(this);
        fragments.add(fragment);

        fragment = ClanIncomeFragment.createForClan(2, clanId);
        fragment.setTotalListener(this);
        fragments.add(fragment);

        viewPager.setAdapter(pagerAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!dataLoaded) {
            dataLoaded = true;
            loadInitialData();

        }
    }

    /**
     * initDate must run before getDayDate so the presenter has a starting date. At start only the
     * daily fragment loads; the other pages load when they are selected.
     */
    private void loadInitialData() {
        ClanIncomePresenter presenter = (ClanIncomePresenter) getMvpPresenter();
        presenter.initDate();
        String date = presenter.getDayDate();

        showDailyRange(date, date);
    }
    @OnClick({R.id.iv_date_arrow, R.id.ll_day_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_date_arrow: // no break
            case R.id.ll_day_group:
                // Ignores a second tap within 500 ms, so repeated taps do not stack several picker
                // dialogs.
                if (FastClickUtils.isFastClick(500)) {
                    return;
                }
                ClanIncomePresenter presenter = (ClanIncomePresenter) getMvpPresenter();
                boolean weekMode = false;
                boolean monthMode = false;

                // Page 1 opens the picker in week mode and page 2 in year-month mode; page 0 uses
                // plain day selection.
                if (currentPage == 1) {
                    weekMode = true;
                } else if (currentPage == 2) {
                    monthMode = true;
                }

                TimePickerDialog dialog = new TimePickerDialog.TimePickerBuilder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setTitle("")
                        .setTextColor(getResources().getColor(R.color.line_color))
                        .setItemTextColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setItemTextSize(getResources().getColor(R.color.black))
                        .setInitialTime(weekMode ? presenter.getWeekTime() : presenter.getDayTime())
                        .setShowWeekGroup(weekMode) // week mode
                        .setYearMonthOnly(monthMode)
                        .build();
                dialog.setOnTimeSetListener(this);
                dialog.show(getSupportFragmentManager(), "year_month_day");
                break;
        }
    }

    private void setupTabs() {

        List<String> tabNames = new ArrayList<>();
        tabNames.add("每日统计");
        tabNames.add("每周统计");
        tabNames.add("每月统计");
        IncomeTabAdapter tabAdapter = new IncomeTabAdapter(tabNames, 5);
        tabAdapter.setOnTabClickListener(this::selectPage);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(tabAdapter);
        navigator.setAdjustMode(true);
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);


        currentPage = 0;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each switch reloads the selected page's fragment with the range stored in the
                // presenter, and rewrites the shared header labels.
                currentPage = position;
                ClanIncomePresenter presenter = (ClanIncomePresenter) getMvpPresenter();

                if (currentPage == 1) {
                    // Only switching to the weekly page records a statistics event.
                    StatisticManager.Instance().onEvent(BasicConfig.INSTANCE.getAppContext(), StatisticsProtocol.Event.HALL_INCOME_WEEKLY_CLICK, "切换每周统计", null);
                    showWeeklyRange(presenter.getWeekStartDate(), presenter.getWeekEndDate());

                } else if (currentPage == 0) {
                    String date = presenter.getDayDate();
                    showDailyRange(date, date);

                } else {

                    showMonthlyRange(presenter.getMonthStartDate(), presenter.getMonthEndDate());
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private void selectPage(int page) {
        viewPager.setCurrentItem(page);
    }

    @Override
    public void onTimeSet(long millisecond, String startDate, String endDate) {

        ClanIncomePresenter presenter = (ClanIncomePresenter) getMvpPresenter();
        if (currentPage == 0) {

            presenter.setDayTime(millisecond);
            showDailyRange(presenter.getDayDate(), presenter.getDayDate());

        } else if (currentPage == 1) {

            presenter.setWeekTime(millisecond);
            presenter.setWeekStartDate(startDate);
            presenter.setWeekEndDate(endDate);

            showWeeklyRange(startDate, endDate);

        } else {

            // DateFormat.format accepts the Long as a Number and formats it with the default time
            // zone, giving a "yyyy-MM" string for TimeFormatUtils.
            String yearMonth = new SimpleDateFormat("yyyy-MM").format(millisecond);
            String startDayOfMonth = TimeFormatUtils.getMonthFirstDay(yearMonth); // 月统计的开始
            String endDayOfMonth = TimeFormatUtils.getMonthLastDay(yearMonth); // 月统计的结束

            // The chosen month is stored in the day time, which is also the initial time for the
            // daily and monthly pickers.
            presenter.setDayTime(millisecond); // 设置日期选择器的初始日期

            presenter.setMonthStartDate(startDayOfMonth);
            presenter.setMonthEndDate(endDayOfMonth);

            showMonthlyRange(startDayOfMonth,endDayOfMonth);

        }
    }
    /**
     * Expects dates shaped like "yyyy-MM-dd": part 0 fills the year label and parts 1 and 2 the
     * month-day label. A string with fewer than three '-' parts throws. Callers pass the same date
     * twice, so the end label is hidden.
     */
    private void showDailyRange(String startDate, String endDate) {

        String[] startDateParts = startDate.split("-");
        tvYear.setText(String.format(getString(R.string.format_year), startDateParts[0]));
        tvMonthDayEnd.setVisibility(View.GONE);
        tvMonthDayStart.setText(String.format(getString(R.string.format_month_day), startDateParts[1], startDateParts[2]));

        ClanIncomeFragment fragment = fragments.get(0);
        fragment.loadIncome(startDate, endDate);
    }
    /**
     * Shows both month-day labels, but the year comes from the start date only. The range is
     * loaded into the weekly fragment at index 1.
     */
    private void showWeeklyRange(String startDate, String endDate) {

        String[] startDateParts = startDate.split("-");
        String[] endDateParts = endDate.split("-");
        tvYear.setText(String.format(getString(R.string.format_year), startDateParts[0]));
        tvMonthDayEnd.setVisibility(View.VISIBLE);
        tvMonthDayStart.setText(String.format(getString(R.string.format_month_day), startDateParts[1], startDateParts[2]));
        tvMonthDayEnd.setText(String.format(getString(R.string.format_month_day), endDateParts[1], endDateParts[2]));

        ClanIncomeFragment fragment = fragments.get(1);
        fragment.loadIncome(startDate, endDate);
    }
    /**
     * Only the start date's month is shown. The end date is used solely for the monthly fragment's
     * load.
     */
    private void showMonthlyRange(String startDate, String endDate) {
        String[] startDateParts = startDate.split("-");
        tvYear.setText(String.format(getString(R.string.format_year), startDateParts[0]));
        tvMonthDayEnd.setVisibility(View.GONE);
        tvMonthDayStart.setText(String.format(getString(R.string.format_month), startDateParts[1]));

        ClanIncomeFragment fragment = fragments.get(2);
        fragment.loadIncome(startDate, endDate);
    }

    @Override
    public void onTotalChanged(double total) {
        ClanIncomePresenter presenter = (ClanIncomePresenter) getMvpPresenter();
        tvTotal.setText(presenter.formatTotal(total));
    }
}
