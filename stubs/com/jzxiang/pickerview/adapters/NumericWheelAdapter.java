// Stand-in for jzxiang TimePickerDialog: the numbers min..max as wheel items, formatted and followed by a unit.
package com.jzxiang.pickerview.adapters;

import android.content.Context;

public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;
    private final String unit;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format, String unit) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        this.unit = unit;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    protected CharSequence getItemText(int index) {
        // An index outside 0..count-1 still gives a number here, while the library's adapter
        // returns null for it.
        int value = minValue + index;
        String text = format != null ? String.format(format, value) : Integer.toString(value);
        return unit == null ? text : text + unit;
    }
}
