package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule2;
import com.alrovio.loancalculator.mortgage.MortgageModule4;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

/**
 * Click handler shared by several screens; kind picks the action and the host type to cast to.
 */
public final class MortgageResultListener implements View.OnClickListener {
    // Selects which screen's action this listener performs
    public final int kind;
    public final Object host;

    public MortgageResultListener(AppCompatActivity host, int kind) {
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
                // Kind 0 opens the budget screen from the main screen.
                host1camLoan2.startActivity(new Intent(host1camLoan2, BudgetModule1.class));
                break;
            case 1:
                // Kind 1 saves the mortgage results and inputs, then opens the mortgage summary
                // screen.
                MortgageModule2 host1mortgage2camLoan2 = (MortgageModule2) this.host;
                // Values are copied as displayed text, so on-screen formatting is what is stored.
                String monthlyPayment2camLoan2 = host1mortgage2camLoan2.paymentView.getText().toString();
                String principal2camLoan2 = host1mortgage2camLoan2.principalView.getText().toString();
                String contribution2camLoan2 = host1mortgage2camLoan2.contributionView.getText().toString();
                String interest2camLoan2 = host1mortgage2camLoan2.interestView.getText().toString();
                String totalPayment2camLoan2 = host1mortgage2camLoan2.totalPaymentsView.getText().toString();
                Intent intent2camLoan2 = new Intent(host1mortgage2camLoan2, MortgageModule4.class);
                Context context2camLoan2 = host1mortgage2camLoan2.getApplicationContext();
                // MortgageModule4 must read these same keys from "RESULT_MORTGAGE_PREFERENCES".
                SharedPreferences preference2camLoan2 = context2camLoan2.getSharedPreferences("RESULT_MORTGAGE_PREFERENCES", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2camLoan2 = preference2camLoan2.edit();
                editor2camLoan2.putString("com.alrovio.loancalculator.mPayment", monthlyPayment2camLoan2);
                editor2camLoan2.putString("com.alrovio.loancalculator.mPrincipal", principal2camLoan2);
                editor2camLoan2.putString("com.alrovio.loancalculator.mContribution", contribution2camLoan2);
                editor2camLoan2.putString("com.alrovio.loancalculator.mInterest", interest2camLoan2);
                editor2camLoan2.putString("com.alrovio.loancalculator.mPayments", totalPayment2camLoan2);
                editor2camLoan2.putString("com.alrovio.loancalculator.mPrice", host1mortgage2camLoan2.homePrice);
                editor2camLoan2.putString("com.alrovio.loancalculator.mDownPayment", host1mortgage2camLoan2.downPaymentPercent);
                editor2camLoan2.putString("com.alrovio.loancalculator.mTerm", host1mortgage2camLoan2.loanTerm);
                editor2camLoan2.putString("com.alrovio.loancalculator.mRate", host1mortgage2camLoan2.interestRate);
                editor2camLoan2.apply();
                host1mortgage2camLoan2.startActivity(intent2camLoan2);
                break;
            default:
                // Any other kind restarts the add-loan screen by launching LoanTrackerModule2 on
                // top of itself.
                LoanTrackerModule2 host1camLoan3 = (LoanTrackerModule2) this.host;
                LoanTrackerDatabase loanTrackerDatabase3 = LoanTrackerModule2.database;
                Objects.requireNonNull(host1camLoan3);
                host1camLoan3.startActivity(new Intent(host1camLoan3, LoanTrackerModule2.class));
                break;
        }
    }
}
