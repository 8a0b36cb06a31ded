// Stand-in for the datetimepicker library's time dialog, on AndroidX fragments. The code only implements its
// listener; nothing opens this dialog.
package com.sleepbot.datetimepicker.time;

import androidx.fragment.app.DialogFragment;

public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }
}
