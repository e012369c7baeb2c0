/*
 * Handles three buttons chosen by kind: 0 opens the mortgage payment screen from the main screen,
 * 1 passes the personal loan's amount, term and rate strings from the second personal screen to
 * the third in a Bundle, and any other value deletes the loan shown on the first tracker screen.
 * The delete path follows the same steps as the one in ClearDueDate3Listener, except that the
 * preference it resets is DueDate4. It writes "0" there, deletes the loan row by uid and deletes
 * each amortization row for that uid. It then clears the header and name texts and refreshes the
 * host.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.personal.PersonalModule2;
import com.alrovio.loancalculator.personal.PersonalModule3;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Objects;

public final class ClearDueDate4Listener implements View.OnClickListener {
    // Selects which screen's action this listener performs
    public final int kind;
    /**
     * Cast in onClick to MainActivity, PersonalModule2 or LoanTrackerModule1 according to kind; a
     * mismatched host throws ClassCastException on click.
     */
    public final Object host;

    public ClearDueDate4Listener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.host;
                Objects.requireNonNull(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, MortgagePaymentModule1.class));
                break;
            case 1:
                PersonalModule2 personalModule2 = (PersonalModule2) this.host;
                Objects.requireNonNull(personalModule2);
                Intent intent = new Intent(personalModule2, PersonalModule3.class);
                Bundle bundle = new Bundle();
                // The strings are copied from the host's fields as they stand, under the same
                // three keys the mortgage forwarding path uses.
                bundle.putString("com.alrovio.loancalculator.mLoan_Amount", personalModule2.str_loan);
                bundle.putString("com.alrovio.loancalculator.mLoan_Term", personalModule2.str_term);
                bundle.putString("com.alrovio.loancalculator.mLoan_Rate", personalModule2.str_rate);
                intent.putExtras(bundle);
                personalModule2.startActivity(intent);
                break;
            default:
                LoanTrackerModule1 loanTrackerModule1 = (LoanTrackerModule1) this.host;
                Context context = loanTrackerModule1.getApplicationContext();
                SharedPreferences sharedPreference = context.getSharedPreferences("DueDate4", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreference.edit();
                // The DueDate4 key in the file of the same name is set to "0" before the rows are
                // removed.
                editor.putString("DueDate4", "0");
                editor.apply();
                // A non-numeric loanId throws NumberFormatException here, after the preference
                // write but before any row is deleted.
                int id = Integer.parseInt(loanTrackerModule1.loanId);
                // The entry carries only the uid, which is all the delete call is given to
                // identify the loan.
                LoanEntry loanEntry = new LoanEntry();
                loanEntry.uid = id;
                LoanTrackerModule1.database.loanDao().deleteLoan(loanEntry);
                // Remove every amortization row that belongs to the deleted loan
                List<AmortizationEntry> amortizationEntries = LoanTrackerModule1.database.loanDao().getAmortizationByLoan(id);
                // Each matching amortization row is removed through its own uid-only entry; an
                // empty list leaves the loop without work.
                for (AmortizationEntry amortizationEntry : amortizationEntries) {
                    int id2 = amortizationEntry.uid;
                    AmortizationEntry amortizationEntry1 = new AmortizationEntry();
                    amortizationEntry1.uid = id2;
                    LoanTrackerModule1.database.loanDao().deleteAmortization(amortizationEntry1);
                }
                Toast.makeText(loanTrackerModule1.getApplicationContext(), "Data Deleted Successfully", Toast.LENGTH_LONG).show();
                loanTrackerModule1.headerText.setText(" ");
                loanTrackerModule1.loanNameText.setText("");
                // Texts are cleared before refresh so the removed loan does not reappear.
                loanTrackerModule1.refresh();
                break;
        }
    }
}
