/*
 * An edit text that can swap its cursor drawable and filter input, with all three settings read
 * from its styleable attributes. The constructor reads the attributes once. Each setter stores its
 * value and calls applyFilters, which rebuilds the filter array from both banBlank and maxLength.
 * So changing one setting keeps the other's filter.
 */
package com.dratavan.erban.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dratavan.erban.R;
import com.dratavan.erban.utils.BanBlankFilter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>  控制输入 </p>
 *
 */
public class LimitEditText extends AppCompatEditText {
    /**
     * When true, a BanBlankFilter is added to the filters. It is read from attribute index 1 and
     * defaults to false.
     */
    private boolean banBlank;
    /**
     * The limit in characters. It is -1 by default, and any value of 0 or less adds no length
     * filter.
     */
    private int maxLength;

    public LimitEditText(Context context, AttributeSet attrs) {
        // Delegates to the three-argument constructor, with editTextStyle as the default style
        // attribute.
        this(context, attrs, R.attr.editTextStyle);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LimitEditText);
        // 0: 是否使用自定义光标, 1: 是否禁止空白, 2: 最大长度
        if (typedArray.getBoolean(0, true)) {
            // The cursor is changed by writing TextView's private mCursorDrawableRes field. Any
            // reflection failure is printed and the default cursor stays.
            try {
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(this, R.drawable.shape_edit_cursor);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        banBlank = typedArray.getBoolean(1, false);
        maxLength = typedArray.getInteger(2, -1);

        // The filters are built while the TypedArray is still valid, since it must not be read
        // after recycle().
        applyFilters();
        typedArray.recycle();
    }

    private void applyFilters() {
        // The list is built from scratch on each call, so the setters replace the filters rather
        // than add to them. The blank filter runs before the length filter.
        List<InputFilter> filters = new ArrayList<>();
        if (banBlank) {
            filters.add(new BanBlankFilter());
        }

        if (maxLength > 0) {
            filters.add(new InputFilter.LengthFilter(maxLength));
        }

        // When no filter is wanted, setFilters is not called and the view keeps the array it
        // already has.
        if (filters.size() > 0) {
            InputFilter[] filterArray = filters.toArray(new InputFilter[filters.size()]);
            setFilters(filterArray);
        }
    }

    public void setBanBlank(boolean banBlank) {
        this.banBlank = banBlank;
        applyFilters();
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        applyFilters();
    }

    //设置文字后将光标移到末尾
    public void setTextAutoCursor(CharSequence text){
        setText(text);
        // The length is read back from getText() after the filters have run. For example, a
        // 20-character text with maxLength 10 puts the cursor at 10.
        setSelection(getText().toString().length());
    }
}
