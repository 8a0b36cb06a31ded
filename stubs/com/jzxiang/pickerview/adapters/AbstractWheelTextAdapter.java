// Stand-in for jzxiang TimePickerDialog: a wheel adapter whose items are texts; tells the wheels showing it
// when its items change.
package com.jzxiang.pickerview.adapters;

import android.content.Context;
import android.database.DataSetObserver;

import com.jzxiang.pickerview.config.PickerConfig;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    private final List<DataSetObserver> observers = new ArrayList<>();

    /**
     * The context is ignored here, whereas the library's adapter keeps it to build the text views
     * it hands to the wheels.
     */
    protected AbstractWheelTextAdapter(Context context) {
    }

    public void setConfig(PickerConfig config) {
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public CharSequence getItem(int index) {
        // This stub returns the item's text, or null for an index outside 0 to count-1, where the
        // library's adapter returns a view showing that text.
        return index >= 0 && index < getItemsCount() ? getItemText(index) : null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    protected void notifyDataChangedEvent() {
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }

    protected void notifyDataInvalidatedEvent() {
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onInvalidated();
        }
    }
}
