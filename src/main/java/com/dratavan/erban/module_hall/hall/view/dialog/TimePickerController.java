/*
 * Drives a cascade of year, month, day, hour and minute wheels from a PickerConfig. A
 * TimeRepository supplies each field's allowed range given the fields above it. Each wheel shows
 * its range through a numeric adapter, so a value is always the wheel's item index plus the
 * current minimum for that field. initialize binds the wheels and then sets them up from year down
 * to minute, because each lower range reads the upper wheels. After that, a change on any wheel
 * rebuilds the adapters below it and notifies the optional change listener.
 */
package com.dratavan.erban.module_hall.hall.view.dialog;

import android.content.Context;
import android.view.View;

import com.jzxiang.pickerview.adapters.NumericWheelAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.utils.Utils;
import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.data.source.TimeRepository;
import com.jzxiang.pickerview.wheel.WheelView;
import com.dratavan.erban.R;

import java.util.Calendar;

public class TimePickerController {
    PickerConfig config;
    /**
     * Built from the same config. Gives the min and max of each field and the default calendar
     * that sets the initial positions.
     */
    TimeRepository dateCalculator;
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    WheelView hourWheel;
    WheelView minuteWheel;

    /**
     * Replaced with new instances whenever the matching update method rebuilds a wheel's range.
     */
    NumericWheelAdapter yearAdapter;
    NumericWheelAdapter monthAdapter;
    NumericWheelAdapter dayAdapter;
    NumericWheelAdapter hourAdapter;
    NumericWheelAdapter minuteAdapter;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    Context context;
    /**
     * Optional. When null, wheel changes still rebuild ranges but no one is told.
     */
    private OnChangeListener changeListener;

    public TimePickerController(View contentView, PickerConfig config) {
        this.config = config;
        dateCalculator = new TimeRepository(config);
        context = contentView.getContext();
        initialize(contentView);
    }

    /**
     * For example, item index 4 with a minimum day of 1 gives 5. If the allowed range starts on
     * the 10th that month, the same index gives 14. The getters nest: getMinute reads year, month,
     * day and hour again through the wheels above it.
     */
    public int getDay() {
        int year = getYear();
        int month = getMonth();
        return dayWheel.getCurrentItem() + dateCalculator.getMinDay(year, month);
    }

    public int getHour() {
        int year = getYear();
        int month = getMonth();
        int day = getDay();
        return hourWheel.getCurrentItem() + dateCalculator.getMinHour(year, month, day);
    }

    public int getMinute() {
        int year = getYear();
        int month = getMonth();
        int day = getDay();
        int hour = getHour();
        return minuteWheel.getCurrentItem() + dateCalculator.getMinMinute(year, month, day, hour);
    }

    public int getMonth() {
        int year = getYear();
        return monthWheel.getCurrentItem() + dateCalculator.getMinMonth(year);
    }

    public int getYear() {
        return yearWheel.getCurrentItem() + dateCalculator.getMinYear();
    }

    /**
     * Must run after the year and month wheels are set, since getMonth reads the month wheel. The
     * initial index is the default day minus the minimum, so default 15 with minimum 1 selects
     * index 14.
     */
    void initDayWheel() {
        updateDayAdapter();
        int year = getYear();
        int month = getMonth();

        int day = dateCalculator.getMinDay(year, month);
        dayWheel.setCurrentItem(dateCalculator.getDefaultCalendar().day - day);
        dayWheel.setCyclic(config.cyclic);
    }

    void initHourWheel() {
        updateHourAdapter();

        int year = getYear();
        int month = getMonth();
        int day = getDay();

        int hour = dateCalculator.getMinHour(year, month, day);
        hourWheel.setCurrentItem(dateCalculator.getDefaultCalendar().hour - hour);
        hourWheel.setCyclic(config.cyclic);
    }

