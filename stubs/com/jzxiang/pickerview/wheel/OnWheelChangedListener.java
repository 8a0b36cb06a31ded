// Stand-in for jzxiang TimePickerDialog: told when a wheel's current item changes.
package com.jzxiang.pickerview.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
