/*
 * Opens the first tracker screen from the main screen when kind is 0, and for any other kind
 * prepares the loan shown on that screen for editing. The edit path first resets the DueDate3
 * preference to "0". It then copies the on-screen name, installment amount and installment date,
 * plus the host's stored term, amount, rate, day, month, year and id, into the Loan_View_Edit
 * preferences. Only after that does it start LoanTrackerModule5, so the values are already queued
 * when that screen opens.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule5;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public final class LoanEditClickListener implements View.OnClickListener {
    // Selects which screen's action this listener performs
    public final int kind;
    /**
     * Cast to MainActivity or LoanTrackerModule1 according to kind.
     */
    public final Object host;

    public LoanEditClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.host;
                Objects.requireNonNull(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, LoanTrackerModule1.class));
                break;
            default:
                LoanTrackerModule1 loanTrackerModule1 = (LoanTrackerModule1) this.host;
                LoanTrackerDatabase loanTrackerDatabase = LoanTrackerModule1.database;
                Context context = loanTrackerModule1.getApplicationContext();

                // The same DueDate3 file and key are also reset by ClearDueDate3Listener when a
                // loan is deleted.
                SharedPreferences sharedPreference1 = context.getSharedPreferences("DueDate3", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreference1.edit();
                editor.putString("DueDate3", "0");
                editor.apply();

                Context context2 = loanTrackerModule1.getApplicationContext();
                SharedPreferences sharedPreference2 = context2.getSharedPreferences("Loan_View_Edit", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sharedPreference2.edit();
                // Name, installment amount and installment date come from visible text views,
                // while the remaining values come from string fields on the host.
                editor2.putString("com.alrovio.loancalculator.mLoan_Name", loanTrackerModule1.loanNameText.getText().toString());
                editor2.putString("com.alrovio.loancalculator.mLoan_Installment_Amt", loanTrackerModule1.installmentAmountText.getText().toString());
                editor2.putString("com.alrovio.loancalculator.mLoan_Term", loanTrackerModule1.loanTerm);
                editor2.putString("com.alrovio.loancalculator.mLoan_InstallmentDate", loanTrackerModule1.installmentDateText.getText().toString());
                editor2.putString("com.alrovio.loancalculator.mLoan_Amt", loanTrackerModule1.loanAmount);
                editor2.putString("com.alrovio.loancalculator.mLoan_Rate", loanTrackerModule1.loanRate);
                editor2.putString("com.alrovio.loancalculator.mLoan_Day", loanTrackerModule1.loanDay);
                editor2.putString("com.alrovio.loancalculator.mLoan_Month", loanTrackerModule1.loanMonth);
                editor2.putString("com.alrovio.loancalculator.mLoan_Year", loanTrackerModule1.loanYear);
                // The id is stored here under mId, whereas SaveLoanDetailsListener stores it under
                // mLoan_ids in the Loan_View file.
                editor2.putString("com.alrovio.loancalculator.mId", loanTrackerModule1.loanId);
                // apply queues the writes before startActivity below.
                editor2.apply();

                Intent intent1 = new Intent(loanTrackerModule1, LoanTrackerModule5.class);
                loanTrackerModule1.startActivity(intent1);
                break;
        }
    }
}