    void initMinuteWheel() {

        updateMinuteAdapter();

        int year = getYear();
        int month = getMonth();
        int day = getDay();
        int hour = getHour();

        int minute = dateCalculator.getMinMinute(year, month, day, hour);
        minuteWheel.setCurrentItem(dateCalculator.getDefaultCalendar().minute - minute);
        minuteWheel.setCyclic(config.cyclic);
    }

    void initMonthWheel() {

        updateMonthAdapter();

        int year = getYear();

        int month = dateCalculator.getMinMonth(year);
        monthWheel.setCurrentItem(dateCalculator.getDefaultCalendar().month - month);
        monthWheel.setCyclic(config.cyclic);
    }

    /**
     * The config type decides which wheels are hidden. Hidden wheels still exist and keep an
     * index, but the update methods skip any wheel whose visibility is GONE.
     */
    void bindWheels(View rootView) {
        yearWheel = (WheelView) rootView.findViewById(R.id.year);
        monthWheel = (WheelView) rootView.findViewById(R.id.month);
        dayWheel = (WheelView) rootView.findViewById(R.id.day);
        hourWheel = (WheelView) rootView.findViewById(R.id.hour);
        minuteWheel = (WheelView) rootView.findViewById(R.id.minute);
        switch (config.mType) {
            case YEAR_MONTH_DAY:
                Utils.hideViews(hourWheel, minuteWheel);
                break;
            case YEAR_MONTH:
                Utils.hideViews(dayWheel, hourWheel, minuteWheel);
                break;
            case MONTH_DAY_HOUR_MIN:
                Utils.hideViews(yearWheel);
                break;
            case HOURS_MINS:
                Utils.hideViews(yearWheel, monthWheel, dayWheel);
                break;
            case YEAR:
                Utils.hideViews(monthWheel, dayWheel, hourWheel, minuteWheel);
                break;

            default:
                break;
        }
        // Each wheel registers its own listener and those of every level below it, in top-down
        // order. So a year change rebuilds months, then days, then hours, then minutes, and may
        // call onChange up to four times. The minute wheel has no listener, so a minute change
        // triggers no callback.
        yearWheel.addChangingListener(yearListener);
        yearWheel.addChangingListener(monthListener);
        yearWheel.addChangingListener(dayListener);
        yearWheel.addChangingListener(hourListener);

        monthWheel.addChangingListener(monthListener);
        monthWheel.addChangingListener(dayListener);
        monthWheel.addChangingListener(hourListener);

        dayWheel.addChangingListener(dayListener);
        dayWheel.addChangingListener(hourListener);

        hourWheel.addChangingListener(hourListener);
    }

    /**
     * The year adapter is built once with the repository's min and max years. Its index is the
     * default year minus the minimum year, so a default of 2025 with a minimum of 2020 selects
     * index 5.
     */
    void initYearWheel() {
        int minYear = dateCalculator.getMinYear();
        int numOfYears = dateCalculator.getMaxYear();
        yearAdapter = new NumericWheelAdapter(context, minYear, numOfYears, "%02d", config.mYear);
        yearAdapter.setConfig(config);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(dateCalculator.getDefaultCalendar().year - minYear);
    }

    /**
     * Binding must come first, since each setup step reads wheels found there and the type-based
     * hiding.
     */
    public void initialize(View rootView) {
        bindWheels(rootView);
        initYearWheel();
        initMonthWheel();
        initDayWheel();
        initHourWheel();
        initMinuteWheel();
    }

