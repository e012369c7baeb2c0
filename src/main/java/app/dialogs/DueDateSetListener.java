/*
 * Handles a date chosen for a LoanTrackerModule2 screen: shows it as month/day/year in the
 * tracker's date TextView and copies that text plus the separate day, month and year values into
 * the tracker's fields, without touching application state.
 */
package app.dialogs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;

import java.util.Objects;

public final class DueDateSetListener implements DatePickerDialog.OnDateSetListener
{
    public final LoanTrackerModule2 tracker;

    public DueDateSetListener(LoanTrackerModule2 tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month1, int day) {
        LoanTrackerModule2 tracker = this.tracker;
        LoanTrackerDatabase database = LoanTrackerModule2.database;
        Objects.requireNonNull(tracker);
        // Adds one to the zero-based month before concatenating, so month 11 shows as 12.
        String date = month1 + 1 + "/" + day + "/" + year;

        TextView textView = tracker.dateTextView;
        textView.setText(date);

        tracker.dateText = tracker.dateTextView.getText().toString();
        tracker.dayText = String.valueOf(day);
        tracker.monthText = String.valueOf(month1);
        // monthText keeps the picker's zero-based value.
        tracker.yearText = String.valueOf(year);
    }
}
