/*
 * Bottom-anchored dialog that picks a PK duration on two wheels, minutes 0–30 and seconds in
 * 30-second steps, and reports the total in seconds. The minute wheel's listener rewrites the
 * seconds wheel's values, so only durations from 0:30 to 30:00 in half-minute steps can be chosen.
 * The seconds wheel's listener maps its index back to a value. The minute and second fields mirror
 * the wheels and are combined on OK. Both listeners use the adapters created in onCreate.
 */
package com.dratavan.erban.avroom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jzxiang.pickerview.adapters.AbstractWheelTextAdapter;
import com.jzxiang.pickerview.adapters.NumericWheelAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.wheel.WheelView;
import com.orhanobut.logger.Logger;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PKTimePickerDialog extends BaseDialog implements View.OnClickListener {
    private TextView cancelButton;
    private TextView okButton;
    private WheelView minuteWheel;
    private WheelView secondWheel;

    private OnTimeSelectedListener listener;

    Context context;
    private NumericWheelAdapter minuteAdapter;
    private SecondsWheelAdapter secondAdapter;
    /**
     * These defaults match the wheels' starting state set in onCreate: minute index 0 and the
     * single seconds value 30, which is 30 seconds.
     */
    private int minute = 0;
    private int second = 30;

    public PKTimePickerDialog(Context context) {
        super(context, R.style.bottom_dialog);
        this.context = context;
        // 设置宽度为屏宽、靠近屏幕底部。
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
        }
    }

    /**
     * The minute adapter starts at 0, so the wheel index newValue equals the minute count. Minute
     * 0 allows only 30 s, so the duration is never zero. Minute 30 allows only 0 s, so the
     * duration never goes past 30:00. Other minutes allow 0 or 30. The seconds wheel is reset to
     * its first entry and second is set to match, because the old index may not exist in the new
     * list.
     */
    private void onMinuteChanged(WheelView wheel, int oldValue, int newValue) {
        minute = newValue;
        if(newValue == 0){
            secondAdapter.setValues(Collections.singletonList(30));
            secondWheel.setCurrentItem(0,false);
            second = 30;
        }else if(newValue == 30){
            secondAdapter.setValues(Collections.singletonList(0));
            secondWheel.setCurrentItem(0,false);
            second = 0;
        }else{
            secondAdapter.setValues(Arrays.asList(0,30));
            secondWheel.setCurrentItem(0,false);
            second = 0;
        }
    }

    private void onSecondChanged(WheelView wheel, int oldValue, int newValue) {
        // Turns the wheel index into the actual seconds; with values [0, 30], index 1 gives 30.
        second = secondAdapter.values.get(newValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_pk_pick_time);
        cancelButton = findViewById(R.id.tv_cancel);
        okButton = findViewById(R.id.tv_ok);
        minuteWheel = findViewById(R.id.wv_minute);
        secondWheel = findViewById(R.id.wv_second);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);


        PickerConfig minuteWheelConfig = new PickerConfig();
        minuteWheelConfig.mWheelTVNormalColor = getContext().getResources().getColor(R.color.color_999999);
        minuteWheelConfig.mWheelTVSelectorColor = getContext().getResources().getColor(R.color.black);
        minuteWheelConfig.mWheelTVSize = 16;
        // The minute wheel wraps around, so scrolling past 30 comes back to 0.
        minuteWheelConfig.cyclic = true;
        minuteWheelConfig.mThemeColor = getContext().getResources().getColor(R.color.color_FFFFFF);
        minuteAdapter = new NumericWheelAdapter(getContext(), 0, 30, "%02d", "分钟");
        minuteAdapter.setConfig(minuteWheelConfig);

        minuteWheel.setConfig(minuteWheelConfig);
        minuteWheel.setViewAdapter(minuteAdapter);
        minuteWheel.setCurrentItem(minute, false);
        minuteWheel.setCyclic(minuteWheelConfig.cyclic);

        minuteWheel.addChangingListener(this::onMinuteChanged);

        PickerConfig secondWheelConfig = new PickerConfig();
        secondWheelConfig.mWheelTVNormalColor = getContext().getResources().getColor(R.color.color_999999);
        secondWheelConfig.mWheelTVSelectorColor = getContext().getResources().getColor(R.color.black);
        secondWheelConfig.mWheelTVSize = 16;
        // The seconds wheel holds only one or two entries, so it does not wrap.
        secondWheelConfig.cyclic = false;
        secondWheelConfig.mThemeColor = getContext().getResources().getColor(R.color.color_FFFFFF);

        secondAdapter = new SecondsWheelAdapter(getContext());
        secondAdapter.setValues(Collections.singletonList(30));
        secondAdapter.setConfig(secondWheelConfig);

        secondWheel.setConfig(secondWheelConfig);
        secondWheel.setViewAdapter(secondAdapter);

        secondWheel.setCurrentItem(0, false);
        secondWheel.setCyclic(false);
        secondWheel.addChangingListener(this::onSecondChanged);
    }


    private class SecondsWheelAdapter extends AbstractWheelTextAdapter {

        /**
         * Replaced whole by setValues and only read afterwards; the lists passed in come from
         * singletonList and Arrays.asList and are fixed-size.
         */
        List<Integer> values = new ArrayList<>();

        protected SecondsWheelAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemsCount() {
            return values.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return String.format("%02d", values.get(index)) + "秒";
        }

        public void setValues(List<Integer> values) {
            this.values = values;
            // Tells the attached wheel that the list changed, so it reads the item count and texts
            // again.
            notifyDataChangedEvent();
            notifyDataInvalidatedEvent();
        }
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == cancelButton.getId()) {
            this.dismiss();
        } else if (id == okButton.getId()) {
            this.dismiss();
            Logger.e("当前选择时间 "+minute+"分钟"+second+"秒", 0);
            if (listener != null) {
                // Total in seconds; for example, 5 minutes and 30 seconds gives 60 * 5 + 30 = 330.
                listener.onTimeSelected(60 * minute + second);
            }
        }
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(long time);//秒
    }
}
