/*
 * Single click handler shared by three screens. The integer given at construction picks a branch,
 * and the stored activity is cast to the matching screen type. Branch 0 saves the auto loan
 * results and inputs to private preferences and opens the auto result screen. Branch 1 empties
 * twenty-six budget fields. Any other value deletes the current tracked loan and its amortization
 * rows, then refreshes the tracker.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.clicks.AmortizationEntry;
import app.clicks.LoanEntry;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.auto.AutoModule2;
import com.alrovio.loancalculator.auto.AutoModule4;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public final class ClickActionListener implements View.OnClickListener {

    /**
     * Branch selector: 0 for the auto results, 1 for the budget reset, and any other value for
     * loan deletion.
     */
    public final int action;
    /**
     * The activity the click acts on; it must be an instance of the type its branch casts to, or
     * onClick throws ClassCastException.
     */
    public final Object module;

    /**
     * The parameter named action is the activity and is stored as module, while globalParameters
     * becomes the branch selector.
     */
    public ClickActionListener(AppCompatActivity action, int globalParameters) {
        this.module = action;
        this.action = globalParameters;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                AutoModule2 autoModule2 = (AutoModule2) module;
                // read the values from the result text views
                String pymnt = autoModule2.paymentView.getText().toString();
                String contrib = autoModule2.contributionView.getText().toString();
                String princ = autoModule2.principalView.getText().toString();
                String interest = autoModule2.interestView.getText().toString();
                String pymnts = autoModule2.totalPaymentsView.getText().toString();
                Intent intent = new Intent(autoModule2, AutoModule4.class);
                // open sharedpreference
                SharedPreferences prefs = autoModule2.getApplicationContext().getSharedPreferences("RESULT_AUTO_PREFERENCES", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = prefs.edit();
                // save value
                editor.putString("com.alrovio.loancalculator.mPayment", pymnt);
                editor.putString("com.alrovio.loancalculator.mContribution", contrib);
                editor.putString("com.alrovio.loancalculator.mPrincipal", princ);
                editor.putString("com.alrovio.loancalculator.mInterest", interest);
                editor.putString("com.alrovio.loancalculator.mPayments", pymnts);

                // Besides the displayed results, the four raw inputs kept on the activity are
                // saved too, all as strings under fixed keys.
                editor.putString("com.alrovio.loancalculator.mPrice", autoModule2.vehiclePrice);
                editor.putString("com.alrovio.loancalculator.mDownPayment", autoModule2.downPaymentPercent);
                editor.putString("com.alrovio.loancalculator.mTerm", autoModule2.loanTerm);
                editor.putString("com.alrovio.loancalculator.mRate", autoModule2.interestRate);

                // apply() updates the in-memory preferences at once and writes to disk later, so
                // any reader of this file after startActivity already sees the new values.
                editor.apply();

                autoModule2.startActivity(intent);
                break;
            case 1:
                BudgetModule1 budgetModule1 = (BudgetModule1) module;
                // Each of the twenty-six budget inputs is set to an empty string; no validation or
                // recalculation happens here.
                budgetModule1.userInput1.setText("");
                budgetModule1.userInput2.setText("");
                budgetModule1.userInput3.setText("");
                budgetModule1.userInput4.setText("");
                budgetModule1.userInput5.setText("");
                budgetModule1.userInput6.setText("");
                budgetModule1.userInput7.setText("");
                budgetModule1.userInput8.setText("");
                budgetModule1.userInput9.setText("");
                budgetModule1.userInput10.setText("");
                budgetModule1.userInput11.setText("");
                budgetModule1.userInput12.setText("");
                budgetModule1.userInput13.setText("");
                budgetModule1.userInput14.setText("");
                budgetModule1.userInput15.setText("");
                budgetModule1.userInput16.setText("");
                budgetModule1.userInput17.setText("");
                budgetModule1.userInput18.setText("");
                budgetModule1.userInput19.setText("");
                budgetModule1.userInput20.setText("");
                budgetModule1.userInput21.setText("");
                budgetModule1.userInput22.setText("");
                budgetModule1.userInput23.setText("");

                budgetModule1.userInput24.setText("");

                budgetModule1.userInput25.setText("");
                budgetModule1.userInput26.setText("");
                break;
            default:
                LoanTrackerModule1 loanTrackerModule1 = (LoanTrackerModule1) module;
                // The DueDate2 entry is overwritten with "0" before anything else, so it is reset
                // even if the id parse below fails.
                SharedPreferences preferences = loanTrackerModule1.getApplicationContext().getSharedPreferences("DueDate2",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = preferences.edit();
                editor2.putString("DueDate2", "0");
                editor2.apply();
                // loanId must be a decimal integer string; otherwise parseInt throws an uncaught
                // NumberFormatException and nothing is deleted.
                int uuid = Integer.parseInt(loanTrackerModule1.loanId);
                // Only uid is set, and the other fields of the entry passed to deleteLoan keep
                // their default values.
                LoanEntry loanEntry = new LoanEntry();
                loanEntry.uid = uuid;
                LoanTrackerDatabase loanTrackerDatabase = LoanTrackerModule1.database;
                loanTrackerDatabase.loanDao().deleteLoan(loanEntry);

                // The success toast appears right after deleteLoan returns, before the
                // amortization rows are removed.
                Toast.makeText(loanTrackerModule1.getApplicationContext(), "Data Deleted Successfully", Toast.LENGTH_LONG).show();
                // remove the amortization rows that belong to the deleted loan
                List<AmortizationEntry> amortizationEntryList = loanTrackerDatabase.loanDao().getAmortizationByLoan(uuid);
                // Each row found for the loan is deleted through a fresh entry holding just its
                // uid; an empty list deletes nothing.
                for (AmortizationEntry amortizationEntry : amortizationEntryList) {
                    int uid = amortizationEntry.uid;
                    AmortizationEntry amor = new AmortizationEntry();
                    amor.uid = uid;
                    loanTrackerDatabase.loanDao().deleteAmortization(amor);
                }
                // The header gets a single space and the name an empty string; refresh() runs
                // last, after all deletes.
                loanTrackerModule1.headerText.setText(" ");
                loanTrackerModule1.loanNameText.setText("");

                loanTrackerModule1.refresh();

                break;
        }
    }
}
