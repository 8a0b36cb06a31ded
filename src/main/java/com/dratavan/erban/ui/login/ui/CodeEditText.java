/*
 * An EditText whose length limit comes from android:maxLength in the layout. The constructor reads
 * that limit, forces numeric input and installs a matching LengthFilter. onTextChanged then calls
 * the listener when typing or pasting brings the text to exactly that length.
 */
package com.dratavan.erban.ui.login.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入框：只收数字，长度由 android:maxLength 定（缺省 6 位），输满时回调 OnTextFinishListener。
 */
public class CodeEditText extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final int codeLength;
    private OnTextFinishListener onTextFinishListener;

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute is read as a plain int from the android namespace. With no attribute set,
        // or when built from code with null attrs, the length is 6.
        codeLength = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces every existing filter, so this LengthFilter becomes the only limit
        // on the text.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only growth that lands on the full length triggers the listener. With a length of 6,
        // typing the sixth digit or pasting "123456" into an empty box fires it, while deleting
        // from 6 digits to 5 does not.
        if (lengthAfter > lengthBefore && text.length() == codeLength && onTextFinishListener != null) {
            onTextFinishListener.onTextFinish(text, text.length());
        }
    }

    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int length);
    }
}
