package app.clicks;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;

import androidx.appcompat.app.AppCompatActivity;
import app.dialogs.DueDateSetListener;

import java.util.Calendar;
import java.util.Objects;

/**
 * Click handler shared by several screens; kind picks the action and the host type to cast to.
 */
public final class DatePickerClickListener implements View.OnClickListener {
    // Selects which screen's action this listener performs
    public final int kind;
    public final Object host;

    public DatePickerClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity host1camLoan2 = (MainActivity) this.host;
                int start2camLoan2 = MainActivity.REQUEST_NONE;
                Objects.requireNonNull(host1camLoan2);
                // Kind 0 opens the card screen from the main screen.
                host1camLoan2.startActivity(new Intent(host1camLoan2, CardModule1.class));
                break;
            default:
                LoanTrackerModule2 host1loan5camLoan2 = (LoanTrackerModule2) this.host;
                LoanTrackerDatabase loanTrackerDatabase5camLoan2 = LoanTrackerModule2.database;
                Objects.requireNonNull(host1loan5camLoan2);
                // Open the picker on today's date
                Calendar calendar5camLoan2 = Calendar.getInstance();
                int year5camLoan2 = calendar5camLoan2.get(Calendar.YEAR);
                int month5camLoan2 = calendar5camLoan2.get(Calendar.MONTH);
                int date5camLoan2 = calendar5camLoan2.get(Calendar.DATE);
                // The picked date is handled by DueDateSetListener bound to this tracker screen.
                DatePickerDialog datePickerDialog5camLoan2 = new DatePickerDialog(host1loan5camLoan2, new DueDateSetListener(host1loan5camLoan2), year5camLoan2, month5camLoan2, date5camLoan2);
                datePickerDialog5camLoan2.show();
                break;
        }
    }
}
