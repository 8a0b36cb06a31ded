// Stand-in for jzxiang TimePickerDialog: the items of a wheel, and who to tell when they change.
package com.jzxiang.pickerview.adapters;

import android.database.DataSetObserver;

public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItem(int index);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
