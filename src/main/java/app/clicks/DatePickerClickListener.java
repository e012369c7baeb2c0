/*
 * Opens the card screen from the main screen when kind is 0, and for any other kind shows a date
 * picker on the tracker add-loan screen. The picked date goes to a DueDateSetListener built around
 * the same host, so this class only chooses where the picker starts.
 */
package app.clicks;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;

import androidx.appcompat.app.AppCompatActivity;
import app.dialogs.DueDateSetListener;

import java.util.Calendar;
import java.util.Objects;

public final class DatePickerClickListener implements View.OnClickListener {
    // Selects which screen's action this listener performs
    public final int kind;
    /**
     * Cast to MainActivity or LoanTrackerModule2 according to kind.
     */
    public final Object host;

    public DatePickerClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.host;
                Objects.requireNonNull(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, CardModule1.class));
                break;
            default:
                LoanTrackerModule2 loanTrackerModule2 = (LoanTrackerModule2) this.host;
                Objects.requireNonNull(loanTrackerModule2);
                // Open the picker on today's date
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects, so it
                // is passed through unchanged; March, for example, is 2.
                int month = calendar.get(Calendar.MONTH);
                int date = calendar.get(Calendar.DATE);
                // The picker starts on today's date, and the listener receives the same host so it
                // can act on that screen.
                DatePickerDialog datePickerDialog = new DatePickerDialog(loanTrackerModule2, new DueDateSetListener(loanTrackerModule2), year, month, date);
                datePickerDialog.show();
                break;
        }
    }
}
