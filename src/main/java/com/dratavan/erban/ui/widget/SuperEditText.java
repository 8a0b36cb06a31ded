package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A labelled input: a title above an edit box. As a payment password input it takes digits
 * only and hides them.
 */
public class SuperEditText extends LinearLayout {

    private final TextView mTitle;
    private final EditText mEdit;

    public SuperEditText(Context context) {
        this(context, null);
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEdit = new EditText(context);
        mEdit.setSingleLine();
        mEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(mEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // the layout's android:hint is the field's hint
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        mEdit.setHint(a.getText(0));
        a.recycle();
    }

    public void setTitleHint(CharSequence title) {
        mTitle.setText(title);
    }

    public void setEditHint(CharSequence hint) {
        mEdit.setHint(hint);
    }

    public EditText getEditText() {
        return mEdit;
    }

    public String getText() {
        return mEdit.getText().toString();
    }

    /**
     * Makes the box a password box of digits.
     */
    public void initPayInput() {
        mEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    /**
     * true: a payment password (digits, hidden); false: plain text.
     */
    public void setPay(boolean pay) {
        if (pay) {
            initPayInput();
        } else {
            mEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }
}
