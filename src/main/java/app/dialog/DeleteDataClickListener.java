/*
 * Click handler whose action is chosen by a kind code fixed at construction. Kind 0 casts the
 * target to CardModule1 and starts a new CardModule1 activity from it. Any other kind casts it to
 * LoanTrackerModule1 and resets the stored due date. It then deletes the loan named by loanId
 * along with that loan's amortization rows, and redraws the screen. The target is held as Object
 * and cast only in onClick, so a target of the wrong activity class for the kind throws
 * ClassCastException on click.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.clicks.AmortizationEntry;
import app.clicks.LoanEntry;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import java.util.List;
import java.util.Objects;

public final class DeleteDataClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * 0 selects the card branch. Every other value selects the loan-tracker delete branch.
     */
    public final int kind;

    public DeleteDataClickListener(AppCompatActivity target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v){
        switch (kind) {
            case 0: {
                CardModule1 module = (CardModule1) this.target;
                int i = CardModule1.unusedIndex;
                Objects.requireNonNull(module);
                module.startActivity(new Intent(module, CardModule1.class));
                break;
            }
            default: {
                LoanTrackerModule1 module = (LoanTrackerModule1) this.target;
                LoanTrackerDatabase database = LoanTrackerModule1.database;
                // The due-date preference is reset to "0" before any row is deleted. apply()
                // writes it asynchronously, so the delete does not wait for the write.
                module.dueDatePreferences = module.getApplicationContext().
                        getSharedPreferences("DueDate1", Context.MODE_PRIVATE);
                SharedPreferences.Editor sharedPreferencesEditor = module.dueDatePreferences.edit();
                sharedPreferencesEditor.putString("DueDate1", "0");
                sharedPreferencesEditor.apply();
                // loanId must parse as an int. Otherwise NumberFormatException is thrown before
                // any row is deleted, but after the preference reset has already been applied.
                int id = Integer.parseInt(module.loanId);
                // A new entry carrying only the uid is passed to the delete call, rather than a
                // row loaded from the database.
                LoanEntry loanEntry = new LoanEntry();
                loanEntry.uid = id;
                LoanTrackerModule1.database.loanDao().deleteLoan(loanEntry);
                Toast.makeText(module.getApplicationContext(), "Data Deleted Successfully",
                        Toast.LENGTH_LONG).show();
                // remove every amortization row that belongs to the deleted loan
                List<AmortizationEntry> listEntries = LoanTrackerModule1.database.loanDao().getAmortizationByLoan(id);
                for (AmortizationEntry entry : listEntries) {
                    int uid = entry.uid;
                    // Each amortization row is deleted the same way, through a fresh entry holding
                    // just the row's uid. So an empty list deletes nothing and skips straight to
                    // the redraw.
                    AmortizationEntry amortizationEntry = new AmortizationEntry();
                    amortizationEntry.uid = uid;
                    LoanTrackerModule1.database.loanDao().deleteAmortization(amortizationEntry);
                }
                // Clears the displayed loan text before refresh redraws.
                module.headerText.setText(" ");
                module.loanNameText.setText("");
                module.refresh();
                break;
            }
        }
    }
}
