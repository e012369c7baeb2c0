/*
 * Runs one of several click actions, chosen by the int given at construction, on the activity
 * stored with it; each branch casts that activity to the type it needs. Index 0 opens the loan
 * tracker from the main activity. Index 1 validates the mortgage form, turns the term from years
 * into months, computes the amortized monthly payment, interest and total, and sends them with the
 * typed inputs to the mortgage result screen. Index 2 hides one row of the rental form, and any
 * other index copies the selected tracker loan into the Loan_View preferences and opens the
 * tracker detail screen.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.listeners.AutoMortgageDialogListener;
import app.listeners.MultiModuleDialogListener;

import app.dialog.ErrorDialogListener;
import app.dialog.InvalidInputAlertListener;

import app.loancalculator.ui.ModuleDialogClickListener;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule2;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule3;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

/**
 * Bound to one activity and one action at construction. The index must match the activity's class,
 * or the cast in onClick throws ClassCastException.
 */
public final class MortgageClickListener implements View.OnClickListener {

    /**
     * 0, 1 and 2 have their own cases, and every other value runs the default branch.
     */
    public final int index;
    /**
     * Typed as Object and cast per branch, so nothing at compile time ties the activity to the
     * index.
     */
    public final Object screen;

    public MortgageClickListener(AppCompatActivity actionBarMode, int i) {
        index = i;
        screen = actionBarMode;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                MainActivity mainActivity = (MainActivity) screen;
                int i = MainActivity.REQUEST_NONE;
                // A null activity passes the cast but fails here with NullPointerException, before
                // startActivity is reached.
                Objects.requireNonNull(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, LoanTrackerModule1.class));
                return;
            case 1:
                MortgageModule1 mortgageModule1 = (MortgageModule1) screen;
                String firstValue = mortgageModule1.firstInput.getText().toString();
                String secondValue = mortgageModule1.secondInput.getText().toString();
                String thirdValue = mortgageModule1.thirdInput.getText().toString();
                String fourthValue = mortgageModule1.fourthInput.getText().toString();

