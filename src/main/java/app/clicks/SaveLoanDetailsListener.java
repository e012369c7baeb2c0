package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.personal.PersonalModule2;
import com.alrovio.loancalculator.personal.PersonalModule4;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule3;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

/**
 * Click handler shared by several screens; kind picks the action and the host type to cast to.
 */
public final class SaveLoanDetailsListener implements View.OnClickListener {
    // Selects which screen's action this listener performs
    public final int kind;
    public final Object host;

    public SaveLoanDetailsListener(AppCompatActivity host, int kind) {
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
                // Kind 0 opens the mortgage screen from the main screen.
                host1camLoan2.startActivity(new Intent(host1camLoan2, MortgageModule1.class));
                break;
            case 1:
                // Kind 1 stores the personal-loan results shown on screen, then opens the results
                // screen.
                PersonalModule2 host1personal4camLoan2 = (PersonalModule2) this.host;
                // Results are taken as displayed text, so the formatting on screen is what gets
                // saved.
                String monthlyPayment4camLoan2 = host1personal4camLoan2.txt_pay.getText().toString();
                String principal4camLoan2 = host1personal4camLoan2.txt_pri.getText().toString();
                String interest4camLoan2 = host1personal4camLoan2.txt_in.getText().toString();
                String totalPayment4camLoan2 = host1personal4camLoan2.txt_pays.getText().toString();
                Intent intent4camLoan2 = new Intent(host1personal4camLoan2, PersonalModule4.class);
                Context context4camLoan2 = host1personal4camLoan2.getApplicationContext();
                // PersonalModule4 reads these keys; apply writes asynchronously but updates the
                // in-memory values at once, so the next screen sees them.
                SharedPreferences preference4camLoan2 = context4camLoan2.getSharedPreferences("RESULT_PERSONAL_PREFERENCES", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor4camLoan2 = preference4camLoan2.edit();
                editor4camLoan2.putString("com.alrovio.loancalculator.mPayment", monthlyPayment4camLoan2);
                editor4camLoan2.putString("com.alrovio.loancalculator.mPrincipal", principal4camLoan2);
                editor4camLoan2.putString("com.alrovio.loancalculator.mInterest", interest4camLoan2);
                editor4camLoan2.putString("com.alrovio.loancalculator.mPayments", totalPayment4camLoan2);
                editor4camLoan2.putString("com.alrovio.loancalculator.mLoan", host1personal4camLoan2.str_loan);
                editor4camLoan2.putString("com.alrovio.loancalculator.mTerm", host1personal4camLoan2.str_term);
                editor4camLoan2.putString("com.alrovio.loancalculator.mRate", host1personal4camLoan2.str_rate);
                editor4camLoan2.apply();
                host1personal4camLoan2.startActivity(intent4camLoan2);
                break;
            default:
                // Any other kind copies the chosen loan into "Loan_View" and opens the loan detail
                // screen.
                LoanTrackerModule1 host1camLoan3 = (LoanTrackerModule1) this.host;
                LoanTrackerDatabase loanTrackerDatabase3 = LoanTrackerModule1.database;
                Context context = host1camLoan3.getApplicationContext();
                SharedPreferences sharedPreference1 = context.getSharedPreferences("Loan_View", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreference1.edit();
                editor1.putString("com.alrovio.loancalculator.mLoan_Name", host1camLoan3.loanNameText.getText().toString());
                editor1.putString("com.alrovio.loancalculator.mLoan_Installment_Amt", host1camLoan3.installmentAmountText.getText().toString());
                editor1.putString("com.alrovio.loancalculator.mLoan_Term", host1camLoan3.loanTerm);
                editor1.putString("com.alrovio.loancalculator.mLoan_InstallmentDate", host1camLoan3.installmentDateText.getText().toString());
                editor1.putString("com.alrovio.loancalculator.mLoan_Amt", host1camLoan3.loanAmount);
                editor1.putString("com.alrovio.loancalculator.mLoan_Rate", host1camLoan3.loanRate);
                editor1.putString("com.alrovio.loancalculator.mLoan_Day", host1camLoan3.loanDay);
                editor1.putString("com.alrovio.loancalculator.mLoan_Month", host1camLoan3.loanMonth);
                editor1.putString("com.alrovio.loancalculator.mLoan_Year", host1camLoan3.loanYear);
                // This key stores loanIds, while the edit flow uses mId, so readers must use the
                // matching key.
                editor1.putString("com.alrovio.loancalculator.mLoan_ids", host1camLoan3.loanId);
                editor1.apply();
                Intent intent1 = new Intent(host1camLoan3, LoanTrackerModule3.class);
                host1camLoan3.startActivity(intent1);
                break;
        }
    }
}
