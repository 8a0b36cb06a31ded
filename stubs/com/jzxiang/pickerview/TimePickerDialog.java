// Stand-in for jzxiang TimePickerDialog, on AndroidX fragments: a bottom dialog with a toolbar (cancel, title,
// sure) and the wheels that the type names (year, month, day, hour, minute); "sure" reports the picked moment
// to the OnDateSetListener.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.adapters.NumericWheelAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.jzxiang.pickerview.data.source.TimeRepository;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.wheel.WheelView;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private PickerConfig config = new PickerConfig();
    private TimeRepository repository;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private long currentMillseconds;

    private static TimePickerDialog newInstance(PickerConfig config) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.config = config;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buildView(context));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private View buildView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        FrameLayout toolbar = new FrameLayout(context);
        toolbar.setBackgroundColor(config.mThemeColor);
        TextView cancel = toolbarText(context, config.mCancelString, pad);
        cancel.setOnClickListener(v -> dismiss());
        toolbar.addView(cancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        TextView title = toolbarText(context, config.mTitleString, pad);
        toolbar.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView sure = toolbarText(context, config.mSureString, pad);
        sure.setOnClickListener(v -> sureClicked());
        toolbar.addView(sure, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearWheel = addWheel(wheels, context);
        monthWheel = addWheel(wheels, context);
        dayWheel = addWheel(wheels, context);
        hourWheel = addWheel(wheels, context);
        minuteWheel = addWheel(wheels, context);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        initWheels(context);
        return root;
    }

    private TextView toolbarText(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(config.mToolBarTVColor);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private WheelView addWheel(LinearLayout parent, Context context) {
        WheelView wheel = new WheelView(context);
        wheel.setConfig(config);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void initWheels(Context context) {
        repository = new TimeRepository(config);
        WheelCalendar now = repository.getDefaultCalendar();
        switch (config.mType) {
            case YEAR_MONTH_DAY:
                hourWheel.setVisibility(View.GONE);
                minuteWheel.setVisibility(View.GONE);
                break;
            case YEAR_MONTH:
                dayWheel.setVisibility(View.GONE);
                hourWheel.setVisibility(View.GONE);
                minuteWheel.setVisibility(View.GONE);
                break;
            case YEAR:
                monthWheel.setVisibility(View.GONE);
                dayWheel.setVisibility(View.GONE);
                hourWheel.setVisibility(View.GONE);
                minuteWheel.setVisibility(View.GONE);
                break;
            case HOURS_MINS:
                yearWheel.setVisibility(View.GONE);
                monthWheel.setVisibility(View.GONE);
                dayWheel.setVisibility(View.GONE);
                break;
            case MONTH_DAY_HOUR_MIN:
                yearWheel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        int minYear = repository.getMinYear();
        yearWheel.setViewAdapter(adapter(context, minYear, repository.getMaxYear(), config.mYear));
        yearWheel.setCurrentItem(now.year - minYear);
        updateMonths(context);
        monthWheel.setCurrentItem(now.month - repository.getMinMonth(getYear()));
        updateDays(context);
        dayWheel.setCurrentItem(now.day - repository.getMinDay(getYear(), getMonth()));
        updateHours(context);
        hourWheel.setCurrentItem(now.hour - repository.getMinHour(getYear(), getMonth(), getDay()));
        updateMinutes(context);
        minuteWheel.setCurrentItem(now.minute - repository.getMinMinute(getYear(), getMonth(), getDay(), getHour()));
        for (WheelView wheel : new WheelView[]{yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel}) {
            wheel.setCyclic(config.cyclic && wheel != yearWheel);
        }
        yearWheel.addChangingListener((w, o, n) -> updateMonths(context));
        monthWheel.addChangingListener((w, o, n) -> updateDays(context));
        dayWheel.addChangingListener((w, o, n) -> updateHours(context));
        hourWheel.addChangingListener((w, o, n) -> updateMinutes(context));
    }

    private NumericWheelAdapter adapter(Context context, int min, int max, String unit) {
        NumericWheelAdapter adapter = new NumericWheelAdapter(context, min, max, "%02d", unit);
        adapter.setConfig(config);
        return adapter;
    }

    private void updateMonths(Context context) {
        int year = getYear();
        monthWheel.setViewAdapter(adapter(context, repository.getMinMonth(year), repository.getMaxMonth(year), config.mMonth));
        updateDays(context);
    }

    private void updateDays(Context context) {
        int year = getYear();
        int month = getMonth();
        dayWheel.setViewAdapter(adapter(context, repository.getMinDay(year, month), repository.getMaxDay(year, month), config.mDay));
        updateHours(context);
    }

    private void updateHours(Context context) {
        int year = getYear();
        int month = getMonth();
        int day = getDay();
        hourWheel.setViewAdapter(adapter(context, repository.getMinHour(year, month, day),
                repository.getMaxHour(year, month, day), config.mHour));
        updateMinutes(context);
    }

    private void updateMinutes(Context context) {
        int year = getYear();
        int month = getMonth();
        int day = getDay();
        int hour = getHour();
        minuteWheel.setViewAdapter(adapter(context, repository.getMinMinute(year, month, day, hour),
                repository.getMaxMinute(year, month, day, hour), config.mMinute));
    }

    private int getYear() {
        return yearWheel.getCurrentItem() + repository.getMinYear();
    }

    private int getMonth() {
        return monthWheel.getCurrentItem() + repository.getMinMonth(getYear());
    }

    private int getDay() {
        return dayWheel.getCurrentItem() + repository.getMinDay(getYear(), getMonth());
    }

    private int getHour() {
        return hourWheel.getCurrentItem() + repository.getMinHour(getYear(), getMonth(), getDay());
    }

    private int getMinute() {
        return minuteWheel.getCurrentItem() + repository.getMinMinute(getYear(), getMonth(), getDay(), getHour());
    }

    /** The picked moment; wheels hidden by the type count as their first value. */
    public long getCurrentMillSeconds() {
        // Until sure is clicked this reads the wheels; the library instead returns the system's
        // current time while no moment has been picked.
        if (currentMillseconds != 0) {
            return currentMillseconds;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, getYear());
        calendar.set(Calendar.MONTH, getMonth() - 1);
        // Unlike here, the library reads hidden wheels as they stand, so a YEAR_MONTH pick there
        // keeps the default day, hour and minute instead of the 1st at 00:00.
        calendar.set(Calendar.DAY_OF_MONTH, dayWheel.getVisibility() == View.GONE ? 1 : getDay());
        calendar.set(Calendar.HOUR_OF_DAY, hourWheel.getVisibility() == View.GONE ? 0 : getHour());
        calendar.set(Calendar.MINUTE, minuteWheel.getVisibility() == View.GONE ? 0 : getMinute());
        return calendar.getTimeInMillis();
    }

    private void sureClicked() {
        currentMillseconds = getCurrentMillSeconds();
        if (config.mCallBack != null) {
            config.mCallBack.onDateSet(this, currentMillseconds);
        }
        dismiss();
    }

    public static class Builder {
        private final PickerConfig config = new PickerConfig();

        public Builder setType(Type type) {
            config.mType = type;
            return this;
        }

        public Builder setThemeColor(int color) {
            config.mThemeColor = color;
            return this;
        }

        public Builder setTitleStringId(String title) {
            config.mTitleString = title;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            config.mWheelTVNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            config.mWheelTVSelectorColor = color;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            config.mCallBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return newInstance(config);
        }
    }
}
