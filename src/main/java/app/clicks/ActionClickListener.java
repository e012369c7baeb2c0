/*
 * Handles clicks for four screens, picked by the action code given at construction: opening the
 * salary screen from the main activity, working out a card payoff plan, working out a personal
 * loan, or clearing the rent-versus-buy form. Each calculation branch reads three text fields from
 * the owning activity and rejects a lone decimal point. It then checks ranges one at a time, with
 * a blocking dialog for the first failure. Finally it applies the amortized payment formula and
 * rounds results to cents. Card results are saved to shared preferences before CardModule5 opens,
 * while personal results travel to PersonalModule2 as intent extras.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.card.CardModule4;
import com.alrovio.loancalculator.card.CardModule5;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.personal.PersonalModule2;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;

import app.dialog.HomePriceErrorDialogListener;
import app.dialog.MinValueErrorOkListener;
import app.dialog.RateMinDismissListener;
import app.validation.ModuleDialogClickListener;
import app.validation.ModuleDialogClickListener2;
import androidx.appcompat.app.AppCompatActivity;

public final class ActionClickListener implements View.OnClickListener {

    // 0: open the salary module, 1: card calculation, 2: personal loan calculation, otherwise: clear the rent versus buy inputs
    public final int action;
    /**
     * Held as Object and cast in onClick to the type the action code expects, so caller and action
     * must match: 0 needs a MainActivity, 1 a CardModule4, 2 a PersonalModule1, and any other
     * value a RentVersusBuyModule1, otherwise the cast throws ClassCastException on click.
     */
    public final Object owner;

    /**
     * The action code is not range-checked here; any value other than 0, 1 or 2 reaches the
     * default branch in onClick.
     */
    public ActionClickListener(AppCompatActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MainActivity activity = (MainActivity) owner;
                activity.startActivity(new Intent(activity, SalaryModule1.class));
                break;
            case 1:
                CardModule4 cardModule4 = (CardModule4) owner;
                double payment;
                double newPayment;
                double newBalance;
                double interest;
                double pPlusI;
                double monthRate;
                float balance;
                float rate;
                float payOff;

                // Raw text is read first so the lone-decimal-point case can be caught before any
                // parsing.
                String mBalance = cardModule4.balanceInput.getText().toString();
                String mRate = cardModule4.rateInput.getText().toString();
                String mPayOff = cardModule4.payoffInput.getText().toString();

                // A field holding only "." cannot be parsed as a float, so that input gets a
                // dialog and nothing is computed; any other text goes straight to
                // Float.parseFloat.
                if (mBalance.equals(".") || mRate.equals(".") || mPayOff.equals(".")) {

                    new AlertDialog.Builder(cardModule4)
                            .setMessage("Invalid Input! Enter a numeric value")
                            .setCancelable(false)
                            .setPositiveButton("OK", ModuleDialogClickListener2.CARD)
                            .show();

                } else {
                    balance = Float.parseFloat(cardModule4.balanceInput.getText().toString());
                    rate = Float.parseFloat(cardModule4.rateInput.getText().toString());
                    payOff = Float.parseFloat(cardModule4.payoffInput.getText().toString());

                    // Checks run in order and only the first failure shows a dialog: balance at
                    // least 100, then rate from 0.1 to 50 percent inclusive, then at least 1
                    // payment. Each dialog is non-cancelable and has its own OK listener.
                    if (balance < 100) {
                        new AlertDialog.Builder(cardModule4)
                                .setMessage("Enter a minimum value of 100 or greater value")
                                .setCancelable(false)
                                .setPositiveButton("OK", ModuleDialogClickListener.CARD_CLICK)
                                .show();
                    } else if (rate < .1) {
                        new AlertDialog.Builder(cardModule4)
                                .setMessage("Rate of Interest must be at least 0.1 or greater")
                                .setCancelable(false)
                                .setPositiveButton("OK", HomePriceErrorDialogListener.cardChoice)
                                .show();
                    }  else if (rate > 50) {
                        new AlertDialog.Builder(cardModule4)
                                .setMessage("Rate of Interest must be in the range of 0.1 to 50")
                                .setCancelable(false)
                                .setPositiveButton("OK", RateMinDismissListener.cardChoice)
                                .show();
                    }  else if (payOff < 1) {
                        new AlertDialog.Builder(cardModule4)
                                .setMessage("Enter a minimum value of 1 or greater value")
                                .setCancelable(false)
                                .setPositiveButton("OK", MinValueErrorOkListener.cardChoice)
                                .show();
                    }    else {

                        // The percentage becomes a fraction and then a monthly rate; 12 percent
                        // gives rate 0.12 and monthRate 0.01.
                        rate = rate / 100;
                        monthRate = (rate / 12);
                        // Fractional months are dropped, so 12.7 is treated as 12 payments.
                        payOff = (int) payOff;
                        // Amortized payment P*r*(1+r)^n/((1+r)^n-1). With balance 1000, monthRate
                        // 0.01 and 12 payments, 1.01^12 is about 1.126825, giving a payment of
                        // about 88.85. The 0.1 percent minimum keeps monthRate above zero, where
                        // this would be zero over zero.
                        payment = balance * monthRate * Math.pow(1 + monthRate, payOff) / (Math.pow(1 + monthRate, payOff) - 1);
                        // Multiplying by 100, rounding to a whole number and dividing back keeps
                        // two decimals, so 88.8488 becomes 88.85.
                        newPayment = Math.round(payment * 100);
                        newPayment = newPayment / 100;
                        System.out.println(newPayment);
                        newBalance = Math.round(balance * 100.0);
                        newBalance = newBalance / 100;
                        System.out.println(newBalance);
                        // Interest uses the unrounded payment times the payment count, so the cent
                        // rounding is not multiplied by the term; in the example about 1066.19
                        // paid minus 1000 gives 66.19.
                        pPlusI = payment * payOff;
                        interest = (pPlusI - balance);
                        interest = Math.round(interest * 100);
                        interest = interest / 100;
                        System.out.println(interest);
                        // The total shown is rebuilt from the rounded balance plus the rounded
                        // interest, so principal and interest as displayed add up to it exactly.
                        pPlusI = Math.round((newBalance + interest) * 100);
                        pPlusI = pPlusI / 100;
                        System.out.println(pPlusI);
                        String mPayment = String.valueOf(newPayment);
                        // The principal string comes from the raw float, so it reads like 1000.0
                        // rather than using the rounded newBalance.
                        String mPrincipal = String.valueOf(balance);
                        String mInterest = String.valueOf(interest);
                        String mPayments = String.valueOf(pPlusI);
                        // The fields are read again so the stored inputs are the text as typed,
                        // not the parsed numbers.
                        mBalance = cardModule4.balanceInput.getText().toString();
                        mRate = cardModule4.rateInput.getText().toString();
                        mPayOff = cardModule4.payoffInput.getText().toString();

                        // Results and inputs go under fixed keys into the COMPARE_CARD_PREFERENCES
                        // file; apply() writes asynchronously, and the next screen is started
                        // after the writes are queued.
                        SharedPreferences.Editor editor = cardModule4.getApplicationContext()
                                .getSharedPreferences("COMPARE_CARD_PREFERENCES", Context.MODE_PRIVATE)
                                .edit();
                        editor.putString("com.alrovio.loancalculator.mPayment", mPayment);
                        editor.putString("com.alrovio.loancalculator.mPrincipal", mPrincipal);
                        editor.putString("com.alrovio.loancalculator.mInterest", mInterest);
                        editor.putString("com.alrovio.loancalculator.mPayments", mPayments);
                        editor.putString("com.alrovio.loancalculator.mBalance", mBalance);
                        editor.putString("com.alrovio.loancalculator.mRate", mRate);
                        editor.putString("com.alrovio.loancalculator.mPayoff", mPayOff);
                        editor.apply();

                        // CardModule5 is started without extras; the results reach it only through
                        // the preferences written just above.
                        Intent developers_Log_Action = new Intent(cardModule4, CardModule5.class);
                        cardModule4.startActivity(developers_Log_Action);
                    }
                }
                break;
            case 2:
                PersonalModule1 personalModule1 = (PersonalModule1) owner;
                double interest1;
                double pPlusI1;
                double monthRate1;
                double payment1;
                double newPayment1;
                double newAmount;
                float amount;
                float term;
                float rate1;

                // Same flow as the card branch, here with the loan amount, the term in months and
                // the annual rate.
                String mAmount = personalModule1.amountInput.getText().toString();
                String mTerm = personalModule1.termInput.getText().toString();
                String mRate1 = personalModule1.rateInput.getText().toString();

                if (mAmount.equals(".") || mTerm.equals(".") || mRate1.equals(".")) {
                    new AlertDialog.Builder(personalModule1)
                            .setMessage("Invalid Input! Enter a numeric value")
                            .setCancelable(false)
                            .setPositiveButton("OK", ModuleDialogClickListener2.PERSONAL)
                            .show();

                } else {

                    amount = Float.parseFloat(personalModule1.amountInput.getText().toString());
                    term = Float.parseFloat(personalModule1.termInput.getText().toString());
                    rate1 = Float.parseFloat(personalModule1.rateInput.getText().toString());

                    // Checks run in order, first failure only: amount at least 1000, then term at
                    // least 6 months, then rate from 0.1 to 50 percent inclusive.
                    if (amount < 1000) {
                        new AlertDialog.Builder(personalModule1)
                                .setMessage("Loan amount must be at least 1000")
                                .setCancelable(false)
                                .setPositiveButton("OK", MinValueErrorOkListener.personalChoice)
                                .show();
                    }  else if (term < 6) {
                        new AlertDialog.Builder(personalModule1)
                                .setMessage("Term should be at least 6 months")
                                .setCancelable(false)
                                .setPositiveButton("OK", RateMinDismissListener.personalChoice)
                                .show();
                    }  else if (rate1 < .1) {
                        new AlertDialog.Builder(personalModule1)
                                .setMessage("Annual Interest must be at least 0.1 or greater")
                                .setCancelable(false)
                                .setPositiveButton("OK", HomePriceErrorDialogListener.personalChoice)
                                .show();
                    } else if (rate1 > 50) {
                        new AlertDialog.Builder(personalModule1)
                                .setMessage("Annual Interest must be in the range of 0.1 to 50")
                                .setCancelable(false)
                                .setPositiveButton("OK", ModuleDialogClickListener.PERSONAL_CLICK)
                                .show();
                    } else {

                        rate1 = rate1 / 100;
                        monthRate1 = (rate1 / 12);
                        // The 6-month minimum is checked before this truncation, so 6.9 passes and
                        // becomes 6 payments.
                        term = (int) term;
                        // Same amortization formula as the card branch, with the amount as
                        // principal; 1000 at 12 percent over 12 months gives about 88.85 a month.
                        payment1 = amount * monthRate1 * Math.pow(1 + monthRate1, term) / (Math.pow(1 + monthRate1, term) - 1);
                        newPayment1 = Math.round(payment1 * 100);
                        newPayment1 = newPayment1 / 100;
                        System.out.println(newPayment1);
                        newAmount = Math.round(amount * 100.0);
                        newAmount = newAmount / 100;
                        System.out.println(newAmount);
                        // Interest comes from the unrounded payment, and the total is rebuilt from
                        // the rounded amount plus the rounded interest, as in the card branch.
                        pPlusI1 = payment1 * term;
                        interest1 = (pPlusI1 - amount);
                        interest1 = Math.round(interest1 * 100);
                        interest1 = interest1 / 100;
                        System.out.println(interest1);
                        pPlusI1 = Math.round((newAmount + interest1) * 100);
                        pPlusI1 = pPlusI1 / 100;
                        System.out.println(pPlusI1);
                        String mPayment1 = String.valueOf(newPayment1);
                        String mPrincipal1 = String.valueOf(amount);
                        String mInterest1 = String.valueOf(interest1);
                        String mPayments1 = String.valueOf(pPlusI1);
                        mAmount = personalModule1.amountInput.getText().toString();
                        mTerm=personalModule1.termInput.getText().toString();
                        mRate1=personalModule1.rateInput.getText().toString();

                        // Unlike the card branch, results go to PersonalModule2 inside the intent
                        // rather than through shared preferences, and the amount text is sent
                        // under the mLoan key.
                        Intent developers_Log_Action = new Intent(personalModule1,
                                PersonalModule2.class);
                        Bundle dataBundle = new Bundle();

                        //setting values to the bundle

                        dataBundle.putString("com.alrovio.loancalculator.mPayment",mPayment1);
                        dataBundle.putString("com.alrovio.loancalculator.mPrincipal",mPrincipal1);
                        dataBundle.putString("com.alrovio.loancalculator.mInterest",mInterest1);
                        dataBundle.putString("com.alrovio.loancalculator.mPayments",mPayments1);
                        dataBundle.putString("com.alrovio.loancalculator.mLoan",mAmount);
                        dataBundle.putString("com.alrovio.loancalculator.mTerm",mTerm);
                        dataBundle.putString("com.alrovio.loancalculator.mRate",mRate1);
                        //adding bundle to intent
                        developers_Log_Action.putExtras(dataBundle);

                        personalModule1.startActivity(developers_Log_Action);
                    }
                }
                break;
            default:
                // Every action other than 0, 1 or 2 ends here and empties all 21 rent-versus-buy
                // inputs without calculating anything.
                RentVersusBuyModule1 rentVersusBuyModule1 = (RentVersusBuyModule1) owner;

                rentVersusBuyModule1.userInput1.setText("");
                rentVersusBuyModule1.userInput2.setText("");
                rentVersusBuyModule1.userInput3.setText("");
                rentVersusBuyModule1.userInput4.setText("");
                rentVersusBuyModule1.userInput5.setText("");
                rentVersusBuyModule1.userInput6.setText("");
                rentVersusBuyModule1.userInput7.setText("");
                rentVersusBuyModule1.userInput8.setText("");
                rentVersusBuyModule1.userInput9.setText("");
                rentVersusBuyModule1.userInput10.setText("");
                rentVersusBuyModule1.userInput11.setText("");
                rentVersusBuyModule1.userInput12.setText("");
                rentVersusBuyModule1.userInput13.setText("");
                rentVersusBuyModule1.userInput14.setText("");
                rentVersusBuyModule1.userInput15.setText("");
                rentVersusBuyModule1.userInput16.setText("");
                rentVersusBuyModule1.userInput17.setText("");
                rentVersusBuyModule1.userInput18.setText("");
                rentVersusBuyModule1.userInput19.setText("");
                rentVersusBuyModule1.userInput20.setText("");
                rentVersusBuyModule1.userInput21.setText("");
                break;
        }
    }
}
