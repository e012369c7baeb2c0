/*
 * Runs one of several click actions, chosen by the int given at construction, on the activity
 * stored with it; each branch casts that activity to the type it needs. Index 0 opens the
 * rent-versus-buy screen from the main activity. Index 1 validates the four auto loan fields,
 * computes an amortized monthly payment, the interest and the total paid, and sends them with the
 * typed inputs to the result screen as Intent extras. Index 2 resets the rental form, and any
 * other index copies the selected tracker loan into shared preferences and opens the next tracker
 * screen.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.listeners.AutoBudgetClickListener;
import app.listeners.AutoBudgetPersonalClickListener;
import app.listeners.AutoBudgetRentalTrackerClickListener;
import app.listeners.AutoCollegePersonalClickListener;
import app.listeners.AutoPersonalTrackerClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.auto.AutoModule2;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule5;

import java.util.Objects;

/**
 * Each instance is bound to one activity and one action, and the index must match the activity's
 * class. Every branch casts screen, so a mismatch throws ClassCastException when the view is
 * clicked.
 */
public final class LoanCalcClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0, 1 and 2 have their own cases, and every other value falls
     * to the tracker branch.
     */
    public final int index;
    /**
     * Held as Object and cast inside each branch, so the compiler cannot check that the activity
     * fits the index.
     */
    public final Object screen;

    public LoanCalcClickListener(AppCompatActivity actionBarMode, int i) {
        index = i;
        screen = actionBarMode;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                //Открываем экран RentVersusBuyModule1
                MainActivity appActivities =  (MainActivity) screen;
                int i = MainActivity.REQUEST_NONE;
                // A null activity survives the cast above but fails here with
                // NullPointerException, before any screen is started.
                Objects.requireNonNull(appActivities);
                appActivities.startActivity(new Intent(appActivities, RentVersusBuyModule1.class));
                return;
            case 1:
                AutoModule1 autoModule11 = (AutoModule1) screen;
                // The raw texts are read first only to catch a field holding nothing but a decimal
                // point; any other text goes on to Float.parseFloat below.
                String valueOne = autoModule11.userInput1.getText().toString();
                String valueTwo = autoModule11.userInput2.getText().toString();
                String valueThree = autoModule11.userInput3.getText().toString();
                String valueFour = autoModule11.userInput4.getText().toString();

                if (valueOne.equals(".") || valueTwo.equals(".") || valueThree.equals(".") || valueFour.equals(".")) {
                    AlertDialog.Builder builder4 = new AlertDialog.Builder(autoModule11);
                    builder4.setMessage("Invalid Input! Enter a numeric value");
                    // Not cancelable, so a back press or an outside tap does not dismiss it and
                    // only the OK button closes it.
                    builder4.setCancelable(false);
                    builder4.setPositiveButton("OK", AutoCollegePersonalClickListener.AUTO);
                    builder4.create().show();
                } else {
                    float floatPrice = Float.parseFloat(autoModule11.userInput1.getText().toString());
                    float floatDownPayment = Float.parseFloat(autoModule11.userInput2.getText().toString());
                    // The second field is a percentage of the price: a price of 20000 with 10
                    // gives a down payment of 2000 and a principal of 18000.
                    float calculatedDownPayment = (floatPrice * floatDownPayment) / 100;
                    float floatLoanTermYears = Float.parseFloat(autoModule11.userInput3.getText().toString());
                    float floatInterestRate = Float.parseFloat(autoModule11.userInput4.getText().toString());
                    double calculatedPrincipal = floatPrice - calculatedDownPayment;

                    // The checks run in this order, and only the first one that fails shows its
                    // message; the payment is computed only when all of them pass.
                    if (floatPrice < 1000) {
                        AlertDialog.Builder builder4 = new AlertDialog.Builder(autoModule11);
                        builder4.setMessage("Purchase price must be at least 1000");
                        builder4.setCancelable(false);
                        builder4.setPositiveButton("OK", AutoBudgetPersonalClickListener.AUTO);
                        builder4.create().show();
                    } else if (floatDownPayment > 90) {
                        AlertDialog.Builder builder4 = new AlertDialog.Builder(autoModule11);
                        builder4.setMessage("Down payment  must be in the range of 0 to 90");
                        builder4.setCancelable(false);
                        builder4.setPositiveButton("OK", AutoPersonalTrackerClickListener.AUTO);
                        builder4.create().show();
                    } else if (floatLoanTermYears < 6) {
                        AlertDialog.Builder builder4 = new AlertDialog.Builder(autoModule11);
                        builder4.setMessage("Term should be at least 6 months");
                        builder4.setCancelable(false);
                        builder4.setPositiveButton("OK", DialogCancelListener.noopAuto);
                        builder4.create().show();
                    } else if (floatInterestRate < 0.1) {
                        AlertDialog.Builder builder4 = new AlertDialog.Builder(autoModule11);
                        builder4.setMessage("Annual Interest must be at least 0.1 or greater");
                        builder4.setCancelable(false);
                        builder4.setPositiveButton("OK", AutoBudgetRentalTrackerClickListener.AUTO);
                        builder4.create().show();
                    } else if (floatInterestRate > 50) {
                        AlertDialog.Builder builder4 = new AlertDialog.Builder(autoModule11);
                        builder4.setMessage("Annual Interest must be in the range of 0.1 to 50");
                        builder4.setCancelable(false);
                        builder4.setPositiveButton("OK", AutoBudgetClickListener.AUTO);
                        builder4.create().show();
                    } else {
                        // Converts the annual percent to a monthly fraction: 6 becomes 0.06 / 12 =
                        // 0.005.
                        double interestRatePerMonth = floatInterestRate / 100 / 12;
                        // The int cast drops any fraction of the term, so 36.7 becomes 36
                        // payments.
                        double floatLoanTermMonths = (int) floatLoanTermYears;
                        double ratePlusOne = Math.pow(interestRatePerMonth + 1, floatLoanTermMonths);
                        // Annuity payment P·r·(1+r)^n / ((1+r)^n − 1). A principal of 18000 at r =
                        // 0.005 over n = 36 gives about 547.59.
                        double monthlyPymt = (calculatedPrincipal * interestRatePerMonth * ratePlusOne) / (ratePlusOne - 1);

                        //Округление в два десятичных знака
                        double roundedPymt = Math.round(monthlyPymt * 100);
                        // Math.round returns a long. Storing it in a double before dividing by 100
                        // keeps the cents, where dividing the long itself would truncate to whole
                        // units.
                        roundedPymt = roundedPymt / 100;
                        System.out.println(roundedPymt);

                        double roundedPrincipal = Math.round(calculatedPrincipal * 100);
                        roundedPrincipal = roundedPrincipal / 100;
                        System.out.println(roundedPrincipal);

                        // Uses the unrounded payment times the number of payments, minus the
                        // principal: about 547.59 × 36 − 18000 ≈ 1713.4 in the example.
                        double calculatedInterest = ((monthlyPymt * floatLoanTermMonths) - (calculatedPrincipal));
                        calculatedInterest = Math.round(calculatedInterest * 100);
                        calculatedInterest = calculatedInterest / 100;
                        System.out.println(calculatedInterest);

                        // Built from the rounded principal and the rounded interest, then rounded
                        // again, so it can differ by a cent from the rounded payment times the
                        // term.
                        double calculatedTotalOfPayments = roundedPrincipal + calculatedInterest;
                        calculatedTotalOfPayments = Math.round(calculatedTotalOfPayments * 100);
                        calculatedTotalOfPayments = calculatedTotalOfPayments / 100;
                        System.out.println(calculatedTotalOfPayments);

                        //Передаем результат на следующую страницу
                        Intent intent2 = new Intent(autoModule11, AutoModule2.class);
                        Bundle bundle2 = new Bundle();
                        String paymentResult = String.valueOf(roundedPymt);

                        // The down payment and the principal go out unrounded, while the payment,
                        // interest and total carry their two-decimal values.
                        String contributionValue = String.valueOf(calculatedDownPayment);
                        String principalValue = String.valueOf(calculatedPrincipal);
                        String interestValue = String.valueOf(calculatedInterest);
                        String paysValue = String.valueOf(calculatedTotalOfPayments);

                        // The field texts are sent as typed, unparsed, alongside the computed
                        // figures.
                        String priceValue = autoModule11.userInput1.getText().toString();
                        String paymentValue = autoModule11.userInput2.getText().toString();
                        String termValue = autoModule11.userInput3.getText().toString();
                        String rateValue = autoModule11.userInput4.getText().toString();

                        // Every value is stored as a String under these exact keys, so the
                        // receiving screen must read strings under the same names.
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
                        autoModule11.startActivity(intent2);
                    }
                }
                return;
            case 2:
                RentalModule1 rentalModule1 = (RentalModule1) screen;
                // Inputs 2, 3, 4 and 6 are reset to "0", and the other thirteen are reset to empty
                // text.
                rentalModule1.userInput1.setText("");
                rentalModule1.userInput2.setText("0");
                rentalModule1.userInput3.setText("0");
                rentalModule1.userInput4.setText("0");
                rentalModule1.userInput5.setText("");
                rentalModule1.userInput6.setText("0");
                rentalModule1.userInput7.setText("");
                rentalModule1.userInput8.setText("");
                rentalModule1.userInput9.setText("");
                rentalModule1.userInput10.setText("");
                rentalModule1.userInput11.setText("");
                rentalModule1.userInput12.setText("");
                rentalModule1.userInput13.setText("");
                rentalModule1.userInput14.setText("");
                rentalModule1.userInput15.setText("");
                rentalModule1.userInput16.setText("");
                rentalModule1.userInput17.setText("");
                return;
            default:
                // Reached for every index other than 0, 1 and 2, so the stored activity must be a
                // LoanTrackerModule1 here.
                LoanTrackerModule1 trackerModule1 = (LoanTrackerModule1) screen;
                LoanTrackerDatabase database = LoanTrackerModule1.database;

                //Создание записи физического хранения DueDate на устройстве
                SharedPreferences dueDateValues5 = trackerModule1.getApplicationContext().getSharedPreferences("DueDate5", Context.MODE_PRIVATE);
                SharedPreferences.Editor dueDateValuesEditor5 = dueDateValues5.edit();
                dueDateValuesEditor5.putString("DueDate5", "0");
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                dueDateValuesEditor5.apply();

                SharedPreferences loanValues9 = trackerModule1.getApplicationContext().getSharedPreferences("Loan_View_Edit", Context.MODE_PRIVATE);
                SharedPreferences.Editor loanValues9Editor = loanValues9.edit();

                // The name, installment amount and installment date come from the visible text
                // fields; the other values come from fields already held on the activity.
                String loanNameEditView= trackerModule1.loanNameText.getText().toString();
                String editInstallmentAmountView= trackerModule1.installmentAmountText.getText().toString();
                String editInstallmentDateView= trackerModule1.installmentDateText.getText().toString();

                loanValues9Editor.putString("com.alrovio.loancalculator.mLoan_Name", loanNameEditView);
                loanValues9Editor.putString("com.alrovio.loancalculator.mLoan_Installment_Amt", editInstallmentAmountView);
                loanValues9Editor.putString("com.alrovio.loancalculator.mLoan_Term", trackerModule1.loanTerm);
                loanValues9Editor.putString("com.alrovio.loancalculator.mLoan_InstallmentDate", editInstallmentDateView);
                loanValues9Editor.putString("com.alrovio.loancalculator.mLoan_Amt", trackerModule1.loanAmount);
                loanValues9Editor.putString("com.alrovio.loancalculator.mLoan_Rate", trackerModule1.loanRate);
                loanValues9Editor.putString("com.alrovio.loancalculator.mLoan_Day", trackerModule1.loanDay);
                loanValues9Editor.putString("com.alrovio.loancalculator.mLoan_Month", trackerModule1.loanMonth);
                loanValues9Editor.putString("com.alrovio.loancalculator.mLoan_Year", trackerModule1.loanYear);
                // In this Loan_View_Edit file the loan id goes under the key mId.
                loanValues9Editor.putString("com.alrovio.loancalculator.mId", trackerModule1.loanId);
                loanValues9Editor.apply();

                // The activity starts only after apply, so the values are already in the in-memory
                // Loan_View_Edit preferences that the opened screen can read.
                Intent intent5 = new Intent(trackerModule1, LoanTrackerModule5.class);
                trackerModule1.startActivity(intent5);
        }
    }
}
