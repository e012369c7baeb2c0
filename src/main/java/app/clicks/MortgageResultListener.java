/*
 * Dispatches by kind: 0 opens the budget screen from the main screen, 1 saves the mortgage results
 * shown on the second mortgage screen and opens the fourth, and any other kind launches the
 * tracker add-loan screen from itself. The results path reads five result texts from views and
 * four inputs from host fields. It writes all nine as strings into the RESULT_MORTGAGE_PREFERENCES
 * file and starts MortgageModule4 after apply.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule2;
import com.alrovio.loancalculator.mortgage.MortgageModule4;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public final class MortgageResultListener implements View.OnClickListener {
    // Selects which screen's action this listener performs
    public final int kind;
    /**
     * Cast to MainActivity, MortgageModule2 or LoanTrackerModule2 according to kind.
     */
    public final Object host;

    public MortgageResultListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.host;
                Objects.requireNonNull(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, BudgetModule1.class));
                break;
            case 1:
                MortgageModule2 mortgageModule2 = (MortgageModule2) this.host;
                // The values are taken as displayed text, so whatever formatting the views show is
                // what gets stored.
                String monthlyPayment = mortgageModule2.paymentView.getText().toString();
                String principal = mortgageModule2.principalView.getText().toString();
                String contribution = mortgageModule2.contributionView.getText().toString();
                String interest = mortgageModule2.interestView.getText().toString();
                String totalPayment = mortgageModule2.totalPaymentsView.getText().toString();
                Intent intent = new Intent(mortgageModule2, MortgageModule4.class);
                Context context = mortgageModule2.getApplicationContext();
                // Every key is overwritten on each click, so the file holds only the latest
                // mortgage result.
                SharedPreferences preference = context.getSharedPreferences("RESULT_MORTGAGE_PREFERENCES", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preference.edit();
                editor.putString("com.alrovio.loancalculator.mPayment", monthlyPayment);
                editor.putString("com.alrovio.loancalculator.mPrincipal", principal);
                editor.putString("com.alrovio.loancalculator.mContribution", contribution);
                editor.putString("com.alrovio.loancalculator.mInterest", interest);
                editor.putString("com.alrovio.loancalculator.mPayments", totalPayment);
                // Home price, down payment percent, term and rate come from host string fields
                // rather than views.
                editor.putString("com.alrovio.loancalculator.mPrice", mortgageModule2.homePrice);
                editor.putString("com.alrovio.loancalculator.mDownPayment", mortgageModule2.downPaymentPercent);
                editor.putString("com.alrovio.loancalculator.mTerm", mortgageModule2.loanTerm);
                editor.putString("com.alrovio.loancalculator.mRate", mortgageModule2.interestRate);
                editor.apply();
                // The intent is built before the writes but started only after apply has queued
                // them.
                mortgageModule2.startActivity(intent);
                break;
            default:
                LoanTrackerModule2 loanTrackerModule2 = (LoanTrackerModule2) this.host;
                Objects.requireNonNull(loanTrackerModule2);
                // LoanTrackerModule2 is launched from an instance of itself.
                loanTrackerModule2.startActivity(new Intent(loanTrackerModule2, LoanTrackerModule2.class));
                break;
        }
    }
}
