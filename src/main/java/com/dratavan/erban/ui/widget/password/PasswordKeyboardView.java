/*
 * Builds a fixed number pad in code: one horizontal row per entry of KEYS, each key an equal-width
 * TextView. Presses go to a single listener as insert or delete calls.
 */
package com.dratavan.erban.ui.widget.password;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number pad for payment passwords: keys 1-9, 0 and delete; each press is told to the listener.
 */
public class PasswordKeyboardView extends LinearLayout {

    private static final String DELETE = "删除";
    /**
     * Four rows of three; the blank bottom-left key is a spacer.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}
    };

    private IOnKeyboardListener mListener;

    public PasswordKeyboardView(Context context) {
        this(context, null);
    }

    public PasswordKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Every key is 50dp tall, converted with the display metrics.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            for (String key : row) {
                TextView button = new TextView(context);
                button.setText(key);
                button.setGravity(Gravity.CENTER);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                // The blank key gets no click listener, so tapping it does nothing.
                if (!key.isEmpty()) {
                    button.setOnClickListener(v -> press(key));
                }
                // Zero width with weight 1 splits each row into three equal columns.
                line.addView(button, new LayoutParams(0, height, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void press(String key) {
        // Presses before a listener is set are dropped.
        if (mListener == null) {
            return;
        }
        // Delete is recognised by its label text; every other key sends its digit.
        if (DELETE.equals(key)) {
            mListener.onDeleteKeyEvent();
        } else {
            mListener.onInsertKeyEvent(key);
        }
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        mListener = listener;
    }

    public interface IOnKeyboardListener {
        void onInsertKeyEvent(String item);

        void onDeleteKeyEvent();
    }
}
