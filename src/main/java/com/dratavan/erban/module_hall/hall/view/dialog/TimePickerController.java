package com.dratavan.erban.module_hall.hall.view.dialog;

import android.content.Context;
import android.view.View;

import com.jzxiang.pickerview.b.c_2;
import com.jzxiang.pickerview.data.b.a;
import com.jzxiang.pickerview.wheel.WheelView;
import com.dratavan.erban.R;

import java.util.Calendar;

/**
 * Drives five wheels from one config. Each wheel's index is offset by a range start that depends
 * on the coarser fields, so every getter first recomputes those fields.
 */
public class TimePickerController {
    com.jzxiang.pickerview.c.b_2 config;
    a dateCalculator;
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    WheelView hourWheel;
    WheelView minuteWheel;

    c_2 yearAdapter;
    c_2 monthAdapter;
    c_2 dayAdapter;
    c_2 hourAdapter;
    c_2 minuteAdapter;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    Context context;
    private OnChangeListener changeListener;

    public TimePickerController(View contentView, com.jzxiang.pickerview.c.b_2 config) {
        this.config = config;
        dateCalculator = new a(config);
        context = contentView.getContext();
        initialize(contentView);
    }

    /**
     * Index plus the same value updateDayAdapter uses as the adapter's min. Example: min 5 and
     * index 0 give day 5.
     */
    public int getDay() {
        int year = getYear();
        int month = getMonth();
        return dayWheel.getCurrentItem() + dateCalculator.g(year, month);
    }

    public int getHour() {
        int year = getYear();
        int month = getMonth();
        int day = getDay();
        return hourWheel.getCurrentItem() + dateCalculator.h(year, month, day);
    }

    /**
     * Recomputes year, month, day and hour on each call, in that order.
     */
    public int getMinute() {
        int year = getYear();
        int month = getMonth();
        int day = getDay();
        int hour = getHour();
        return minuteWheel.getCurrentItem() + dateCalculator.i(year, month, day, hour);
    }

    public int getMonth() {
        int year = getYear();
        return monthWheel.getCurrentItem() + dateCalculator.j(year);
    }

    public int getYear() {
        return yearWheel.getCurrentItem() + dateCalculator.k();
    }

    void initDayWheel() {
        updateDayAdapter();
        int year = getYear();
        int month = getMonth();

        int day = dateCalculator.g(year, month);
        // The value minus the range start, which is the inverse of getDay.
        dayWheel.setCurrentItem(dateCalculator.a().c - day);
        dayWheel.setCyclic(config.j);
    }

    void initHourWheel() {
        updateHourAdapter();

        int year = getYear();
        int month = getMonth();
        int day = getDay();

        int hour = dateCalculator.h(year, month, day);
        hourWheel.setCurrentItem(dateCalculator.a().d - hour);
        hourWheel.setCyclic(config.j);
    }

    void initMinuteWheel() {

        updateMinuteAdapter();

        int year = getYear();
        int month = getMonth();
        int day = getDay();
        int hour = getHour();

        int minute = dateCalculator.i(year, month, day, hour);
        minuteWheel.setCurrentItem(dateCalculator.a().e - minute);
        minuteWheel.setCyclic(config.j);
    }

    void initMonthWheel() {

        updateMonthAdapter();

        int year = getYear();

        int month = dateCalculator.j(year);
        monthWheel.setCurrentItem(dateCalculator.a().b - month);
        monthWheel.setCyclic(config.j);
    }

    void bindWheels(View rootView) {
        yearWheel = (WheelView) rootView.findViewById(R.id.year);
        monthWheel = (WheelView) rootView.findViewById(R.id.month);
        dayWheel = (WheelView) rootView.findViewById(R.id.day);
        hourWheel = (WheelView) rootView.findViewById(R.id.hour);
        minuteWheel = (WheelView) rootView.findViewById(R.id.minute);
        // Wheels not used by the chosen Type are handled here. The update methods skip any wheel
        // whose visibility is GONE.
        switch (config.a_4) {
            case YEAR_MONTH_DAY:
                com.jzxiang.pickerview.e.a.a(hourWheel, minuteWheel);
                break;
            case YEAR_MONTH:
                com.jzxiang.pickerview.e.a.a(dayWheel, hourWheel, minuteWheel);
                break;
            case MONTH_DAY_HOUR_MIN:
                com.jzxiang.pickerview.e.a.a(yearWheel);
                break;
            case HOURS_MINS:
                com.jzxiang.pickerview.e.a.a(yearWheel, monthWheel, dayWheel);
                break;
            case YEAR:
                com.jzxiang.pickerview.e.a.a(monthWheel, dayWheel, hourWheel, minuteWheel);
                break;

            default:
                break;
        }
        // Each wheel also carries the listeners of every finer wheel, because their ranges depend
        // on it. A year change rebuilds the month, day, hour and minute adapters.
        yearWheel.g(yearListener);
        yearWheel.g(monthListener);
        yearWheel.g(dayListener);
        yearWheel.g(hourListener);

        monthWheel.g(monthListener);
        monthWheel.g(dayListener);
        monthWheel.g(hourListener);

        dayWheel.g(dayListener);
        dayWheel.g(hourListener);

        hourWheel.g(hourListener);
    }

