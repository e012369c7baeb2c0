/*
 * Handles button clicks for several calculator activities; the int mode passed at construction
 * chooses which activity class the stored target is cast to and what the click does. Modes 1 and 2
 * read text fields and show a non-cancelable alert for the first failed check. Otherwise they
 * compute an amortized monthly payment and its totals and start a result activity with them as
 * string extras. Mode 0 starts an AutoModule4 activity, mode 3 clears five salary inputs, and
 * every other mode saves the loan tracker fields to the "Loan_View" preferences before opening
 * LoanTrackerModule3.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;
import app.dialog.ErrorDialogListener;
import app.dialog.InvalidInputAlertListener;
import app.dialog.MinRateAlertListener;
import app.dialog.MinValueAlertListener;
import app.loancalculator.ui.ModuleDialogClickListener;

import com.alrovio.loancalculator.auto.AutoModule4;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.card.CardModule2;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule2;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule3;

/**
 * One instance serves one activity, and the caller must pair mode and target: the constructor
 * accepts any AppCompatActivity, but each branch casts to one concrete class and throws
 * ClassCastException on a mismatch.
 */
public final class ModuleClickListener implements View.OnClickListener {
    /**
     * 0 selects AutoModule4, 1 CardModule1, 2 MortgagePaymentModule1, 3 SalaryModule1, and any
     * other value LoanTrackerModule1.
     */
    public final int mode;
    /**
     * Stored as Object and cast in each branch; it is also the Context for every dialog, Intent
     * and preferences lookup below.
     */
    public final Object target;

