/*
 * Serves three buttons chosen by kind: 0 opens the affordability screen from the main screen, 1
 * reveals the sixth label and input on the first rental screen, and any other value deletes the
 * loan currently shown on the first tracker screen. The delete path resets the DueDate3 preference
 * to "0". It then removes the loan row by its uid and each amortization row tied to that uid, all
 * through the static LoanTrackerModule1.database. Finally it clears the header and name texts and
 * calls refresh on the host.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Objects;

public final class ClearDueDate3Listener implements View.OnClickListener {
    // Selects which screen's action this listener performs
    public final int kind;
    /**
     * Cast in onClick to MainActivity, RentalModule1 or LoanTrackerModule1 according to kind; a
     * wrong pairing fails only at click time.
     */
    public final Object host;

    public ClearDueDate3Listener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.host;
                Objects.requireNonNull(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, AffordabilityModule1.class));
                break;
            case 1:
                RentalModule1 rentalModule1 = (RentalModule1) this.host;
                // Both views are switched to VISIBLE together; nothing in this listener hides them
                // again.
                rentalModule1.label6View.setVisibility(View.VISIBLE);
                rentalModule1.userInput6.setVisibility(View.VISIBLE);
                break;
            default:
                LoanTrackerModule1 loanTrackerModule1 = (LoanTrackerModule1) this.host;
                LoanTrackerDatabase loanTrackerDatabase = LoanTrackerModule1.database;
                Context context = loanTrackerModule1.getApplicationContext();
                SharedPreferences sharedPreferences = context.getSharedPreferences("DueDate3", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The DueDate3 key is set to the string "0" in a preferences file of the same name
                // before any row is removed.
                editor.putString("DueDate3", "0");
                editor.apply();
                // loanId is held as text on the host, so a non-numeric value throws
                // NumberFormatException before any row is deleted.
                int loanUid = Integer.parseInt(loanTrackerModule1.loanId);
                // Only uid is filled in; the delete call is given this otherwise empty entry to
                // pick the row.
                LoanEntry loanEntry = new LoanEntry();
                loanEntry.uid = loanUid;
                LoanTrackerModule1.database.loanDao().deleteLoan(loanEntry);
                // Remove every amortization row that belongs to the deleted loan
                List<AmortizationEntry> amortizationEntries = LoanTrackerModule1.database.loanDao().getAmortizationByLoan(loanUid);
                // Each amortization row is deleted one at a time through a fresh entry carrying
                // only its uid; with no matching rows the loop does nothing.
                for (AmortizationEntry amortizationEntry : amortizationEntries) {
                    int id = amortizationEntry.uid;
                    AmortizationEntry amortizationEntry1 = new AmortizationEntry();
                    amortizationEntry1.uid = id;
                    LoanTrackerModule1.database.loanDao().deleteAmortization(amortizationEntry1);
                }
                Toast.makeText(loanTrackerModule1.getApplicationContext(), "Data Deleted Successfully", Toast.LENGTH_LONG).show();
                loanTrackerModule1.headerText.setText(" ");
                loanTrackerModule1.loanNameText.setText("");
                // Clearing the texts first keeps refresh from showing the removed loan.
                loanTrackerModule1.refresh();
                break;
        }
    }
}