    void initYearWheel() {
        int minYear = dateCalculator.k();
        int numOfYears = dateCalculator.f();
        yearAdapter = new c_2(context, minYear, numOfYears, "%02d", config.k);
        yearAdapter.j(config);
        yearWheel.setViewAdapter(yearAdapter);
        // The index is a value minus minYear, which is the inverse of getYear.
        yearWheel.setCurrentItem(dateCalculator.a().a - minYear);
    }

    /**
     * The order matters: each init reads the values of the wheels set up before it.
     */
    public void initialize(View rootView) {
        bindWheels(rootView);
        initYearWheel();
        initMonthWheel();
        initDayWheel();
        initHourWheel();
        initMinuteWheel();
    }

    com.jzxiang.pickerview.wheel.b_2 yearListener = new com.jzxiang.pickerview.wheel.b_2() {
        @Override
        public void a(WheelView wheel, int oldValue, int newValue) {
            selectedYear = newValue;
            updateMonthAdapter();
            if (changeListener != null) {
                // Every registered listener calls onChange, so one year scroll can report up to
                // four times.
                changeListener.onChange();
            }
        }
    };

    com.jzxiang.pickerview.wheel.b_2 monthListener = new com.jzxiang.pickerview.wheel.b_2() {
        @Override
        public void a(WheelView wheel, int oldValue, int newValue) {
            selectedMonth = newValue;
            updateDayAdapter();
            if (changeListener != null) {
                changeListener.onChange();
            }
        }
    };

    com.jzxiang.pickerview.wheel.b_2 dayListener = new com.jzxiang.pickerview.wheel.b_2() {
        @Override
        public void a(WheelView wheel, int oldValue, int newValue) {
            selectedDay = newValue;
            updateHourAdapter();
            if (changeListener != null) {
                changeListener.onChange();
            }
        }
    };

    com.jzxiang.pickerview.wheel.b_2 hourListener = new com.jzxiang.pickerview.wheel.b_2() {

        @Override
        public void a(WheelView wheelView, int i, int i1) {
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

    void updateDayAdapter() {

        // A GONE wheel is not rebuilt, but getDay still reads its current index.
        if (dayWheel.getVisibility() == View.GONE) {
            return;
        }

        int year = getYear();
        int month = getMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + yearWheel.getCurrentItem());
        calendar.set(Calendar.MONTH, month);
        int max = dateCalculator.b(year, month);
        int min = dateCalculator.g(year, month);
        dayAdapter = new c_2(context, min, max, "%02d", config.m);
        dayAdapter.j(config);
        dayWheel.setViewAdapter(dayAdapter);

        if(dateCalculator.n(year, month)) {
            // The day wheel jumps with animation, while the hour and minute resets below do not.
            dayWheel.D(0, true);
        }

        // 当前选中项超出本月天数时，退到最后一天
        int days = dayAdapter.b();
        int currentItem = dayWheel.getCurrentItem();
        // Example: index 30 with a new 30-item adapter moves to index 29.
        if (currentItem >= days) {
            dayWheel.D(days - 1, true);
        }
    }

    void updateHourAdapter() {

        if (hourWheel.getVisibility() == View.GONE) {
            return;
        }

        int year = getYear();
        int month = getMonth();
        int day = getDay();

        int min = dateCalculator.h(year, month, day);
        int max = dateCalculator.c(year, month, day);

        hourAdapter = new c_2(context, min, max, "%02d", config.n);
        hourAdapter.j(config);
        hourWheel.setViewAdapter(hourAdapter);

        if(dateCalculator.l(year, month, day)){
            hourWheel.D(0, false);
        }
    }

    void updateMinuteAdapter() {
        if (minuteWheel.getVisibility() == View.GONE) {
            return;
        }

        int year = getYear();
        int month = getMonth();
        int day = getDay();
        int hour = getHour();

        int min = dateCalculator.i(year, month, day, hour);
        int max = dateCalculator.d(year, month, day, hour);

        minuteAdapter = new c_2(context, min, max, "%02d", config.o);
        minuteAdapter.j(config);
        minuteWheel.setViewAdapter(minuteAdapter);

        if(dateCalculator.m(year, month, day, hour)){
            minuteWheel.D(0, false);
        }
    }


    void updateMonthAdapter() {

        if (monthWheel.getVisibility() == View.GONE) {
            return;
        }

        int year = getYear();

        int min = dateCalculator.j(year);
        int max = dateCalculator.e(year);

        monthAdapter = new c_2(context, min, max, "%02d", config.l);
        monthAdapter.j(config);
        monthWheel.setViewAdapter(monthAdapter);

        if(dateCalculator.o(year)) {
            monthWheel.D(0, false);
        }
    }

}
