/*
 * Shows a bottom-docked DialogFragment for picking a date and time, configured through
 * TimePickerBuilder. newInstance keeps the settings both in fields and in the fragment arguments,
 * and onCreate rebuilds them from the arguments when the fields were lost. onCreateDialog builds
 * the view around a TimePickerController. An optional strip shows the Monday-to-Sunday week of the
 * initial time, and it updates whenever a wheel changes. Confirming turns the five wheel values
 * into epoch millis and passes them, with the week's first and last days, to the listener.
 */
package com.dratavan.erban.module_hall.hall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

import java.util.Calendar;

/**
 * description :时间选择对话框
 */
public class TimePickerDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Shared by reference with the controller. createContentView may change its type to YEAR_MONTH
     * before the controller reads it.
     */
    com.jzxiang.pickerview.config.PickerConfig config;
    private long initialTime;
    private TimePickerController pickerController;
    private DateSelectListener onTimeSetListener;
    private long selectedTime;
    /**
     * Both strings are formatted as yyyy-MM-dd and passed on submit. They are computed in
     * createContentView even when the week strip is hidden, so submit always has values once the
     * view exists.
     */
    private String firstDay;
    private String lastDay;
    private boolean yearMonthOnly;
    private boolean showWeekGroup;
    RelativeLayout weekGroup;
    TextView firstDayView;
    TextView lastDayView;
    private void setParams(com.jzxiang.pickerview.config.PickerConfig config, long initialTime, boolean showWeekGroup, boolean yearMonthOnly) {
        this.config = config;
        this.initialTime = initialTime;
        this.showWeekGroup = showWeekGroup;
        this.yearMonthOnly = yearMonthOnly;
    }
    /**
     * Only the type, title, the two colour fields, the selector field, the initial time and the
     * two flags are saved here. Cancel and confirm texts are not saved, so a recreated dialog
     * takes those from a fresh PickerConfig.
     */
    private static TimePickerDialog newInstance(com.jzxiang.pickerview.config.PickerConfig config, long initialTime, boolean showWeekGroup, boolean yearMonthOnly) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.setParams(config, initialTime, showWeekGroup, yearMonthOnly);
        // What the builder set, kept in the arguments so that a dialog recreated after a rotation
        // or a restored process builds the same config again in onCreate.
        Bundle args = new Bundle();
        args.putSerializable("type", config.mType);
        args.putString("title", config.mTitleString);
        args.putInt("textColor", config.mThemeColor);
        args.putInt("itemTextColor", config.mWheelTVNormalColor);
        args.putInt("itemTextSize", config.mWheelTVSelectorColor);
        args.putLong("initialTime", initialTime);
        args.putBoolean("showWeekGroup", showWeekGroup);
        args.putBoolean("yearMonthOnly", yearMonthOnly);
        dialog.setArguments(args);
        return dialog;
    }
    /**
     * 更新周范围（周一到周日）
     * @param selectedCalendar 选中的日期
     */
    private void updateWeekRange(Calendar selectedCalendar) {
        // DAY_OF_WEEK counts Sunday as 1, Monday as 2 and Saturday as 7. Wednesday (4) steps back
        // 4 - 2 = 2 days to Monday, while Sunday steps back 7 - 1 = 6 days to the Monday before.
        // The time of day is kept, and the last day is the start plus 6 days.
        int dayOfWeek = selectedCalendar.get(Calendar.DAY_OF_WEEK);
        long weekstartTime;
        if (dayOfWeek == Calendar.SUNDAY) {
            weekstartTime = selectedCalendar.getTimeInMillis() - (7 - dayOfWeek) * 60 * 60 * 24 *  1000L;
        }else {
            weekstartTime = selectedCalendar.getTimeInMillis() - (dayOfWeek - 2) * 60 * 60 * 24 * 1000L;
        }
        firstDay = TimeFormatUtils.formatTime(weekstartTime, "yyyy-MM-dd");
        firstDayView.setText(firstDay);
        lastDay = TimeFormatUtils.formatTime(weekstartTime + (60 * 60 * 24 * 1000L * 6), "yyyy-MM-dd");
        lastDayView.setText(lastDay);
    }
    /**
     * 同步日历的时间
     * @param calendar 要同步的日历
     */
    private void syncCalendarWithPicker(Calendar calendar) {
        // Copies only the picked year, month and day into the calendar. The time of day that
        // calendar had when created stays, and then the week range is recomputed.
        int pickedYear = pickerController.getYear();
        int pickedMonth = pickerController.getMonth();
        int pickedDay = pickerController.getDay();
        calendar.set(Calendar.YEAR, pickedYear);
        //注意减1
        calendar.set(Calendar.MONTH, pickedMonth - 1);
        calendar.set(Calendar.DAY_OF_MONTH, pickedDay);
        updateWeekRange(calendar);
    }
    @SuppressWarnings("ConstantConditions")
    View createContentView(){
        // Needs config and the flags to be set already, which setParams does in newInstance or in
        // onCreate.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_time_picker, null);
        Context context = contentView.getContext();

        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvCancel.setTextColor(context.getResources().getColor(R.color.color_999999));

        TextView tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        tvSure.setTextColor(context.getResources().getColor(R.color.appColor));

        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);

        View toolbar = contentView.findViewById(R.id.toolbar);
        weekGroup = contentView.findViewById(R.id.rl_week_group);
        firstDayView = contentView.findViewById(R.id.tv_week_first_day);
        lastDayView = contentView.findViewById(R.id.tv_week_last_day);
        //是否展示周时间
        if (showWeekGroup) {
            weekGroup.setVisibility(View.VISIBLE);
        }else {
            weekGroup.setVisibility(View.GONE);
        }
        tvTitle.setText(config.mTitleString);
        tvCancel.setText(config.mCancelString);
        tvSure.setText(config.mSureString);
        //是否只有年月选择
        if (yearMonthOnly) {
            config.mType = Type.YEAR_MONTH;
        }
        toolbar.setBackgroundColor(context.getResources().getColor(R.color.white));
        pickerController = new TimePickerController(contentView, config);
        //默认更新周范围
        Calendar calendar = Calendar.getInstance();
        // A missing or non-positive initial time falls back to now, so the first week range always
        // has a valid date.
        if (initialTime <= 0) {
            initialTime = System.currentTimeMillis();
        }
        calendar.setTimeInMillis(initialTime);
        updateWeekRange(calendar);
        // One calendar is reused for every change. Each change overwrites its year, month and day,
        // so the week range follows the wheels from that point on.
        Calendar finalCalendar = Calendar.getInstance();
        pickerController.setOnChangeListener(new TimePickerController.OnChangeListener() {
            @Override
            public void onChange() {
                syncCalendarWithPicker(finalCalendar);
            }
        });
        return contentView;
    }

    public void setOnTimeSetListener(DateSelectListener listener){
        onTimeSetListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            submit();
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null config means the fields set by newInstance did not survive. Arguments set in
        // newInstance are always present, so requireArguments does not fail for dialogs made
        // through the builder.
        if (config == null) {
            // Recreated by the fragment manager: the config comes back from the arguments, and the
            // listener is the host, as both hosts set themselves.
            Bundle args = requireArguments();
            TimePickerBuilder builder = new TimePickerBuilder()
                    .setType((Type) args.getSerializable("type"))
                    .setTitle(args.getString("title"))
                    .setTextColor(args.getInt("textColor"))
                    .setItemTextColor(args.getInt("itemTextColor"))
                    .setItemTextSize(args.getInt("itemTextSize"))
                    .setInitialTime(args.getLong("initialTime"));
            setParams(builder.config, args.getLong("initialTime"), args.getBoolean("showWeekGroup"), args.getBoolean("yearMonthOnly"));
            // When the host activity does not implement the listener, it stays null after
            // recreation, and submit then just closes the dialog.
            if (getActivity() instanceof DateSelectListener) {
                onTimeSetListener = (DateSelectListener) getActivity();
            }
        }
        // Sets the host activity's window so the soft keyboard stays hidden while the picker is in
        // use.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog can be dismissed by back or by tapping outside, in addition to the cancel
        // button.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createContentView());
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizing is applied on every resume: full width, content height, docked at the bottom of
        // the screen.
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * clear() first zeroes seconds and milliseconds, so the result is exact to the minute. For
     * example, 2024, month 3, day 5, 14:30 gives 2024-03-05 14:30:00.000 local time. The week
     * strings passed along are whatever the last range update computed.
     */
    void submit() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, pickerController.getYear());
        calendar.set(Calendar.MONTH, pickerController.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, pickerController.getDay());
        calendar.set(Calendar.HOUR_OF_DAY, pickerController.getHour());
        calendar.set(Calendar.MINUTE, pickerController.getMinute());
        selectedTime = calendar.getTimeInMillis();
        if (onTimeSetListener != null) {
            onTimeSetListener.onTimeSet(calendar.getTimeInMillis(),firstDay,lastDay);
        }
        dismiss();
    }

    /**
     * Receives epoch millis of the picked moment and the yyyy-MM-dd first and last days of the
     * week range.
     */
    public interface DateSelectListener {
        void onTimeSet(long millSeconds,String firstDay,String lastDay);
    }
    /**
     * build hands this builder's config object itself to the dialog, so dialogs built twice from
     * one builder share and can change the same config.
     */
    public static class TimePickerBuilder {
        com.jzxiang.pickerview.config.PickerConfig config = new com.jzxiang.pickerview.config.PickerConfig();
        long initialTime;
        boolean showWeekGroup;
        boolean yearMonthOnly;
        public TimePickerDialog build(){
            return TimePickerDialog.newInstance(config, initialTime, showWeekGroup, yearMonthOnly);
        }
        /**
         * Also builds the picker's current calendar from the same time, so the wheels open at that
         * moment rather than only the week strip.
         */
        public TimePickerBuilder setInitialTime(long initialTime){
            this.initialTime = initialTime;
            config.mCurrentCalendar = new com.jzxiang.pickerview.data.WheelCalendar(initialTime);
            return this;
        }
        public TimePickerBuilder setYearMonthOnly(boolean yearMonthOnly){
            this.yearMonthOnly = yearMonthOnly;
            return this;
        }
        public TimePickerBuilder setTextColor(int textColor){
            config.mThemeColor = textColor;
            return this;
        }
        public TimePickerBuilder setTitle(String title){
            config.mTitleString = title;
            return this;
        }
        public TimePickerBuilder setType(Type type){
            config.mType = type;
            return this;
        }
        public TimePickerBuilder setItemTextColor(int textColor){
            config.mWheelTVNormalColor = textColor;
            return this;
        }
        /**
         * Stores the value in mWheelTVSelectorColor, the same field newInstance saves under
         * itemTextSize and onCreate restores from it.
         */
        public TimePickerBuilder setItemTextSize(int textSize){
            config.mWheelTVSelectorColor = textSize;
            return this;
        }
        public TimePickerBuilder setShowWeekGroup(boolean showWeekGroup){
            this.showWeekGroup = showWeekGroup;
            return this;
        }
    }
}