    public ModuleClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The clicked view is ignored; all input comes from the target's fields, and the math, dialogs
     * and preference write all run inside this click callback on the UI thread.
     */
    @Override
    public final void onClick(View v) {
        switch (mode) {
            // Starts another activity of the same AutoModule4 class, using the current instance as
            // the launching Context.
            case 0:
                AutoModule4 autoModule4 = (AutoModule4) target;
                autoModule4.startActivity(new Intent(autoModule4, AutoModule4.class));
                break;
            case 1:
                CardModule1 cardModule1 = (CardModule1) target;
                String userPrinciple = cardModule1.firstInput.getText().toString();
                String userInterest = cardModule1.secondInput.getText().toString();
                String userPayoff = cardModule1.thirdInput.getText().toString();

                // A lone "." is caught before parsing because Float.parseFloat throws
                // NumberFormatException on it; the three values are principal, annual rate in
                // percent and number of months.
                if (userPrinciple.equals(".") || userInterest.equals(".") || userPayoff.equals(".")) {
                    // Creates Dialog Boxes
                    AlertDialog.Builder adb1 = new AlertDialog.Builder(cardModule1);
                    adb1.setCancelable(false);
                    adb1.setMessage("Invalid Input! Enter a numeric value");
                    adb1.setPositiveButton("OK", InvalidInputAlertListener.cardChoice);
                    adb1.show();
                }
                else {
                    //check for out of bounds
                    float p = Float.parseFloat(cardModule1.firstInput.getText().toString());
                    float i = Float.parseFloat(cardModule1.secondInput.getText().toString());
                    float r = Float.parseFloat(cardModule1.thirdInput.getText().toString());

                    // Checks run in a fixed order and only the first failing one shows a dialog:
                    // principal below 100, rate below 0.1, rate above 50, then term below 1. For
                    // example, p=50 with i=60 reports only the principal message.
                    if (p < 100.00f) {
                        AlertDialog.Builder adb1 = new AlertDialog.Builder(cardModule1);
                        adb1.setMessage("Enter a minimum value of 100 or greater value");
                        adb1.setCancelable(false);
                        adb1.setPositiveButton("OK", MinValueAlertListener.cardChoice);
                        adb1.show();
                    }
                    else if (i < 0.1) {
                        AlertDialog.Builder adb2 = new AlertDialog.Builder(cardModule1);
                        adb2.setMessage("Rate of Interest must be at least 0.1 or greater");
                        adb2.setCancelable(false);
                        adb2.setPositiveButton("OK", MinRateAlertListener.cardChoice);
                        adb2.show();
                    }
                    else if (i > 50.0f) {
                        AlertDialog.Builder adb2 = new AlertDialog.Builder(cardModule1);
                        adb2.setMessage("Rate of Interest must be in the range of 0.1 to 50");
                        adb2.setCancelable(false);
                        adb2.setPositiveButton("OK", ErrorDialogListener.cardChoice);
                        adb2.show();
                    }
                    else if (r < 1.00f) {
                        AlertDialog.Builder adb4 = new AlertDialog.Builder(cardModule1);
                        adb4.setMessage("Enter a minimum value of 1 or greater value");
                        adb4.setCancelable(false);
                        adb4.setPositiveButton("OK", MinValueAlertListener.cardChoice);
                        adb4.show();
                    }
                    else {
                        //Convert the percentage rate to a monthly rate
                        float monthly_interestrate = ((i / 100) / 12);
                        // The monthly rate is computed in float and only then widened, so this
                        // double carries float rounding.
                        double monthly_interest = (monthly_interestrate);
                        // Truncates toward zero, so 12.9 becomes 12 payments; r >= 1 and i >= 0.1
                        // guarantee n >= 1 and a positive rate, so (1+m)^n - 1 below is positive
                        // and never zero.
                        int total_payments = ((int) r);

                        //monthly payment formula **********
                        double exact_payment = ((p * monthly_interest * Math.pow((1+monthly_interest), total_payments)) / (Math.pow((1+monthly_interest), total_payments)-1));
                        // Amortized payment P*m*(1+m)^n/((1+m)^n-1), rounded half up to cents by
                        // scaling by 100. Example: p=1000 and i=12 give m=0.01 and n=12; (1.01)^12
                        // is about 1.126825, so the exact payment is about 88.849 and
                        // monthly_payment is 88.85.
                        double monthly_payment = Math.round(exact_payment*100.0)/100.0;
                        System.out.println (monthly_payment);
                        double monthly_principle = Math.round(p*100.0)/100.0;
                        System.out.println (monthly_principle);
                        // Interest uses the unrounded payment times n minus principal: for the
                        // example, 88.849*12-1000 rounds to 66.19, and total_payment below becomes
                        // 1000+66.19 = 1066.19.
                        double monthly_totalinterest = Math.round(((exact_payment*total_payments)-p)*100.0)/100.0;
                        System.out.println (monthly_totalinterest);
                        double total_payment = Math.round((monthly_principle + monthly_totalinterest)*100.0)/100.0;
                        System.out.println (total_payment);

                        // Explicit Intent from the input activity to CardModule2, which receives
                        // every figure as a string.
                        Intent i1 = new Intent(cardModule1, CardModule2.class);

                        Bundle bundle = new Bundle();

                        // s2 is the parsed float formatted by String.valueOf, e.g. "1000.0", while
                        // s5 to s7 repeat the raw field text exactly as typed.
                        String s1 = String.valueOf(monthly_payment);
                        String s2 = String.valueOf(p);
                        String s3 = String.valueOf(monthly_totalinterest);
                        String s4 = String.valueOf(total_payment);
                        String s5 = cardModule1.firstInput.getText().toString();
                        String s6 = cardModule1.secondInput.getText().toString();
                        String s7 = cardModule1.thirdInput.getText().toString();

                        // Keys must match what CardModule2 reads: mPayments carries the total
                        // paid, and mBalance the raw principal text.
                        bundle.putString("com.alrovio.loancalculator.mPayment", s1);
                        bundle.putString("com.alrovio.loancalculator.mPrincipal", s2);
                        bundle.putString("com.alrovio.loancalculator.mInterest", s3);
                        bundle.putString("com.alrovio.loancalculator.mPayments", s4);
                        bundle.putString("com.alrovio.loancalculator.mBalance", s5);
                        bundle.putString("com.alrovio.loancalculator.mRate", s6);
                        bundle.putString("com.alrovio.loancalculator.mPayoff", s7);

                        i1.putExtras(bundle);

                        // The input activity is not finished, so it stays on the back stack under
                        // the results.
                        cardModule1.startActivity(i1);
                    }
                }
                break;
            case 2:
                MortgagePaymentModule1 mortgagePaymentModule1 = (MortgagePaymentModule1) target;
                String userInputcheck1 = mortgagePaymentModule1.userInput1.getText().toString();
                String userInputcheck2 = mortgagePaymentModule1.userInput2.getText().toString();
                String userInputcheck3 = mortgagePaymentModule1.userInput3.getText().toString();
                String userInputcheck4 = mortgagePaymentModule1.userInput4.getText().toString();
                String userInputcheck5 = mortgagePaymentModule1.userInput5.getText().toString();
                String userInputcheck6 = mortgagePaymentModule1.userInput6.getText().toString();
                String userInputcheck7 = mortgagePaymentModule1.userInput7.getText().toString();

                // Same flow as mode 1 over seven inputs; a lone "." in any one of them blocks
                // parsing of all.
                if (userInputcheck1.equals(".") || userInputcheck2.equals(".") || userInputcheck3.equals(".") || userInputcheck4.equals(".") || userInputcheck5.equals(".") || userInputcheck6.equals(".") || userInputcheck7.equals(".")) {
                    // Creates Dialog Box
                    AlertDialog.Builder adbinvalid = new AlertDialog.Builder(mortgagePaymentModule1);
                    adbinvalid.setMessage("Invalid Input! Enter a numeric value");
                    adbinvalid.setCancelable(false);
                    adbinvalid.setPositiveButton("OK", ModuleDialogClickListener.MORTGAGE_PAYMENT_CLICK);
                    adbinvalid.show();
                }
                else {
                    // Check for Out of Bounds
                    float mortgage_amount = Float.parseFloat(mortgagePaymentModule1.userInput1.getText().toString());
                    float mortgage_years = Float.parseFloat(mortgagePaymentModule1.userInput2.getText().toString());
                    // Years become months in float, so fractional years survive until the int cast
                    // below; 2.5 years gives 30 payments.
                    float mortgage_term = mortgage_years * 12;
                    float annual_interest = Float.parseFloat(mortgagePaymentModule1.userInput3.getText().toString());
                    float annual_propertytax = Float.parseFloat(mortgagePaymentModule1.userInput4.getText().toString());
                    float annual_homeinsurance = Float.parseFloat(mortgagePaymentModule1.userInput5.getText().toString());
                    float monthly_homefee = Float.parseFloat(mortgagePaymentModule1.userInput6.getText().toString());
                    float monthly_mortgageinsurance = Float.parseFloat(mortgagePaymentModule1.userInput7.getText().toString());


                    // The first failing check wins: amount below 10000, years below 1, interest
                    // below 0.1 or above 50, property tax below 100. Home insurance, the monthly
                    // fee and mortgage insurance have no bounds checked here.
                    if (mortgage_amount < 10000.00f) {
                        // Creates Dialog Box
                        AlertDialog.Builder adb1 = new AlertDialog.Builder(mortgagePaymentModule1);
                        adb1.setMessage("Mortgage loan amount must be at least 10000");
                        adb1.setCancelable(false);
                        adb1.setPositiveButton("OK", InvalidInputAlertListener.paymentChoice);
                        adb1.show();
                    } else if (mortgage_years < 1.00f) {
                        // Creates Dialog Box
                        AlertDialog.Builder adb2 = new AlertDialog.Builder(mortgagePaymentModule1);
                        adb2.setMessage("Term should be at least 1 year");
                        adb2.setCancelable(false);
                        adb2.setPositiveButton("OK", MinValueAlertListener.paymentChoice);
                        adb2.show();
                    } else if (annual_interest < 0.1) {
                        // Creates Dialog Box
                        AlertDialog.Builder adb3 = new AlertDialog.Builder(mortgagePaymentModule1);
                        adb3.setMessage("Annual Interest must be at least 0.1 or greater");
                        adb3.setCancelable(false);
                        adb3.setPositiveButton("OK", MinRateAlertListener.paymentChoice);
                        adb3.show();
                    } else if (annual_interest > 50.00f) {
                        // Creates Dialog Box
                        AlertDialog.Builder adb4 = new AlertDialog.Builder(mortgagePaymentModule1);
                        adb4.setMessage("Annual Interest must be in the range of 0.1 to 50");
                        adb4.setCancelable(false);
                        adb4.setPositiveButton("OK", MinValueAlertListener.paymentChoice);
                        adb4.show();
                    } else if (annual_propertytax < 100.00f) {
                        // Creates Dialog Box
                        AlertDialog.Builder adb5 = new AlertDialog.Builder(mortgagePaymentModule1);
                        adb5.setMessage("Property Tax should be greater than 100");
                        adb5.setCancelable(false);
                        adb5.setPositiveButton("OK", ErrorDialogListener.paymentChoice);
                        adb5.show();
                    } else {
                        // Monthly Payment Formula Calculation
                        double monthly_interest = ((annual_interest / 100) / 12);
                        // Years >= 1 and interest >= 0.1 keep n >= 12 and the rate positive, so
                        // the denominator on the next line stays positive.
                        int total_payments = ((int) mortgage_term);
                        double exact_mortgagepayment = ((mortgage_amount * monthly_interest * Math.pow((1+monthly_interest), total_payments)) / (Math.pow((1+monthly_interest), total_payments)-1));
                        // Example: 200000 over 30 years at 6% gives m=0.005 and n=360; (1.005)^360
                        // is about 6.0226, so the payment rounds to about 1199.10.
                        double monthly_mortgagepayment = Math.round(exact_mortgagepayment*100.0)/100.0;
                        System.out.println (monthly_mortgagepayment);
                        // Built from the already rounded monthly figure and not rounded again.
                        double annual_mortgagepayment = monthly_mortgagepayment * 12;

                        // Tax and home insurance are entered per year and divided by 12 without
                        // rounding; the home fee and mortgage insurance are entered per month and
                        // multiplied by 12 with rounding to cents.
                        double monthly_propertytax = (annual_propertytax / 12);
                        double monthly_homeinsurance = (annual_homeinsurance / 12);
                        double annual_homefee = Math.round(monthly_homefee*12*100.0)/100.0;
                        System.out.println (annual_homefee);
                        double annual_mortgageinsurance = Math.round(monthly_mortgageinsurance*12*100.0)/100.0;
                        System.out.println (annual_mortgageinsurance);
                        // Monthly total of the rounded mortgage payment, the two yearly costs
                        // divided by 12 and the two monthly costs, rounded to cents; e.g. 1199.10
                        // + 2400/12 + 1200/12 + 50 + 0 gives 1549.10.
                        double total_payment = Math.round((monthly_mortgagepayment + monthly_propertytax + monthly_homeinsurance + monthly_homefee + monthly_mortgageinsurance)*100.0)/100.0;
                        System.out.println (total_payment);
                        double annual_totalpayments = total_payment * 12;

                        double mortgage_principle = Math.round(mortgage_amount*100.0)/100.0;
                        System.out.println (mortgage_principle);
                        // Interest over the whole loan comes from the unrounded payment: for the
                        // example, about 1199.10*360-200000, roughly 231676.
                        double mortgage_interest = Math.round(((exact_mortgagepayment*total_payments)-mortgage_amount)*100.0)/100.0;
                        System.out.println (mortgage_interest);
                        double mortgage_totalpayments = Math.round((mortgage_principle + mortgage_interest)*100.0)/100.0;
                        System.out.println (mortgage_totalpayments);

                        //Create new activity and pass data from here
                        Intent i2 = new Intent(mortgagePaymentModule1, MortgagePaymentModule2.class);

                        //Create a bundle object
                        Bundle b1 = new Bundle();

                        //Inserting the data into the bundle object
                        b1.putString("com.alrovio.loancalculator.mMONTHLY_PAYMENT",
                                String.valueOf(monthly_mortgagepayment));
                        // Each cost goes out as a monthly and an annual pair of string extras.
                        // Where the user typed the value itself (annual tax and insurance, monthly
                        // fee and mortgage insurance), the extra is that float formatted by
                        // String.valueOf.
                        b1.putString("com.alrovio.loancalculator.mANNUAL_PAYMENT",
                                String.valueOf(annual_mortgagepayment));

                        b1.putString("com.alrovio.loancalculator.mPROPERTY_TAX",
                                String.valueOf(monthly_propertytax));
                        b1.putString("com.alrovio.loancalculator.mANNUAL_PROPERTY_TAX",
                                String.valueOf(annual_propertytax));

                        b1.putString("com.alrovio.loancalculator.mHOME_INSURANCE",
                                String.valueOf(monthly_homeinsurance));
                        b1.putString("com.alrovio.loancalculator.mANNUAL_HOME_INSURANCE",
                                String.valueOf(annual_homeinsurance));

                        b1.putString("com.alrovio.loancalculator.mHOME_FEE",
                                String.valueOf(monthly_homefee));
                        b1.putString("com.alrovio.loancalculator.mANNUAL_HOME_FEE",
                                String.valueOf(annual_homefee));

                        b1.putString("com.alrovio.loancalculator.mMORTGAGE_INSURANCE",
                                String.valueOf(monthly_mortgageinsurance));
                        b1.putString("com.alrovio.loancalculator.mANNUAL_MORTGAGE_INSURANCE",
                                String.valueOf(annual_mortgageinsurance));

                        b1.putString("com.alrovio.loancalculator.mTOTAL_PAYMENTS",
                                String.valueOf(total_payment));
                        b1.putString("com.alrovio.loancalculator.mANNUAL_TOTAL_PAYMENTS",
                                String.valueOf(annual_totalpayments));

                        b1.putString("com.alrovio.loancalculator.mMORTGAGE_PAYMENTS",
                                String.valueOf(mortgage_totalpayments));
                        b1.putString("com.alrovio.loancalculator.mTOTAL_PRINCIPAL",
                                String.valueOf(mortgage_principle));
                        b1.putString("com.alrovio.loancalculator.mTOTAL_INTEREST",
                                String.valueOf(mortgage_interest));

                        b1.putString("com.alrovio.loancalculator.mMORTGAGE_AMOUNT",
                                String.valueOf(mortgage_amount));
                        // Carries the term in years as entered, not the month count used in the
                        // formula.
                        b1.putString("com.alrovio.loancalculator.mMORTGAGE_TERM",
                                String.valueOf(mortgage_years));
                        b1.putString("com.alrovio.loancalculator.mMORTGAGE_INTEREST",
                                String.valueOf(annual_interest));

                        i2.putExtras(b1);

                        // As in mode 1, the input activity remains on the back stack.
                        mortgagePaymentModule1.startActivity(i2);
                    }
                }
                break;
            case 3:
                // Empties the five salary inputs; this mode does no validation or navigation.
                SalaryModule1 salaryModule1 = (SalaryModule1) target;
                salaryModule1.inputField1.setText("");
                salaryModule1.inputField2.setText("");
                salaryModule1.inputField3.setText("");
                salaryModule1.inputField4.setText("");
                salaryModule1.inputField5.setText("");
                break;
            default:
                // Every mode other than 0 to 3 lands here, so the target must be a
                // LoanTrackerModule1.
                LoanTrackerModule1 loanTrackerModule1 = (LoanTrackerModule1) target;

                // Writes to the app-private "Loan_View" preferences reached through the
                // application Context. Name, installment amount and date come from text fields;
                // the other values come from String fields the activity already holds.
                SharedPreferences.Editor editor = loanTrackerModule1.getApplicationContext().getSharedPreferences("Loan_View", Context.MODE_PRIVATE).edit();
                editor.putString("com.alrovio.loancalculator.mLoan_Name",
                        loanTrackerModule1.loanNameText.getText().toString());
                editor.putString("com.alrovio.loancalculator.mLoan_Installment_Amt",
                        loanTrackerModule1.installmentAmountText.getText().toString());
                editor.putString("com.alrovio.loancalculator.mLoan_Term",
                        loanTrackerModule1.loanTerm);
                editor.putString("com.alrovio.loancalculator.mLoan_InstallmentDate",
                        loanTrackerModule1.installmentDateText.getText().toString());
                editor.putString("com.alrovio.loancalculator.mLoan_Amt",
                        loanTrackerModule1.loanAmount);
                editor.putString("com.alrovio.loancalculator.mLoan_Rate",
                        loanTrackerModule1.loanRate);
                editor.putString("com.alrovio.loancalculator.mLoan_Day",
                        loanTrackerModule1.loanDay);
                editor.putString("com.alrovio.loancalculator.mLoan_Month",
                        loanTrackerModule1.loanMonth);
                editor.putString("com.alrovio.loancalculator.mLoan_Year",
                        loanTrackerModule1.loanYear);
                editor.putString("com.alrovio.loancalculator.mLoan_ids",
                        loanTrackerModule1.loanId);
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously, so LoanTrackerModule3, started next, can already read these keys
                // from the same preferences file.
                editor.apply();

                Intent i3 = new Intent(loanTrackerModule1, LoanTrackerModule3.class);
                loanTrackerModule1.startActivity(i3);
                break;
        }
    }
}
