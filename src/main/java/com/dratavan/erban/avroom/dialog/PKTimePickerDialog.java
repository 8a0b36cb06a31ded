package com.dratavan.erban.avroom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jzxiang.pickerview.b.b_2;
import com.jzxiang.pickerview.b.c_2;
import com.jzxiang.pickerview.wheel.WheelView;
import com.orhanobut.logger.f;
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
    private c_2 minuteAdapter;
    private SecondsWheelAdapter secondAdapter;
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

    private void onMinuteChanged(WheelView wheel, int oldValue, int newValue) {
        minute = newValue;
        if(newValue == 0){
            secondAdapter.setValues(Collections.singletonList(30));
            secondWheel.D(0,false);
            second = 30;
        }else if(newValue == 30){
            secondAdapter.setValues(Collections.singletonList(0));
            secondWheel.D(0,false);
            second = 0;
        }else{
            secondAdapter.setValues(Arrays.asList(0,30));
            secondWheel.D(0,false);
            second = 0;
        }
    }

    private void onSecondChanged(WheelView wheel, int oldValue, int newValue) {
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


        com.jzxiang.pickerview.c.b_2 minuteWheelConfig = new com.jzxiang.pickerview.c.b_2();
        minuteWheelConfig.g = getContext().getResources().getColor(R.color.color_999999);
        minuteWheelConfig.h = getContext().getResources().getColor(R.color.black);
        minuteWheelConfig.i = 16;
        minuteWheelConfig.j = true;
        minuteWheelConfig.b = getContext().getResources().getColor(R.color.color_FFFFFF);
        minuteAdapter = new c_2(getContext(), 0, 30, "%02d", "分钟");
        minuteAdapter.j(minuteWheelConfig);

        minuteWheel.setConfig(minuteWheelConfig);
        minuteWheel.setViewAdapter(minuteAdapter);
        minuteWheel.D(minute, false);
        minuteWheel.setCyclic(minuteWheelConfig.j);

        minuteWheel.g(this::onMinuteChanged);

        com.jzxiang.pickerview.c.b_2 secondWheelConfig = new com.jzxiang.pickerview.c.b_2();
        secondWheelConfig.g = getContext().getResources().getColor(R.color.color_999999);
        secondWheelConfig.h = getContext().getResources().getColor(R.color.black);
        secondWheelConfig.i = 16;
        secondWheelConfig.j = false;
        secondWheelConfig.b = getContext().getResources().getColor(R.color.color_FFFFFF);

        secondAdapter = new SecondsWheelAdapter(getContext());
        secondAdapter.setValues(Collections.singletonList(30));
        secondAdapter.j(secondWheelConfig);

        secondWheel.setConfig(secondWheelConfig);
        secondWheel.setViewAdapter(secondAdapter);

        secondWheel.D(0, false);
        secondWheel.setCyclic(false);
        secondWheel.g(this::onSecondChanged);
    }


    private class SecondsWheelAdapter extends b_2 {

        List<Integer> values = new ArrayList<>();

        protected SecondsWheelAdapter(Context context) {
            super(context);
        }

        @Override
        public int b() {
            return values.size();
        }

        @Override
        protected CharSequence g(int index) {
            return String.format("%02d", values.get(index)) + "秒";
        }

        public void setValues(List<Integer> values) {
            this.values = values;
            d();
            e();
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
            f.e("当前选择时间 "+minute+"分钟"+second+"秒", 0);
            if (listener != null) {
                listener.onTimeSelected(60 * minute + second);
            }
        }
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(long time);//秒
    }
}
