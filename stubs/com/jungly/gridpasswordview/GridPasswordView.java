// Stand-in for GridPasswordView (com.jungly.gridpasswordview): a row of six boxes showing one dot for each
// digit of the password set into it; tells the listener each change and when all boxes are filled.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends LinearLayout {

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    private static final int PASSWORD_LENGTH = 6;

    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    private String password = "";
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) getResources().getDisplayMetrics().density, 0xFFCCCCCC);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            box.setTextColor(0xFF333333);
            box.setBackground(frame.getConstantState().newDrawable());
            addView(box, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            boxes[i] = box;
        }
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public String getPassWord() {
        return password;
    }

    /** Shows these digits (at most six) and reports the change; six digits also report the finished input. */
    public void setPassword(String password) {
        String value = password == null ? "" : password;
        if (value.length() > PASSWORD_LENGTH) {
            value = value.substring(0, PASSWORD_LENGTH);
        }
        this.password = value;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            boxes[i].setText(i < value.length() ? "●" : "");
        }
        if (listener != null) {
            listener.onTextChanged(value);
            if (value.length() == PASSWORD_LENGTH) {
                listener.onInputFinish(value);
            }
        }
    }

    public void clearPassword() {
        setPassword("");
    }
}