    OnWheelChangedListener yearListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // selectedYear, selectedMonth and selectedDay only receive the new item index. The
            // getters compute values from the wheels instead.
            selectedYear = newValue;
            updateMonthAdapter();
            if (changeListener != null) {
                changeListener.onChange();
            }
        }
    };

    OnWheelChangedListener monthListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            selectedMonth = newValue;
            updateDayAdapter();
            if (changeListener != null) {
                changeListener.onChange();
            }
        }
    };

    OnWheelChangedListener dayListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            selectedDay = newValue;
            updateHourAdapter();
            if (changeListener != null) {
                changeListener.onChange();
            }
        }
    };

    OnWheelChangedListener hourListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheelView, int i, int i1) {
            updateMinuteAdapter();
            if (changeListener != null) {
                changeListener.onChange();
            }
        }
    };

    public void setOnChangeListener(OnChangeListener listener){
        changeListener = listener;
    }

    public interface OnChangeListener{
        void onChange();
    }

    /**
     * Must run after the year and month wheels hold their final positions. It builds a fresh
     * adapter for the current year and month, resets to the first day when that month is the
     * repository's minimum month, and then clamps an index that no longer fits.
     */
    void updateDayAdapter() {

        if (dayWheel.getVisibility() == View.GONE) {
            return;
        }

        int year = getYear();
        int month = getMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + yearWheel.getCurrentItem());
        calendar.set(Calendar.MONTH, month);
        int max = dateCalculator.getMaxDay(year, month);
        int min = dateCalculator.getMinDay(year, month);
        dayAdapter = new NumericWheelAdapter(context, min, max, "%02d", config.mDay);
        dayAdapter.setConfig(config);
        dayWheel.setViewAdapter(dayAdapter);

        if(dateCalculator.isMinMonth(year, month)) {
            dayWheel.setCurrentItem(0, true);
        }

        // 当前选中项超出本月天数时，退到最后一天
        int days = dayAdapter.getItemsCount();
        int currentItem = dayWheel.getCurrentItem();
        // For example, day 31 sits at index 30. Moving to a month with 30 items gives 30 >= 30, so
        // the wheel moves to index 29, the 30th.
        if (currentItem >= days) {
            dayWheel.setCurrentItem(days - 1, true);
        }
    }

    /**
     * Unlike the day wheel, this never clamps the current index to the new range. It only jumps to
     * the first hour when the selected day is the repository's minimum day.
     */
    void updateHourAdapter() {

        if (hourWheel.getVisibility() == View.GONE) {
            return;
        }

        int year = getYear();
        int month = getMonth();
        int day = getDay();

        int min = dateCalculator.getMinHour(year, month, day);
        int max = dateCalculator.getMaxHour(year, month, day);

        hourAdapter = new NumericWheelAdapter(context, min, max, "%02d", config.mHour);
        hourAdapter.setConfig(config);
        hourWheel.setViewAdapter(hourAdapter);

        if(dateCalculator.isMinDay(year, month, day)){
            hourWheel.setCurrentItem(0, false);
        }
    }

    /**
     * Same pattern one level down: the minute range depends on all four upper wheels, and the
     * wheel resets to its first minute only on the minimum hour.
     */
    void updateMinuteAdapter() {
        if (minuteWheel.getVisibility() == View.GONE) {
            return;
        }

        int year = getYear();
        int month = getMonth();
        int day = getDay();
        int hour = getHour();

        int min = dateCalculator.getMinMinute(year, month, day, hour);
        int max = dateCalculator.getMaxMinute(year, month, day, hour);

        minuteAdapter = new NumericWheelAdapter(context, min, max, "%02d", config.mMinute);
        minuteAdapter.setConfig(config);
        minuteWheel.setViewAdapter(minuteAdapter);

        if(dateCalculator.isMinHour(year, month, day, hour)){
            minuteWheel.setCurrentItem(0, false);
        }
    }


    /**
     * Resets to the first month only when the selected year is the minimum year. Otherwise the
     * month index is kept across year changes.
     */
    void updateMonthAdapter() {

        if (monthWheel.getVisibility() == View.GONE) {
            return;
        }

        int year = getYear();

        int min = dateCalculator.getMinMonth(year);
        int max = dateCalculator.getMaxMonth(year);

        monthAdapter = new NumericWheelAdapter(context, min, max, "%02d", config.mMonth);
        monthAdapter.setConfig(config);
        monthWheel.setViewAdapter(monthAdapter);

        if(dateCalculator.isMinYear(year)) {
            monthWheel.setCurrentItem(0, false);
        }
    }

}
