/*
 * Opens a screen from its host activity, chosen by an integer kind: kind 0 starts MortgageModule1,
 * and any other kind copies the loan tracker form into the "Loan_View" preferences, then starts
 * LoanTrackerModule3. The host is stored as an Object and cast in each branch.
 */
package app.loancalculator.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule3;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public final class ModuleOpenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * On click, a host that is not a MortgageModule1 for kind 0, or not a LoanTrackerModule1 for
     * other kinds, ends in a ClassCastException.
     */
    public ModuleOpenClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.target = host;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;

        if (kind == 0) {
            MortgageModule1 module1 = (MortgageModule1) this.target;
            int state = MortgageModule1.INITIAL_STATE;
            // A null host passes the cast, so this check throws a NullPointerException before the
            // Intent is built.
            Objects.requireNonNull(module1);
            Intent intent = new Intent(module1, MortgageModule1.class);
            module1.startActivity(intent);
        } else {
            LoanTrackerModule1 loanTrackerModule1 = (LoanTrackerModule1) this.target;
            LoanTrackerDatabase loanTrackerDatabase = LoanTrackerModule1.database;
            // MODE_PRIVATE opens the shared preferences file as private to the app.
            SharedPreferences.Editor edit = loanTrackerModule1.getApplicationContext().getSharedPreferences("Loan_View", Context.MODE_PRIVATE).edit();
            // Text fields are stored as their current text, and the other values are stored as the
            // module already holds them.
            edit.putString("com.alrovio.loancalculator.mLoan_Name", loanTrackerModule1.loanNameText.getText().toString());
            edit.putString("com.alrovio.loancalculator.mLoan_Installment_Amt", loanTrackerModule1.installmentAmountText.getText().toString());
            edit.putString("com.alrovio.loancalculator.mLoan_Term", loanTrackerModule1.loanTerm);
            edit.putString("com.alrovio.loancalculator.mLoan_InstallmentDate", loanTrackerModule1.installmentDateText.getText().toString());
            edit.putString("com.alrovio.loancalculator.mLoan_Amt", loanTrackerModule1.loanAmount);
            edit.putString("com.alrovio.loancalculator.mLoan_Rate", loanTrackerModule1.loanRate);
            edit.putString("com.alrovio.loancalculator.mLoan_Day", loanTrackerModule1.loanDay);
            edit.putString("com.alrovio.loancalculator.mLoan_Month", loanTrackerModule1.loanMonth);
            edit.putString("com.alrovio.loancalculator.mLoan_Year", loanTrackerModule1.loanYear);
            edit.putString("com.alrovio.loancalculator.mLoan_ids", loanTrackerModule1.loanId);
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background, so the values are in place before the next screen starts.
            edit.apply();
            Intent intent2 = new Intent(loanTrackerModule1, LoanTrackerModule3.class);
            loanTrackerModule1.startActivity(intent2);
        }
    }
}
