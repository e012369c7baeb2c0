/*
 * Handles a click on one of several screens: each branch casts target to its screen class and
 * starts the next activity. The default branch first resets the DueDate4 preference to "0". It
 * then writes the selected loan's shown and stored values into the Loan_View_Edit preferences and
 * only after that launches LoanTrackerModule5.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.personal.PersonalModule4;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule5;

import java.util.Objects;

/** Shared click handler; {@link #type} selects which owner and action apply. */
public final class MortgagePaymentLabelClickListener implements View.OnClickListener {
    /**
     * Branch selector: 1 opens MortgagePaymentModule1 from
     * MainActivity, 2 starts PersonalModule4 and any other value takes the loan tracker path. The
     * target must match the branch, or the cast throws ClassCastException on click.
     */
    public final int type;
    /**
     * Typed as Object so one class can serve MainActivity, PersonalModule4 and LoanTrackerModule1.
     */
    public final Object target;

    public MortgagePaymentLabelClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        // Every value other than 1 and 2 lands in default, so a stray type is cast to
        // LoanTrackerModule1.
        switch (i) {
            case 1:
                final MainActivity mainActivity = (MainActivity) obj;
                int mainState = MainActivity.REQUEST_NONE;
                // Casting null succeeds, so this requireNonNull is what throws
                // NullPointerException for a null target before startActivity runs.
                Objects.requireNonNull(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, MortgagePaymentModule1.class));
                return;
            case 2:
                final PersonalModule4 personalModule4 = (PersonalModule4) obj;
                final int personalState = PersonalModule4.ZERO;
                Objects.requireNonNull(personalModule4);
                // The Intent names PersonalModule4, the same class the target already is.
                personalModule4.startActivity(new Intent(personalModule4, PersonalModule4.class));
                return;
            default:
                final LoanTrackerModule1 loanTrackerModule1 = (LoanTrackerModule1) obj;
                LoanTrackerDatabase trackerDatabase = LoanTrackerModule1.database;
                // apply() writes to disk in the background, but the in-memory values change at
                // once, so reads made later in this process see "0".
                SharedPreferences.Editor dueDateEditor = loanTrackerModule1.getApplicationContext().getSharedPreferences("DueDate4", Context.MODE_PRIVATE).edit();
                dueDateEditor.putString("DueDate4", "0");
                dueDateEditor.apply();
                // Hand the selected loan's values over to the edit screen.
                final SharedPreferences.Editor loanEditor = loanTrackerModule1.getApplicationContext().getSharedPreferences("Loan_View_Edit", Context.MODE_PRIVATE).edit();
                loanEditor.putString("com.alrovio.loancalculator.mLoan_Name", loanTrackerModule1.loanNameText.getText().toString());
                loanEditor.putString("com.alrovio.loancalculator.mLoan_Installment_Amt", loanTrackerModule1.installmentAmountText.getText().toString());
                // loanTerm, loanAmount, loanRate, the date parts and loanId come from fields, not
                // views, so they carry whatever they held at click time. A null value removes the
                // key instead of storing it.
                loanEditor.putString("com.alrovio.loancalculator.mLoan_Term", loanTrackerModule1.loanTerm);
                loanEditor.putString("com.alrovio.loancalculator.mLoan_InstallmentDate", loanTrackerModule1.installmentDateText.getText().toString());
                loanEditor.putString("com.alrovio.loancalculator.mLoan_Amt", loanTrackerModule1.loanAmount);
                loanEditor.putString("com.alrovio.loancalculator.mLoan_Rate", loanTrackerModule1.loanRate);
                loanEditor.putString("com.alrovio.loancalculator.mLoan_Day", loanTrackerModule1.loanDay);
                loanEditor.putString("com.alrovio.loancalculator.mLoan_Month", loanTrackerModule1.loanMonth);
                loanEditor.putString("com.alrovio.loancalculator.mLoan_Year", loanTrackerModule1.loanYear);
                loanEditor.putString("com.alrovio.loancalculator.mId", loanTrackerModule1.loanId);
                loanEditor.apply();
                // Both editors are applied before this call, so the values are already in memory
                // when the next screen starts.
                loanTrackerModule1.startActivity(new Intent(loanTrackerModule1, LoanTrackerModule5.class));
                return;
        }
    }
}
