package com.dratavan.xchat_android_library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * iOS 风格的开关：点按切换，状态改变时通知监听者
 */
public class IOSSwitchView extends View {

    public interface OnSwitchStateChangeListener {
        void onStateSwitched(boolean isOn);
    }

    private static final int COLOR_OFF = 0xffe5e5e5;
    private static final int COLOR_STROKE = 0xffd8d8d8;
    private static final int COLOR_SELECTED = 0xff4cd864;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean isOn;
    private boolean noStrokeColor;
    private boolean mIsKeepRate;
    private OnSwitchStateChangeListener listener;

    public IOSSwitchView(Context context) {
        this(context, null);
    }

    public IOSSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IOSSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        setOn(on, true, true);
    }

    public void setOn(boolean on, boolean animate) {
        setOn(on, animate, true);
    }

    /**
     * @param notify 状态改变时是否通知监听者
     */
    public void setOn(boolean on, boolean animate, boolean notify) {
        if (isOn == on) return;
        isOn = on;
        invalidate();
        if (notify && listener != null) {
            listener.onStateSwitched(on);
        }
    }

    public void setNoStrokeColor(boolean noStrokeColor) {
        this.noStrokeColor = noStrokeColor;
        invalidate();
    }

    /** 保持宽高比 2:1 */
    public void setmIsKeepRate(boolean keepRate) {
        this.mIsKeepRate = keepRate;
        requestLayout();
    }

    public int getSelectedColor() {
        return COLOR_SELECTED;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mIsKeepRate) {
            int w = getMeasuredWidth();
            setMeasuredDimension(w, w / 2);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        setOn(!isOn, true, true);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) return;
        float r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isOn ? getSelectedColor() : COLOR_OFF);
        canvas.drawRoundRect(rect, r, r, paint);
        if (!noStrokeColor && !isOn) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(COLOR_STROKE);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        float cx = isOn ? w - r : r;
        canvas.drawCircle(cx, r, r - 3, paint);
    }
}
