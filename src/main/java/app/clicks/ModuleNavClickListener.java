/*
 * Handles clicks for three actions chosen at construction: opening the student screen from the
 * main activity, opening the auto screen, or computing a mortgage from the MortgageModule4 form.
 * The mortgage branch reads price, down-payment percent, term in years and annual rate as text,
 * and rejects a lone decimal point. It then checks ranges one at a time with a blocking dialog,
 * and derives the financed principal, monthly payment, interest and total. Results and the raw
 * inputs are saved to the COMPARE_MORTGAGE_PREFERENCES file before MortgageModule5 is started.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule4;
import com.alrovio.loancalculator.mortgage.MortgageModule5;
import com.alrovio.loancalculator.student.StudentModule1;

import androidx.appcompat.app.AppCompatActivity;
import app.listeners2.DialogDismissListener;
import app.listeners2.DialogNoOpListener;
import app.listeners2.DialogNoOpListenerB;
import app.loancalculator.ui.RecordDialogClickListener;

public final class ModuleNavClickListener implements View.OnClickListener {

    // 0: open the student module, 1: open the auto module, otherwise: mortgage calculation
    public final int action;
    /**
     * Cast in onClick according to action: 0 expects a MainActivity, 1 an AutoModule1, and any
     * other value a MortgageModule4; a mismatch throws ClassCastException on click.
     */
    public final Object owner;

    public ModuleNavClickListener(AppCompatActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MainActivity activity = (MainActivity) owner;
                activity.startActivity(new Intent(activity, StudentModule1.class));
                break;
            case 1:
                AutoModule1 activity1 = (AutoModule1) owner;

                activity1.startActivity(new Intent(activity1, AutoModule1.class));
                break;
            default:
                MortgageModule4 mortgageModule4 = (MortgageModule4) owner;


        String price = mortgageModule4.userInput1.getText().toString();
        String n = mortgageModule4.userInput2.getText().toString();
        String term = mortgageModule4.userInput3.getText().toString();
        String rate = mortgageModule4.userInput4.getText().toString();

        double payment;
        double monthRate;
        double newPrincipal;
        double roundedPrincipal;
        double newPayment;
        double interest;
        double pPlusI;
        float price1;
        float n1;
        float downPayment;
        float term1;
        float aRate;

        // Only a field holding just "." is caught before parsing; that input shows a dialog and
        // nothing is computed.
        if (price.equals(".") || n.equals(".") || term.equals(".") || rate.equals(".")) {
            new AlertDialog.Builder(mortgageModule4)
                    .setMessage("Invalid Input! Enter a numeric value")
                    .setCancelable(false)
                    .setPositiveButton("OK", DialogNoOpListener.noOpSecond)
                    .show();
        } else {
            price1 = Float.parseFloat(mortgageModule4.userInput1.getText().toString());
            n1 = Float.parseFloat(mortgageModule4.userInput2.getText().toString());
            // userInput2 holds the down payment as a percent of the price, so a price of 200000
            // with 20 gives 40000.
            downPayment = price1 * n1 / 100;
            term1 = Float.parseFloat(mortgageModule4.userInput3.getText().toString());
            // The term is entered in years and turned into months, so 30 becomes 360.
            term1 = term1 * 12;
            aRate = Float.parseFloat(mortgageModule4.userInput4.getText().toString());
            // The principal is derived before validation; when a check fails it is simply not
            // used.
            newPrincipal = price1 - downPayment;

            // Checks run in order, first failure only: price at least 10000, then down payment at
            // most 90 percent, then term at least 12 months (one year), then rate from 0.1 to 50
            // percent.
            if (price1 < 10000 ) {
                new AlertDialog.Builder(mortgageModule4)
                        .setMessage("Purchase price must be at least 10000")
                        .setCancelable(false)
                        .setPositiveButton("OK", DialogNoOpListener.noOpSecond)
                        .show();
            } else if (n1 > 90) {
                new AlertDialog.Builder(mortgageModule4)
                        .setMessage("Down payment  must be in the range of 0 to 90")
                        .setCancelable(false)
                        .setPositiveButton("OK", DialogNoOpListenerB.noOpSecond)
                        .show();
            } else if (term1 < 12) {
                new AlertDialog.Builder(mortgageModule4)
                        .setMessage("Term should be at least 1")
                        .setCancelable(false)
                        .setPositiveButton("OK", DialogNoOpListenerB.noOpSecond)
                        .show();
            } else if (aRate < .10) {
                new AlertDialog.Builder(mortgageModule4)
                        .setMessage("Annual Interest must be at least 0.01 or greater")
                        .setCancelable(false)
                        .setPositiveButton("OK", DialogDismissListener.dismissSecond)
                        .show();
            } else if (aRate > 50) {
                new AlertDialog.Builder(mortgageModule4)
                        .setMessage("Annual Interest must be in the range of 0.01 to 50")
                        .setCancelable(false)
                        .setPositiveButton("OK", RecordDialogClickListener.MORTGAGE_CLICK)
                        .show();
            }  else {

                aRate = aRate / 100;
                monthRate = (aRate / 12);
                // n1 is reused to hold the whole number of monthly payments, dropping any fraction
                // left after multiplying the years by 12.
                n1 = (int) term1;
                // Amortized payment on the financed principal: 160000 at 6 percent over 30 years
                // gives monthRate 0.005, 360 payments and a payment of about 959.28.
                payment = newPrincipal * monthRate * Math.pow(1 + monthRate, n1) / (Math.pow(1 + monthRate, n1) - 1);
                newPayment = Math.round(payment * 100);
                newPayment = newPayment / 100;
                System.out.println(newPayment);
                roundedPrincipal = Math.round(newPrincipal * 100);
                roundedPrincipal = roundedPrincipal / 100;
                System.out.println(roundedPrincipal);
                // Interest uses the unrounded payment, so in the example about 345341 is paid in
                // all, about 185341 of it interest; the shown total is then rebuilt from the
                // rounded principal plus the rounded interest.
                pPlusI = payment * n1;
                interest = (pPlusI - newPrincipal);
                interest = Math.round(interest * 100);
                interest = interest / 100;
                System.out.println(interest);
                pPlusI = Math.round((roundedPrincipal + interest) * 100);
                pPlusI = pPlusI / 100;
                System.out.println(pPlusI);
                String mPayment = String.valueOf(newPayment);
                // Down payment and principal are stored from their unrounded values.
                String mDownPayment = String.valueOf(downPayment);
                String mPrincipal = String.valueOf(newPrincipal);
                String mInterest = String.valueOf(interest);
                String mPayments = String.valueOf(pPlusI);
                // The raw text of all four inputs is read again for storage; the down-payment
                // percent from userInput2 is held in mTerm and stored under the mDownPayment key,
                // while the years text is stored under mTerm.
                String mPrice = mortgageModule4.userInput1.getText().toString();
                String mTerm = mortgageModule4.userInput2.getText().toString();
                String mDuration = mortgageModule4.userInput3.getText().toString();
                String mRate = mortgageModule4.userInput4.getText().toString();


                // Values go under fixed keys; the mContribution key carries the computed
                // down-payment amount, not the percent.
                SharedPreferences.Editor editor = mortgageModule4.getApplicationContext()
                        .getSharedPreferences("COMPARE_MORTGAGE_PREFERENCES", Context.MODE_PRIVATE)
                        .edit();
                editor.putString("com.alrovio.loancalculator.mPayment", mPayment);
                editor.putString("com.alrovio.loancalculator.mContribution", mDownPayment);
                editor.putString("com.alrovio.loancalculator.mPrincipal", mPrincipal);
                editor.putString("com.alrovio.loancalculator.mInterest", mInterest);
                editor.putString("com.alrovio.loancalculator.mPayments", mPayments);
                editor.putString("com.alrovio.loancalculator.mPrice", mPrice);
                editor.putString("com.alrovio.loancalculator.mDownPayment", mTerm);
                editor.putString("com.alrovio.loancalculator.mTerm", mDuration);
                editor.putString("com.alrovio.loancalculator.mRate", mRate);
                editor.apply();

                // MortgageModule5 is started without extras, after apply() has queued the
                // preference writes.
                Intent developers_Log_Action = new Intent(mortgageModule4, MortgageModule5.class);
                mortgageModule4.startActivity(developers_Log_Action);

            }
        }
    }
    }
}
