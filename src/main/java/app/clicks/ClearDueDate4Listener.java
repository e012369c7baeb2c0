package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.personal.PersonalModule2;
import com.alrovio.loancalculator.personal.PersonalModule3;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Objects;

/**
 * Click handler shared by several screens; kind picks the action and the host type to cast to.
 */
public final class ClearDueDate4Listener implements View.OnClickListener {
    // Selects which screen's action this listener performs
    public final int kind;
    public final Object host;

    public ClearDueDate4Listener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 opens the mortgage payment screen from the main screen.
                MainActivity host1camLoan2 = (MainActivity) this.host;
                int start2camLoan2 = MainActivity.REQUEST_NONE;
                Objects.requireNonNull(host1camLoan2);
                host1camLoan2.startActivity(new Intent(host1camLoan2, MortgagePaymentModule1.class));
                break;
            case 1:
                // Kind 1 forwards amount, term and rate to the next personal-loan screen as intent
                // extras.
                PersonalModule2 host1personal6camLoan2 = (PersonalModule2) this.host;
                int zero6camLoan2 = PersonalModule2.ZERO;
                Objects.requireNonNull(host1personal6camLoan2);
                Intent intent6camLoan2 = new Intent(host1personal6camLoan2, PersonalModule3.class);
                Bundle bundle6camLoan2 = new Bundle();
                // Values go in unparsed as strings; the receiving screen must read the same keys.
                bundle6camLoan2.putString("com.alrovio.loancalculator.mLoan_Amount", host1personal6camLoan2.str_loan);
                bundle6camLoan2.putString("com.alrovio.loancalculator.mLoan_Term", host1personal6camLoan2.str_term);
                bundle6camLoan2.putString("com.alrovio.loancalculator.mLoan_Rate", host1personal6camLoan2.str_rate);
                intent6camLoan2.putExtras(bundle6camLoan2);
                host1personal6camLoan2.startActivity(intent6camLoan2);
                break;
            default:
                // Any other kind deletes the loan shown in the fourth due-date slot.
                LoanTrackerModule1 host1camLoan3 = (LoanTrackerModule1) this.host;
                LoanTrackerDatabase loanTrackerDatabase3 = LoanTrackerModule1.database;
                Context context = host1camLoan3.getApplicationContext();
                SharedPreferences sharedPreference = context.getSharedPreferences("DueDate4", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreference.edit();
                // "0" marks the DueDate4 slot as cleared before the loan is removed.
                editor.putString("DueDate4", "0");
                editor.apply();
                // Throws NumberFormatException if loanId is empty or not an integer, after
                // the preference is already reset.
                int id = Integer.parseInt(host1camLoan3.loanId);
                LoanEntry loanEntry = new LoanEntry();
                loanEntry.uid = id;
                // Only uid is set, since deleteLoan matches the row by uid.
                LoanTrackerModule1.database.loanDao().deleteLoan(loanEntry);
                // Remove every amortization row that belongs to the deleted loan
                List<AmortizationEntry> amortizationEntries = LoanTrackerModule1.database.loanDao().getAmortizationByLoan(id);
                // Each amortization row is deleted by uid through a new object; an empty list
                // deletes nothing.
                for (AmortizationEntry amortizationEntry : amortizationEntries) {
                    int id2 = amortizationEntry.uid;
                    AmortizationEntry amortizationEntry1 = new AmortizationEntry();
                    amortizationEntry1.uid = id2;
                    LoanTrackerModule1.database.loanDao().deleteAmortization(amortizationEntry1);
                }
                Toast.makeText(host1camLoan3.getApplicationContext(), "Data Deleted Successfully", Toast.LENGTH_LONG).show();
                host1camLoan3.headerText.setText(" ");
                host1camLoan3.loanNameText.setText("");
                // Texts are cleared before refresh so the removed loan does not reappear.
                host1camLoan3.refresh();
                break;
        }
    }
}
