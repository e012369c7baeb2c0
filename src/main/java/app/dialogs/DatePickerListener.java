/*
 * Handles a date chosen in a DatePickerDialog for a LoanTrackerModule5 screen: writes the date as
 * month/day/year into its date TextView, copies that text and the separate day, month and year
 * values into the tracker's fields, and marks the application's LoanTracker as having a picked
 * date.
 */
package app.dialogs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alrovio.loancalculator.LoanTracker;
import com.alrovio.loancalculator.tracker.LoanTrackerModule5;

import java.util.Objects;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener
{
    public final LoanTrackerModule5 tracker;

    public DatePickerListener(LoanTrackerModule5 tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month1, int day) {
        LoanTrackerModule5 tracker = this.tracker;
        int count = LoanTrackerModule5.DEFAULT_VALUE;
        Objects.requireNonNull(tracker);
        // Integer addition runs before concatenation, so a picker month of 0 with day 5 gives text
        // starting "1/5/".
        String date = month1 + 1 + "/" + day + "/" + year;

        TextView textView = tracker.dateTextView;
        textView.setText(date);

        // dateText is read back from the view, so it equals the text set just above.
        tracker.dateText = tracker.dateTextView.getText().toString();
        tracker.dayText = String.valueOf(day);
        // Stores the picker's zero-based month, unlike the one-based month in the displayed text.
        tracker.monthText = String.valueOf(month1);
        tracker.yearText = String.valueOf(year);

        // Assumes the application context is a LoanTracker; any other type throws
        // ClassCastException.
        LoanTracker loanTracker = (LoanTracker) tracker.getApplicationContext();
        loanTracker.datePicked = true;
    }
}
