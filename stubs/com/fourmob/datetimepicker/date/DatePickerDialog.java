// Stand-in for the datetimepicker library's date dialog, on AndroidX fragments: shows the platform date picker
// within the year range and reports the picked date (month 0-based) to the OnDateSetListener.
package com.fourmob.datetimepicker.date;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day);
    }

    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;
    private int minYear = 1900;
    private int maxYear = 2100;

    /**
     * vibrate is ignored in this stub; the library's dialog vibrates on taps when it is true.
     */
    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day,
                                               boolean vibrate) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        return dialog;
    }

    public void setYearRange(int minYear, int maxYear) {
        if (maxYear < minYear) {
            throw new IllegalArgumentException("Year end must be larger than year start");
        }
        this.minYear = minYear;
        this.maxYear = maxYear;
    }

    /**
     * Empty here; the library's dialog closes on one tap of a day when this is set.
     */
    public void setCloseOnSingleTapDay(boolean closeOnSingleTapDay) {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(requireContext(),
                (DatePicker view, int y, int m, int d) -> {
                    year = y;
                    month = m;
                    day = d;
                    if (listener != null) {
                        listener.onDateSet(DatePickerDialog.this, y, m, d);
                    }
                }, year, month, day);
        Calendar min = Calendar.getInstance();
        min.clear();
        min.set(minYear, Calendar.JANUARY, 1);
        Calendar max = Calendar.getInstance();
        max.clear();
        max.set(maxYear, Calendar.DECEMBER, 31);
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        return dialog;
    }
}
