/*
 * Dispatches by kind: 0 opens the first mortgage screen from the main screen, 1 saves the personal
 * loan results and opens the fourth personal screen, and any other kind saves the loan shown on
 * the first tracker screen and opens the third tracker screen. Both saving paths write strings
 * into a private preferences file before calling startActivity. The personal results go to
 * RESULT_PERSONAL_PREFERENCES and the tracker loan goes to Loan_View. The tracker path stores the
 * same set of values as the edit path in LoanEditClickListener, but keeps the id under mLoan_ids
 * and leaves the DueDate3 preference untouched.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.personal.PersonalModule2;
import com.alrovio.loancalculator.personal.PersonalModule4;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule3;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public final class SaveLoanDetailsListener implements View.OnClickListener {
    // Selects which screen's action this listener performs
    public final int kind;
    /**
     * Cast to MainActivity, PersonalModule2 or LoanTrackerModule1 according to kind.
     */
    public final Object host;

    public SaveLoanDetailsListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.host;
                Objects.requireNonNull(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, MortgageModule1.class));
                break;
            case 1:
                PersonalModule2 personalModule2 = (PersonalModule2) this.host;
                // Four result texts come from views and three inputs from host string fields; the
                // loan amount goes under mLoan, where the mortgage path stores the price under
                // mPrice.
                String monthlyPayment = personalModule2.txt_pay.getText().toString();
                String principal = personalModule2.txt_pri.getText().toString();
                String interest = personalModule2.txt_in.getText().toString();
                String totalPayment = personalModule2.txt_pays.getText().toString();
                Intent intent = new Intent(personalModule2, PersonalModule4.class);
                Context applicationContext = personalModule2.getApplicationContext();
                // Each click overwrites these keys, so only the latest personal result is kept.
                SharedPreferences preference = applicationContext.getSharedPreferences("RESULT_PERSONAL_PREFERENCES", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preference.edit();
                editor.putString("com.alrovio.loancalculator.mPayment", monthlyPayment);
                editor.putString("com.alrovio.loancalculator.mPrincipal", principal);
                editor.putString("com.alrovio.loancalculator.mInterest", interest);
                editor.putString("com.alrovio.loancalculator.mPayments", totalPayment);
                editor.putString("com.alrovio.loancalculator.mLoan", personalModule2.str_loan);
                editor.putString("com.alrovio.loancalculator.mTerm", personalModule2.str_term);
                editor.putString("com.alrovio.loancalculator.mRate", personalModule2.str_rate);
                editor.apply();
                personalModule2.startActivity(intent);
                break;
            default:
                LoanTrackerModule1 loanTrackerModule1 = (LoanTrackerModule1) this.host;
                Context context = loanTrackerModule1.getApplicationContext();
                // Loan_View is also written by the add-loan path in AddLoanClickListener, which
                // stores the name and term under mLoan_Name1 and mLoan_Term1, so the two paths
                // fill different keys for those values in the same file.
                SharedPreferences sharedPreference1 = context.getSharedPreferences("Loan_View", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreference1.edit();
                // Name, installment amount and installment date are read from visible text views;
                // the other values come from string fields on the host.
                editor1.putString("com.alrovio.loancalculator.mLoan_Name", loanTrackerModule1.loanNameText.getText().toString());
                editor1.putString("com.alrovio.loancalculator.mLoan_Installment_Amt", loanTrackerModule1.installmentAmountText.getText().toString());
                editor1.putString("com.alrovio.loancalculator.mLoan_Term", loanTrackerModule1.loanTerm);
                editor1.putString("com.alrovio.loancalculator.mLoan_InstallmentDate", loanTrackerModule1.installmentDateText.getText().toString());
                editor1.putString("com.alrovio.loancalculator.mLoan_Amt", loanTrackerModule1.loanAmount);
                editor1.putString("com.alrovio.loancalculator.mLoan_Rate", loanTrackerModule1.loanRate);
                editor1.putString("com.alrovio.loancalculator.mLoan_Day", loanTrackerModule1.loanDay);
                editor1.putString("com.alrovio.loancalculator.mLoan_Month", loanTrackerModule1.loanMonth);
                editor1.putString("com.alrovio.loancalculator.mLoan_Year", loanTrackerModule1.loanYear);
                // The id is kept as text, exactly as the host holds it.
                editor1.putString("com.alrovio.loancalculator.mLoan_ids", loanTrackerModule1.loanId);
                editor1.apply();
                Intent intent1 = new Intent(loanTrackerModule1, LoanTrackerModule3.class);
                // startActivity runs after apply, so the Loan_View values are queued before
                // LoanTrackerModule3 opens.
                loanTrackerModule1.startActivity(intent1);
                break;
        }
    }
}