                // Catches only a field that is a lone decimal point; any other text is handed to
                // Float.parseFloat below.
                if (firstValue.equals(".") || secondValue.equals(".") || thirdValue.equals(".") || fourthValue.equals(".")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mortgageModule1);
                    builder.setMessage("Invalid Input! Enter a numeric value");
                    // With cancel disabled, only the OK button closes the message.
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", InvalidInputAlertListener.mortgageChoice);
                    builder.create().show();
                } else {
                    float parseFirst = Float.parseFloat(mortgageModule1.firstInput.getText().toString());
                    float parseSecond = Float.parseFloat(mortgageModule1.secondInput.getText().toString());
                    // The second field is a percent of the price: 200000 with 20 gives 40000 down
                    // and a principal of 160000.
                    float calculatedDownPayment = parseFirst * parseSecond / 100;
                    float parseThird = Float.parseFloat(mortgageModule1.thirdInput.getText().toString());
                    // Despite its name this value holds months: a term of 30 years becomes 360.
                    float loanPeriodYears = (float) (parseThird * 12);
                    float parseFourth = Float.parseFloat(mortgageModule1.fourthInput.getText().toString());
                    double calculatedPrincipal = parseFirst - calculatedDownPayment;

                    // The checks run in order, and the first failure ends the click with a
                    // message. Here the price floor is 10000, the term is counted in years and
                    // must be at least 1, and the rate must lie between 0.1 and 50.
                    if (parseFirst < 10000) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mortgageModule1);
                        builder.setMessage("Purchase price must be at least 10000");
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", MultiModuleDialogListener.MORTGAGE_LISTENER);
                        builder.create().show();
                    } else if (parseSecond > 90) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mortgageModule1);
                        builder.setMessage("Down payment  must be in the range of 0 to 90");
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", MultiModuleDialogListener.MORTGAGE_LISTENER);
                        builder.create().show();
                    } else if (parseThird<1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mortgageModule1);
                        builder.setMessage("Term should be at least 1 year");
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", ModuleDialogClickListener.MORTGAGE_CLICK);
                        builder.create().show();
                    } else if (parseFourth<0.1) {
                        // A rate of at least 0.1 keeps the monthly rate above zero, which the
                        // formula below needs because it divides by ratePlusOne - 1.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mortgageModule1);
                        builder.setMessage("Annual Interest must be at least 0.1 or greater");
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", ErrorDialogListener.mortgageChoice);
                        builder.create().show();
                    } else if (parseFourth > 50) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mortgageModule1);
                        builder.setMessage("Annual Interest must be in the range of 0.1 to 50");
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", AutoMortgageDialogListener.MORTGAGE_LISTENER);
                        builder.create().show();
                    } else {
                        // 4 percent becomes 0.04 / 12 ≈ 0.003333 per month.
                        double interestRatePerMonth = ((parseFourth / 100) / 12);
                        // The int cast truncates fractional months: 2.55 years is 30.6 months and
                        // becomes 30.
                        double floatLoanTermMonths = (int) loanPeriodYears;
                        double ratePlusOne = Math.pow(interestRatePerMonth + 1, floatLoanTermMonths);
                        // Annuity payment P·r·(1+r)^n / ((1+r)^n − 1). A principal of 160000 at 4%
                        // over 360 months gives about 763.86.
                        double monthlyPymt = (calculatedPrincipal * interestRatePerMonth * ratePlusOne) / (ratePlusOne - 1);

                        //Округление в два десятичных знака
                        double roundedPymt = Math.round(monthlyPymt * 100);
                        // Dividing the double that holds the rounded long by 100 keeps two
                        // decimals; dividing the long itself would drop them.
                        roundedPymt = roundedPymt / 100;
                        System.out.println(roundedPymt);

                        double roundedPrincipal = Math.round(calculatedPrincipal * 100);
                        roundedPrincipal = roundedPrincipal / 100;
                        System.out.println(roundedPrincipal);

                        // Uses the unrounded payment: about 763.86 × 360 − 160000 ≈ 115000 in the
                        // example.
                        double calculatedInterest = ((monthlyPymt * floatLoanTermMonths) - (calculatedPrincipal));
                        calculatedInterest = Math.round(calculatedInterest * 100);
                        calculatedInterest = calculatedInterest / 100;
                        System.out.println(calculatedInterest);

                        // The sum of the two rounded parts, rounded to cents once more.
                        double calculatedTotalOfPayments = roundedPrincipal + calculatedInterest;
                        calculatedTotalOfPayments = Math.round(calculatedTotalOfPayments * 100);
                        calculatedTotalOfPayments = calculatedTotalOfPayments / 100;
                        System.out.println(calculatedTotalOfPayments);

                        //Передаем результат на следующую страницу
                        Intent intent2 = new Intent(mortgageModule1, MortgageModule2.class);
                        Bundle bundle2 = new Bundle();
                        String paymentResult = String.valueOf(roundedPymt);

                        // The down payment and the principal go out unrounded; the other three
                        // computed values are rounded to cents.
                        String contributionValue = String.valueOf(calculatedDownPayment);
                        String principalValue = String.valueOf(calculatedPrincipal);
                        String interestValue = String.valueOf(calculatedInterest);
                        String paysValue = String.valueOf(calculatedTotalOfPayments);

                        // The typed texts are passed as they are, with the term still in years
                        // rather than months.
                        String priceValue = mortgageModule1.firstInput.getText().toString();
                        String paymentValue = mortgageModule1.secondInput.getText().toString();
                        String termValue = mortgageModule1.thirdInput.getText().toString();
                        String rateValue = mortgageModule1.fourthInput.getText().toString();

                        // These keys are the same as in the auto loan branch of
                        // LoanCalcClickListener, and every value is a String.
                        bundle2.putString("com.alrovio.loancalculator.mPayment", paymentResult);
                        bundle2.putString("com.alrovio.loancalculator.mContribution", contributionValue);
                        bundle2.putString("com.alrovio.loancalculator.mPrincipal", principalValue);
                        bundle2.putString("com.alrovio.loancalculator.mInterest", interestValue);
                        bundle2.putString("com.alrovio.loancalculator.mPayments", paysValue);

                        bundle2.putString("com.alrovio.loancalculator.mPrice", priceValue);
                        bundle2.putString("com.alrovio.loancalculator.mDownPayment", paymentValue);
                        bundle2.putString("com.alrovio.loancalculator.mTerm", termValue);
                        bundle2.putString("com.alrovio.loancalculator.mRate", rateValue);

                        intent2.putExtras(bundle2);
                        mortgageModule1.startActivity(intent2);
                    }
                }
                return;
            case 2:
                RentalModule1 rentalModule1 = (RentalModule1) screen;
                // GONE hides both the label and its input and frees their space in the layout,
                // unlike INVISIBLE, which would keep the space.
                rentalModule1.label6View.setVisibility(View.GONE);
                rentalModule1.userInput6.setVisibility(View.GONE);
                return;
            default:
                // Every index other than 0, 1 and 2 lands here, so the stored activity must be a
                // LoanTrackerModule1.
                LoanTrackerModule1 trackerModule1 = (LoanTrackerModule1) screen;
                LoanTrackerDatabase database = LoanTrackerModule1.database;

                // Writes to Loan_View, a different preferences file from the Loan_View_Edit file
                // the other tracker branch uses, and resets no due date.
                SharedPreferences loanTrackerValues6 = trackerModule1.getApplicationContext().getSharedPreferences("Loan_View", Context.MODE_PRIVATE);
                SharedPreferences.Editor loanTrackerValuesEditor6 = loanTrackerValues6.edit();

                // The name, installment amount and date are read from the text fields; the
                // remaining values come from fields already held on the activity.
                String loanNameTrackerView = trackerModule1.loanNameText.getText().toString();
                String trackerInstallmentAmountView = trackerModule1.installmentAmountText.getText().toString();
                String trackerInstallmentDateView = trackerModule1.installmentDateText.getText().toString();

                loanTrackerValuesEditor6.putString("com.alrovio.loancalculator.mLoan_Name", loanNameTrackerView);
                loanTrackerValuesEditor6.putString("com.alrovio.loancalculator.mLoan_Installment_Amt", trackerInstallmentAmountView);
                loanTrackerValuesEditor6.putString("com.alrovio.loancalculator.mLoan_Term", trackerModule1.loanTerm);
                loanTrackerValuesEditor6.putString("com.alrovio.loancalculator.mLoan_InstallmentDate", trackerInstallmentDateView);
                loanTrackerValuesEditor6.putString("com.alrovio.loancalculator.mLoan_Amt", trackerModule1.loanAmount);
                loanTrackerValuesEditor6.putString("com.alrovio.loancalculator.mLoan_Rate", trackerModule1.loanRate);
                loanTrackerValuesEditor6.putString("com.alrovio.loancalculator.mLoan_Day", trackerModule1.loanDay);
                loanTrackerValuesEditor6.putString("com.alrovio.loancalculator.mLoan_Month", trackerModule1.loanMonth);
                loanTrackerValuesEditor6.putString("com.alrovio.loancalculator.mLoan_Year", trackerModule1.loanYear);
                // In this file the id key is mLoan_ids, not the mId used in Loan_View_Edit, so a
                // reader of each file must use the matching key.
                loanTrackerValuesEditor6.putString("com.alrovio.loancalculator.mLoan_ids", trackerModule1.loanId);
                // apply makes the values visible in memory at once and writes them to disk in the
                // background.
                loanTrackerValuesEditor6.apply();

                // Started after apply, so the opened screen can read the updated in-memory
                // Loan_View values.
                Intent intent6 = new Intent(trackerModule1, LoanTrackerModule3.class);
                trackerModule1.startActivity(intent6);
        }
    }
}
