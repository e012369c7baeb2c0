/*
 * Handles a click on one of several loan-calculator screens. The integer screen id given at
 * construction picks the branch, and the result is either the next screen opening or an error
 * dialog. The stored host is cast to the concrete activity that branch expects, so the id and the
 * host type must agree or the cast throws ClassCastException. Input branches first reject any
 * field that is exactly ".", then parse fields as floats and check ranges in order, stopping at
 * the first failure with a non-cancelable dialog. Results go onward as string extras in an Intent
 * bundle (affordability, rental) or as strings saved to SharedPreferences before the next activity
 * starts (auto, card).
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;
import app.dialog.HomePriceErrorDialogListener;
import app.dialog.MinValueErrorOkListener;
import app.listeners.AutoBudgetDialogListener;
import app.listeners.AutoBudgetRentalTrackerClickListener;
import app.listeners.AutoMortgageDialogListener;
import app.listeners.MultiModuleDialogListener;
import app.listeners.NoOpDialogListener;
import app.listeners2.DialogDismissListener;
import app.listeners2.DialogNoOpListener;
import app.listeners2.DialogNoOpListenerB;
import app.loancalculator.ui.RecordDialogClickListener;
import app.validation.ModuleDialogClickListener;
import app.validation.ModuleDialogClickListener2;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.affordability.AffordabilityModule2;
import com.alrovio.loancalculator.auto.AutoModule4;
import com.alrovio.loancalculator.auto.AutoModule5;
import com.alrovio.loancalculator.card.CardModule2;
import com.alrovio.loancalculator.card.CardModule4;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.rental.RentalModule2;

/**
 * Holds no mutable state of its own, so every click reads the host's views again and recomputes
 * from scratch. The same class serves several screens, and only screenId tells them apart.
 */
public final class CalculatorClickListener2 implements View.OnClickListener {
    /** Selects which screen's click handling runs. */
    public final int screenId;

    /** The activity that owns the clicked view. */
    public final Object target;

    /**
     * The host is kept as a plain Object and cast back in onClick. Pass the activity that matches
     * screenId: 0 MainActivity, 1 AffordabilityModule1, 2 AutoModule4, 3 CardModule2, and any
     * other value RentalModule1.
     */
    public CalculatorClickListener2(AppCompatActivity host, int screenId) {
        this.screenId = screenId;
        this.target = host;
    }

    /**
     * The clicked view is never inspected; screenId alone decides what happens, and each branch
     * ends either in a dialog or in startActivity.
     */
    @Override
    public void onClick(View view) {


        switch (screenId) {

            // Plain navigation with no input to validate and no extras attached.
            case 0:
                MainActivity activity = (MainActivity) target;
                activity.startActivity(new Intent(activity, PersonalModule1.class));
                break;

            // Affordability screen: validates seventeen inputs, derives a maximum loan and related
            // monthly costs, and passes them all as string extras to AffordabilityModule2.
            case 1:

                // Create an intent to call the AffordabilityModule2 activity

                AffordabilityModule1 affordabilityActivity = (AffordabilityModule1) target;
                // Built before validation but started only at the end of the success path, so a
                // failing check leaves it unused.
                Intent affordability_intent = new Intent(affordabilityActivity, AffordabilityModule2.class);

                Bundle affordability_arguments = new Bundle();
                // These strings serve only the lone-dot check below; the success path reads the
                // same fields again.
                String grossIncomeMonthlyString = affordabilityActivity.userInput1.getText().toString();
                String monthlyRealEstateTaxesString = affordabilityActivity.userInput2.getText().toString();

                String monthlyHomeInsuranceString = affordabilityActivity.userInput3.getText().toString();
                String accountSavingString = affordabilityActivity.userInput4.getText().toString();
                String totalMonthlyDebtString = affordabilityActivity.userInput5.getText().toString();

                String yearsString = affordabilityActivity.userInput6.getText().toString();
                String loanInterestString = affordabilityActivity.userInput7.getText().toString();
                String homeValueString = affordabilityActivity.userInput8.getText().toString();
                String autoPaymentString = affordabilityActivity.userInput9.getText().toString();
                String studentLoanString = affordabilityActivity.userInput10.getText().toString();
                String creditCardPaymentString = affordabilityActivity.userInput11.getText().toString();
                String otherOngoingMonthlyString = affordabilityActivity.userInput12.getText().toString();
                String pmiRateString = affordabilityActivity.userInput13.getText().toString();
                String hoaFeeString = affordabilityActivity.userInput14.getText().toString();
                String closingCostString = affordabilityActivity.userInput15.getText().toString();
                String loanTypeString = affordabilityActivity.userInput16.getText().toString();
                String downPayString = affordabilityActivity.userInput17.getText().toString();
                // Float.parseFloat throws NumberFormatException on ".", so a field holding only a
                // decimal point is caught here before any parsing. Only that exact string matches,
                // and any other text goes straight on to parsing.
                if (grossIncomeMonthlyString.equals(".") || monthlyRealEstateTaxesString.equals(".") || monthlyHomeInsuranceString.equals(".")
                        || accountSavingString.equals(".") || totalMonthlyDebtString.equals(".") || yearsString.toString().equals(".") || loanInterestString.equals(".")
                        || homeValueString.equals(".") || autoPaymentString.equals(".") || studentLoanString.equals(".") || creditCardPaymentString.equals(".")
                        || otherOngoingMonthlyString.equals(".") || pmiRateString.equals(".") || hoaFeeString.equals(".") || closingCostString.equals(".")
                        || loanTypeString.equals(".") || downPayString.equals(".")) {
                    //popup dialog and click ok
                    AlertDialog.Builder CardAlert4 = new AlertDialog.Builder(affordabilityActivity);
                    CardAlert4.setMessage("Invalid Input! Enter a numeric value");
                    // Non-cancelable, so the dialog stays up until OK is pressed and back or
                    // outside taps do not dismiss it.
                    CardAlert4.setCancelable(false);
                    CardAlert4.setPositiveButton("OK", ModuleDialogClickListener2.AFFORDABILITY);
                    CardAlert4.create().show();

                } else {

                    // Fields 6 and 7 are parsed right away because the range checks below need
                    // them as numbers; the rest stay strings until the else branch.
                    String grossIncome = affordabilityActivity.userInput1.getText().toString();
                    String monthlyRealEstateTaxes = affordabilityActivity.userInput2.getText().toString();
                    String monthlyHomeInsurance = affordabilityActivity.userInput3.getText().toString();
                    String accountSaving = affordabilityActivity.userInput4.getText().toString();
                    String totalMonthlyDebt = affordabilityActivity.userInput5.getText().toString();
                    String availableFund = affordabilityActivity.userInput17.getText().toString();
                    float loanTerm = Float.parseFloat(affordabilityActivity.userInput6.getText().toString());
                    float interestRate = Float.parseFloat(affordabilityActivity.userInput7.getText().toString());
                    String homeValue = affordabilityActivity.userInput8.getText().toString();
                    String autoLoan = affordabilityActivity.userInput9.getText().toString();
                    String creditCardPayment = affordabilityActivity.userInput10.getText().toString();
                    String personalLoan = affordabilityActivity.userInput11.getText().toString();
                    String otherMortgage = affordabilityActivity.userInput12.getText().toString();
                    String pmiRate = affordabilityActivity.userInput13.getText().toString();
                    String hoaFee = affordabilityActivity.userInput14.getText().toString();
                    String closingCost = affordabilityActivity.userInput15.getText().toString();
                    String loanType = affordabilityActivity.userInput16.getText().toString();



                    // Checks run in order: monthly income at least 1000, term 1 to 99, rate 0.1 to
                    // 50. Only the first failing check shows its dialog; for example, income 800
                    // with term 150 reports only the income message, and nothing is calculated.
                    if (Float.parseFloat(grossIncome)< 1000.0F){

                        affordabilityActivity.showErrorDialog("Enter a minimum value of 1,000 or greater value.");

                    } else if (loanTerm < 1f || loanTerm > 99f)  {

                        affordabilityActivity.showErrorDialog("Enter a minimum value in the range of 1 to 99.");


                    }else if (interestRate < 0.1 || interestRate > 50f)  {

                        affordabilityActivity.showErrorDialog("Enter a value in the range of 0.1 to 50");


                    }else{

                        //debt to income ratios
                        String selectedItem = String.valueOf(affordabilityActivity.debtRatioSpinner.getSelectedItem());
                        // Maps the spinner label to a percentage stored on the activity's
                        // selectedIndex. A label that matches no case, including "null" when
                        // nothing is selected, leaves selectedIndex at whatever value it already
                        // held.
                        switch (selectedItem) {
                            // Only the first figure of each two-ratio label is kept: 28 here and
                            // 31 for FHA.
                            case "Conventional Loan (28/36 Rule)":
                                affordabilityActivity.selectedIndex = 28;
                                break;
                            case "FHA Loan (31% front-end, 43% back-end)":
                                affordabilityActivity.selectedIndex = 31;
                                break;
                            case "VA Loan(41%)":
                                affordabilityActivity.selectedIndex = 41;
                                break;
                            case "10%":
                                affordabilityActivity.selectedIndex = 10;
                                break;
                            case "15%":
                                affordabilityActivity.selectedIndex = 15;
                                break;
                            case "20%":
                                affordabilityActivity.selectedIndex = 20;
                                break;
                            case "25%":
                                affordabilityActivity.selectedIndex = 25;
                                break;
                            case "30%":
                                affordabilityActivity.selectedIndex = 30;
                                break;
                            case "35%":
                                affordabilityActivity.selectedIndex = 35;
                                break;
                            case "40%":
                                affordabilityActivity.selectedIndex = 40;
                                break;
                            case "45%":
                                affordabilityActivity.selectedIndex = 45;
                                break;
                            case "50%":
                                affordabilityActivity.selectedIndex = 50;
                                break;
                        }





                        // Income for the ratio is the sum of inputs 1 to 4; for example 5000 + 0 +
                        // 0 + 0 stays 5000.
                        float grossIncome1 = Float.parseFloat(grossIncome);
                        float monthlyRealEstateTaxes1 = Float.parseFloat(monthlyRealEstateTaxes);
                        float monthlyHomeInsurance1 = Float.parseFloat(monthlyHomeInsurance);
                        float accountSaving1 = Float.parseFloat(accountSaving);
                        grossIncome1 = grossIncome1 + monthlyRealEstateTaxes1 + monthlyHomeInsurance1 + accountSaving1;
                        // A fixed reference principal; the payment found for it is later scaled to
                        // the budget, because an amortized payment grows linearly with principal.
                        double principalValue = 100000f;
                        // Monthly rate as a fraction: 6 percent becomes 6 / 100 / 12 = 0.005. The
                        // earlier check that the rate is at least 0.1 keeps this above zero, so
                        // the denominator (1+r)^n - 1 below is never zero.
                        double interestRate1 = interestRate / 100f / 12f;
                        // Casting truncates fractional terms: 30.5 becomes 30 years, that is 360
                        // months.
                        int years = (int) loanTerm;
                        int months = years * 12;  // convert years to months

                        // monthly payment for the reference principal
                        double payment1 = principalValue * interestRate1 *
                                Math.pow((1 + interestRate1), months) / (Math.pow((1 + interestRate1), months) - 1);


                        // Writes to standard output only; nothing reads this value back.
                        System.out.println(payment1);

                        float plumbing = Float.parseFloat(otherMortgage);
                        float remodeling = Float.parseFloat(pmiRate);
                        float gardening = Float.parseFloat(hoaFee);
                        float roofingRepairs = Float.parseFloat(closingCost);
                        float acServiceRepairs = Float.parseFloat(loanType);
                        // Income left after those deductions; for example 5000 - (0 + 0 + 0 + 0 +
                        // 0 + 0) = 5000.
                        double totalSum = (double) grossIncome1 - (plumbing + remodeling + gardening + roofingRepairs + acServiceRepairs + Float.parseFloat(availableFund));

                        // Applies the chosen ratio percentage: 5000 * 28 / 100 = 1400.
                        double enterprisePrem = (totalSum * affordabilityActivity.selectedIndex) / 100;
                        // Inputs 8 and 9 are combined and spread over 12 months, then input 10 is
                        // added as a monthly amount.
                        double autoMonthly = Double.parseDouble(homeValue);
                        double creditMonthly = (Double.parseDouble(autoLoan) + autoMonthly) / 12;
                        double personalMonthly = Double.parseDouble(creditCardPayment) + creditMonthly;

                        // Remaining monthly budget divided by the reference payment, times 100000,
                        // rounded to cents. For example, a budget of 1199.10 against 599.55 per
                        // 100000 (6 percent, 30 years) gives 2 * 100000 = 200000.
                        double finalOutput = Math.round((enterprisePrem - (Double.parseDouble(personalLoan) / 12 + personalMonthly)) / payment1 * principalValue * 100.0) / 100.0;

                        // Adds input 5 to the loan figure; for example 200000 + 10000 = 210000.
                        double finalOutput2 = Math.round((finalOutput + Double.parseDouble(totalMonthlyDebt)) * 100.0) / 100.0;
                        // Three percent of that figure, rounded to cents: 210000 gives 6300.
                        double finalOutput5 = Math.round(finalOutput2 * 3.0 / 100.0 * 100.0) / 100.0;
                        // The three-percent amount plus input 5 again.
                        double finalOutput6 = Math.round((finalOutput5 + Double.parseDouble(totalMonthlyDebt)) * 100.0) / 100.0;


                        // Same amortization formula applied to the derived loan amount and the
                        // same monthly rate and month count.
                        double finalPayment2 = (finalOutput * interestRate1 * Math.pow((1 + interestRate1), months) / (Math.pow((1 + interestRate1), months) - 1));
                        // Math.round(x * 100) / 100.0 rounds to cents; the 100.0 divisor keeps the
                        // division in floating point.
                        finalPayment2 = Math.round(finalPayment2 * 100.0) / 100.0;
                        System.out.println(finalPayment2);

                        // Inputs 8, 11 and 9 each become a monthly figure by dividing by 12,
                        // rounded to cents.
                        double finalPayment4 = Math.round((Float.parseFloat(homeValue) / 12f) * 100.0) / 100.0;
                        double finalPayment5 = Math.round((Float.parseFloat(personalLoan) / 12f) * 100.0) / 100.0;
                        double finalPayment6 = Math.round((Float.parseFloat(autoLoan) / 12f) * 100.0) / 100.0;
                        // 1.5 percent of the loan per year, spread over 12 months. It is rounded
                        // to a whole number because there is no cents scaling: 200000 gives 3000 /
                        // 12 = 250.
                        double finalPayment7 = Math.round(1.5 * finalOutput / 100.0 / 12.0);
                        // Sum of the monthly figures plus input 10, rounded to a whole number.
                        double finalPayment8 = Math.round((finalPayment2 + finalPayment4 + finalPayment5 + finalPayment6 + finalPayment7 + Float.parseFloat(creditCardPayment)));


                        // Create the Bundle to pass the data to the AffordabilityModule2 activity

                        affordability_arguments.putString("com.alrovio.loancalculator.Max_Loan", String.valueOf(finalOutput));


                        // Every value is sent as text from String.valueOf, so doubles arrive as
                        // strings such as "200000.0". Keys must match the strings the receiving
                        // activity looks up.
                        affordability_arguments.putString("com.alrovio.loancalculator.Home_Price", String.valueOf(finalOutput2));
                        // Sent as the raw text of input 5, not a reformatted number.
                        affordability_arguments.putString("com.alrovio.loancalculator.Down_Payment", totalMonthlyDebt);
                        affordability_arguments.putString("com.alrovio.loancalculator.Closing_Cost", String.valueOf(finalOutput5));

                        affordability_arguments.putString("com.alrovio.loancalculator.One_Time", String.valueOf(finalOutput6));
                        affordability_arguments.putString("com.alrovio.loancalculator.Monthly_Payment", String.valueOf(finalPayment2));
                        //PROPERTY TAX
                        affordability_arguments.putString("com.alrovio.loancalculator.Property_Tax", String.valueOf(finalPayment4));
                        //HOA FEE
                        affordability_arguments.putString("com.alrovio.loancalculator.HOA_FEE", String.valueOf(finalPayment5));
                        //Home Insurance
                        affordability_arguments.putString("com.alrovio.loancalculator.Home_Insurance", String.valueOf(finalPayment6));
                        affordability_arguments.putString("com.alrovio.loancalculator.Annual_Expense", String.valueOf(finalPayment7));
                        //Monthly Cost
                        affordability_arguments.putString("com.alrovio.loancalculator.Monthly_Cost", String.valueOf(finalPayment8));

                        // Copies all the bundle entries into the intent before it is started.
                        affordability_intent.putExtras(affordability_arguments);

                        affordabilityActivity.startActivity(affordability_intent);


                    }







                }

                // Reached after either the dialog or the launch; no state survives the click.
                break;

            // Auto loan screen: validates four inputs, computes payment, interest and totals,
            // saves them to SharedPreferences and opens AutoModule5.
            case 2:

                AutoModule4 loanActivity1 = (AutoModule4) target;

                // Check the user input fields for a lone decimal point

                String purchaseString = loanActivity1.userInput1.getText().toString();
                String downString = loanActivity1.userInput2.getText().toString();
                String monthString = loanActivity1.userInput3.getText().toString();
                String rateString = loanActivity1.userInput4.getText().toString();

                // Same lone-dot guard as the affordability branch, applied to the four fields read
                // above.
                if (purchaseString.equals(".") || downString.equals(".") || monthString.equals(".") || rateString.equals(".")) {
                    AlertDialog.Builder CardAlert2 = new AlertDialog.Builder(loanActivity1);
                    CardAlert2.setMessage("Invalid Input! Enter a numeric value");
                    CardAlert2.setCancelable(false);
                    CardAlert2.setPositiveButton("OK", MultiModuleDialogListener.AUTO_LISTENER);
                    CardAlert2.create().show();

                } else {

                    // The values are parsed before the range checks, since the checks compare
                    // numbers.
                    float price = Float.parseFloat(loanActivity1.userInput1.getText().toString());

                    float down = Float.parseFloat(loanActivity1.userInput2.getText().toString());
                    // Down payment is a percent of price: 20000 * 10 / 100 = 2000.
                    float downValue = (price * down) / 100; // convert the down payment value in percent to dollar amounts
                    float term = Float.parseFloat(loanActivity1.userInput3.getText().toString());
                    float rate = Float.parseFloat(loanActivity1.userInput4.getText().toString());

                    // Amount financed; with the figures above 20000 - 2000 = 18000.
                    double principal1 = price - downValue;


                    // Checks run in order: price, down percent, term, rate low bound, rate high
                    // bound. Only the first failing one shows a dialog, and no calculation
                    // follows.
                    if (price < 1000f) {

                        AlertDialog.Builder CardAlert1 = new AlertDialog.Builder(loanActivity1);
                        CardAlert1.setMessage("Purchase price must be at least 1000");
                        CardAlert1.setCancelable(false);
                        CardAlert1.setPositiveButton("OK", AutoMortgageDialogListener.AUTO_LISTENER);
                        CardAlert1.create().show();

                    } else if (down > 90f) {

                        AlertDialog.Builder CardAlert1 = new AlertDialog.Builder(loanActivity1);
                        CardAlert1.setMessage("Down payment  must be in the range of 0 to 90");
                        CardAlert1.setCancelable(false);
                        CardAlert1.setPositiveButton("OK", NoOpDialogListener.INSTANCE);
                        CardAlert1.create().show();

                    } else if (term < 6f) {

                        AlertDialog.Builder CardAlert1 = new AlertDialog.Builder(loanActivity1);
                        CardAlert1.setMessage("Term should be at least 6 Months");
                        CardAlert1.setCancelable(false);
                        CardAlert1.setPositiveButton("OK", AutoBudgetDialogListener.AUTO_LISTENER);
                        CardAlert1.create().show();
                    } else if (rate < 0.1) {

                        AlertDialog.Builder CardAlert1 = new AlertDialog.Builder(loanActivity1);
                        CardAlert1.setMessage("Annual Interest must be at least 0.1 or greater");
                        CardAlert1.setCancelable(false);
                        CardAlert1.setPositiveButton("OK", AutoBudgetDialogListener.AUTO_LISTENER);
                        CardAlert1.create().show();

                    } else if (rate > 50f) {

                        AlertDialog.Builder CardAlert1 = new AlertDialog.Builder(loanActivity1);
                        CardAlert1.setMessage("Annual Interest must be in the range of 0.01 to 50");
                        CardAlert1.setCancelable(false);
                        CardAlert1.setPositiveButton("OK", MultiModuleDialogListener.AUTO_LISTENER);
                        CardAlert1.create().show();

                    } else {

                        // convert the interest value in percent to a monthly decimal rate

                        double interestValue = rate / 100f / 12f;
                        int years = (int) term; // the term is entered in months
                        // Both names hold the truncated month count, so 60.9 becomes 60 months.
                        int months = years;


                        // Example: 18000 at 6 percent over 60 months gives r = 0.005, (1.005)^60
                        // is about 1.34885, and the payment is about 347.99.
                        double payment1 = principal1 * interestValue *
                                Math.pow((1 + interestValue), months) / (Math.pow((1 + interestValue), months) - 1);
                        // Rounded copy for display; the unrounded payment1 is kept for the
                        // interest total so cents rounding is not multiplied across all months.
                        double payment2 = Math.round(payment1 * 100.0) / 100.0;
                        System.out.println(payment2);
                        // round the principal to cents
                        double roundedPrincipal = Math.round(principal1 * 100.0) / 100.0;
                        System.out.println(roundedPrincipal);
                        // Calculate the total interest by multiplying the term by the unrounded payment, then minus the principal
                        double interest = (payment1 * months) - principal1;
                        // Total interest over the loan, rounded to cents; about 2879.41 for the
                        // example above.
                        interest = Math.round(interest * 100.0) / 100.0;
                        System.out.println(interest);
                        // Calculate the total payment by adding the principal and interest together
                        double totalpayment = Math.round((roundedPrincipal + interest) * 100.0) / 100.0;
                        // Total of principal and interest; 18000 + 2879.41 = 20879.41 in the
                        // example.
                        System.out.println(totalpayment);
                        String mPayment = String.valueOf(payment2);
                        // Down payment and principal are saved unrounded as float and double text.
                        String mContribution = String.valueOf(downValue);
                        String mPrincipal = String.valueOf(principal1);
                        String mInterest = String.valueOf(interest);
                        String mPayments = String.valueOf(totalpayment);
                        // The four inputs are also saved exactly as typed, separate from the
                        // computed figures.
                        String mPrice = loanActivity1.userInput1.getText().toString();
                        String mDownPayment = loanActivity1.userInput2.getText().toString();
                        String mTerm = loanActivity1.userInput3.getText().toString();
                        String mRate = loanActivity1.userInput4.getText().toString();


                        // A private preferences file shared inside the app; each successful
                        // calculation overwrites the same keys, so it holds only the latest
                        // result.
                        SharedPreferences preferences2 = loanActivity1.getApplicationContext()
                                .getSharedPreferences("COMPARE_AUTO_PREFERENCES",
                                        Context.MODE_PRIVATE);
                        // Use SharedPreferences.Editor to store the data to the preferences
                        SharedPreferences.Editor editor2 = preferences2.edit();

                        editor2.putString("com.alrovio.loancalculator.mPayment", mPayment);
                        editor2.putString("com.alrovio.loancalculator.mContribution", mContribution);
                        editor2.putString("com.alrovio.loancalculator.mPrincipal", mPrincipal);
                        editor2.putString("com.alrovio.loancalculator.mInterest", mInterest);
                        editor2.putString("com.alrovio.loancalculator.mPayments", mPayments);
                        editor2.putString("com.alrovio.loancalculator.mPrice", mPrice);
                        editor2.putString("com.alrovio.loancalculator.mDownPayment", mDownPayment);
                        editor2.putString("com.alrovio.loancalculator.mTerm", mTerm);
                        editor2.putString("com.alrovio.loancalculator.mRate", mRate);
                        // apply() updates the in-memory copy at once and writes to disk in the
                        // background, so a read from the next activity already sees these values.
                        editor2.apply();


                        // No extras are attached; the results reach the next screen only through
                        // the preferences written above.
                        Intent intent2 = new Intent(loanActivity1, AutoModule5.class);


                        loanActivity1.startActivity(intent2);


                    }

                }


                break;

            // Card result screen: copies the shown results and three stored inputs into
            // preferences, then opens CardModule4. There is no validation in this branch.
            case 3:

                CardModule2 resultActivity = (CardModule2) target;

                // The four results are taken from the text views as displayed, not recomputed.
                String mPayoff = resultActivity.resultPayment.getText().toString();
                String mPrincipal = resultActivity.resultPrincipal.getText().toString();
                String minterest = resultActivity.resultInterest.getText().toString();
                String mPayments = resultActivity.resultTotalPayments.getText().toString();

                SharedPreferences preferences3 = resultActivity.getApplicationContext()
                        .getSharedPreferences("RESULT_CARD_PREFERENCES",
                                Context.MODE_PRIVATE);
                // Use SharedPreferences.Editor to store the data to the preferences
                SharedPreferences.Editor editor3 = preferences3.edit();

                editor3.putString("com.alrovio.loancalculator.mPayment", mPayoff);
                editor3.putString("com.alrovio.loancalculator.mPrincipal", mPrincipal);
                editor3.putString("com.alrovio.loancalculator.mInterest", minterest);
                editor3.putString("com.alrovio.loancalculator.mPayments", mPayments);
                // These three come from string fields held on the activity, not from views.
                editor3.putString("com.alrovio.loancalculator.mBalance", resultActivity.creditBalance);
                editor3.putString("com.alrovio.loancalculator.mRate", resultActivity.interestRate);
                editor3.putString("com.alrovio.loancalculator.mPayoff", resultActivity.payoffMonths);


                //save the results
                editor3.apply();


                // Launch CardModule4 activity to display the calculated result .

                Intent intent3 = new Intent(resultActivity, CardModule4.class);


                // Like the auto branch, the next screen gets no extras and relies on
                // RESULT_CARD_PREFERENCES.
                resultActivity.startActivity(intent3);


                break;

            // Every screenId other than 0 to 3 lands here and is treated as the rental screen, so
            // the host must be a RentalModule1.
            default:

                // Rental property screen: validates seventeen inputs, computes cash flow, cap rate
                // and multipliers, and sends them as bundle extras to RentalModule2.
                RentalModule1 rentalActivity1 = (RentalModule1) target;

                String userPurchase = rentalActivity1.userInput1.getText().toString();
                String userCash = rentalActivity1.userInput2.getText().toString();
                String userClosing = rentalActivity1.userInput3.getText().toString();
                String userConstractor = rentalActivity1.userInput4.getText().toString();
                String userWorking = rentalActivity1.userInput5.getText().toString();
                String userHome = rentalActivity1.userInput6.getText().toString();
                String userHomeInsurance = rentalActivity1.userInput7.getText().toString();
                String userPMI = rentalActivity1.userInput8.getText().toString();
                String userUtility = rentalActivity1.userInput9.getText().toString();
                String userRepair = rentalActivity1.userInput10.getText().toString();
                String userCapital = rentalActivity1.userInput11.getText().toString();
                String userRent = rentalActivity1.userInput12.getText().toString();
                String userVacancy = rentalActivity1.userInput13.getText().toString();
                String userGross = rentalActivity1.userInput14.getText().toString();
                String userAnnual = rentalActivity1.userInput15.getText().toString();
                String userProperty = rentalActivity1.userInput16.getText().toString();
                String userHolding = rentalActivity1.userInput17.getText().toString();


                // Check the user input fields for a lone decimal point

                if (userPurchase.equals(".") || userCash.equals(".") ||
                        userClosing.equals(".") || userConstractor.equals(".") ||
                        userWorking.equals(".") || userHome.equals(".") ||
                        userHomeInsurance.equals(".") || userPMI.equals(".")
                        || userUtility.equals(".") || userRepair.equals(".")
                        || userCapital.equals(".") || userRent.equals(".") ||
                        userVacancy.equals(".") || userGross.equals(".")
                        || userAnnual.equals(".") || userProperty.equals(".")
                        || userHolding.equals(".")
                ) {
                    // Shown when any of the seventeen fields is exactly "."; parsing is skipped in
                    // that case.
                    AlertDialog.Builder CardAlert7 = new AlertDialog.Builder(rentalActivity1);
                    CardAlert7.setMessage("Invalid Input! Enter a numeric value");
                    CardAlert7.setCancelable(false);
                    CardAlert7.setPositiveButton("OK", ModuleDialogClickListener.RENTAL_CLICK);
                    CardAlert7.create().show();

                } else {


                    // All seventeen fields are parsed as floats before any range check.
                    float purchasePrice = Float.parseFloat(rentalActivity1.userInput1.getText().toString());

                    float cashInvest = Float.parseFloat(rentalActivity1.userInput2.getText().toString());
                    float loanTerm = Float.parseFloat(rentalActivity1.userInput3.getText().toString());
                    float interestRate = Float.parseFloat(rentalActivity1.userInput4.getText().toString());
                    float closingCost = Float.parseFloat(rentalActivity1.userInput5.getText().toString());
                    float renovation = Float.parseFloat(rentalActivity1.userInput6.getText().toString());
                    float propertyTax = Float.parseFloat(rentalActivity1.userInput7.getText().toString());
                    float annualInsurance = Float.parseFloat(rentalActivity1.userInput8.getText().toString());
                    float monthlyUtility = Float.parseFloat(rentalActivity1.userInput9.getText().toString());
                    float monthlyRepair = Float.parseFloat(rentalActivity1.userInput10.getText().toString());
                    float monthlyCapital = Float.parseFloat(rentalActivity1.userInput11.getText().toString());
                    float monthlyRent = Float.parseFloat(rentalActivity1.userInput12.getText().toString());
                    float monthlyVacancy = Float.parseFloat(rentalActivity1.userInput13.getText().toString());
                    float monthlyIncome = Float.parseFloat(rentalActivity1.userInput14.getText().toString());
                    float annualGrowth = Float.parseFloat(rentalActivity1.userInput15.getText().toString());
                    float propertyInflation = Float.parseFloat(rentalActivity1.userInput16.getText().toString());
                    float holdingPeriod = Float.parseFloat(rentalActivity1.userInput17.getText().toString());

                    // The loan term and interest checks apply only while the yes radio button is
                    // checked.
                    if (rentalActivity1.yesRadioButton.isChecked()) {


                        // Each of these checks shows its own dialog; the order is term, rate low
                        // bound, rate high bound.
                        if (loanTerm < 1f) {
                            AlertDialog.Builder CardAlert9 = new AlertDialog.Builder(rentalActivity1);
                            CardAlert9.setMessage("Loan Term should be at least 1");
                            CardAlert9.setCancelable(false);
                            CardAlert9.setPositiveButton("OK", DialogNoOpListenerB.noOpFourth);
                            CardAlert9.create().show();


                        } else if (interestRate < 0.1) {
                            AlertDialog.Builder CardAlert10 = new AlertDialog.Builder(rentalActivity1);
                            CardAlert10.setMessage("Annual Interest must be at least 0.1 or greater");
                            CardAlert10.setCancelable(false);
                            CardAlert10.setPositiveButton("OK", MinValueErrorOkListener.rentalChoice);
                            CardAlert10.create().show();

                        } else if (interestRate > 50f) {
                            AlertDialog.Builder CardAlert11 = new AlertDialog.Builder(rentalActivity1);
                            CardAlert11.setMessage("Annual Interest must be in the range of 0.1 to 50");
                            CardAlert11.setCancelable(false);
                            CardAlert11.setPositiveButton("OK", DialogNoOpListenerB.noOpFourth);
                            CardAlert11.create().show();

                        }
                    }

                    // Checks run in order: price at least 10000, down percent at most 90, property
                    // tax, monthly rent, the two growth rates and holding term each at least their
                    // floor. The first failure shows a dialog and the calculation in the final
                    // else is skipped.
                    if (purchasePrice < 10000f) {
                        AlertDialog.Builder CardAlert12 = new AlertDialog.Builder(rentalActivity1);
                        CardAlert12.setMessage("Home Price should be greater than 10000");
                        CardAlert12.setCancelable(false);
                        CardAlert12.setPositiveButton("OK", HomePriceErrorDialogListener.rentalChoice);
                        CardAlert12.create().show();

                    } else if (cashInvest > 90f) {
                        AlertDialog.Builder CardAlert13 = new AlertDialog.Builder(rentalActivity1);
                        CardAlert13.setMessage("Down Payment should be lesser than 90");
                        CardAlert13.setCancelable(false);
                        CardAlert13.setPositiveButton("OK", DialogNoOpListener.noOpThird);

                        CardAlert13.create().show();

                    } else if (propertyTax < 100f) {
                        AlertDialog.Builder CardAlert14 = new AlertDialog.Builder(rentalActivity1);
                        CardAlert14.setMessage("Property Tax should be greater than 100");
                        CardAlert14.setCancelable(false);
                        CardAlert14.setPositiveButton("OK", DialogDismissListener.dismissThird);

                        CardAlert14.create().show();
                    } else if (monthlyRent < 100f) {
                        AlertDialog.Builder CardAlert15 = new AlertDialog.Builder(rentalActivity1);
                        CardAlert15.setMessage("Monthly Rental Income should be greater than 100");
                        CardAlert15.setCancelable(false);
                        CardAlert15.setPositiveButton("OK", RecordDialogClickListener.RENTAL_CLICK);

                        CardAlert15.create().show();
                    } else if (annualGrowth < 1f) {
                        AlertDialog.Builder CardAlert16 = new AlertDialog.Builder(rentalActivity1);
                        CardAlert16.setMessage("Annual Rental Income Appraisal should be greater than 1");
                        CardAlert16.setCancelable(false);
                        CardAlert16.setPositiveButton("OK", AutoBudgetRentalTrackerClickListener.RENTAL);

                        CardAlert16.create().show();
                    } else if (propertyInflation < 1f) {
                        AlertDialog.Builder CardAlert17 = new AlertDialog.Builder(rentalActivity1);
                        CardAlert17.setMessage("Annual Operating Expense Appraisal should be greater than 1");
                        CardAlert17.setCancelable(false);
                        CardAlert17.setPositiveButton("OK", DialogNoOpListener.noOpThird);

                        CardAlert17.create().show();
                    } else if (holdingPeriod < 1f) {
                        AlertDialog.Builder CardAlert18 = new AlertDialog.Builder(rentalActivity1);
                        CardAlert18.setMessage("Property Holding Term should be greater than 1");
                        CardAlert18.setCancelable(false);
                        CardAlert18.setPositiveButton("OK", ModuleDialogClickListener2.RENTAL);

                        CardAlert18.create().show();
                    } else {


                        // Down payment is a percent of price: 200000 * 20 / 100 = 40000.
                        double cashIn = (cashInvest * purchasePrice) / 100; //convert the down payment value in percent to dollar amounts


                        // Financed amount, 200000 - 40000 = 160000 in this example.
                        double loanAmount = purchasePrice - cashIn;


                        // Monthly rate as a fraction, for example 6 / 100 / 12 = 0.005.
                        double interestRatevalue = interestRate / 100f / 12f;
                        // Fractional years keep their months before truncation: 2.5 years becomes
                        // 30 months.
                        int years1 = (int) (loanTerm * 12); // loan term in months

                        // Example: 160000 at 6 percent over 360 months gives about 959.28 per
                        // month.
                        double monthlyPayment = loanAmount * interestRatevalue *
                                Math.pow((1 + interestRatevalue), years1) / (Math.pow((1 + interestRatevalue), years1) - 1);

                        monthlyPayment = Math.round(monthlyPayment * 100.0) / 100.0;
                        System.out.println(monthlyPayment);
                        double totalPayment;
                        // With no down payment, cash invested is price plus closing costs plus
                        // renovation. Otherwise that total minus the loan equals down payment +
                        // closing + renovation, for example 40000 + 5000 + 10000 = 55000.
                        if (cashIn == 0) {
                            totalPayment = purchasePrice + closingCost + renovation;
                        } else {
                            double totalInvested = purchasePrice + closingCost + renovation;
                            totalPayment = totalInvested - loanAmount;
                        }


                        // Stored on the activity's amount field and rounded to cents. It feeds
                        // both the cash-on-cash ratio and the CASH_INVESTED extra.
                        rentalActivity1.amount = totalPayment;
                        rentalActivity1.amount
                                = Math.round(totalPayment * 100.0) / 100.0;
                        System.out.println(rentalActivity1.amount
                        );

                        // Recomputed, rounded and printed here; it is not put into the bundle.
                        double totalInvested = purchasePrice + closingCost + renovation;
                        totalInvested = Math.round(totalInvested * 100.0) / 100.0;
                        System.out.println(totalInvested);

                        // Annual figures are the monthly inputs times 12.
                        double annualRent = monthlyRent * 12f;
                        double annualOtherIncome = monthlyIncome * 12f;
                        double annualLoan = monthlyPayment * 12;
                        // Vacancy input is a percent of annual rent: rent 1500 gives 18000 a year,
                        // and 5 percent gives 900 a year or 75 a month.
                        double annualVacancy = monthlyVacancy * annualRent / 100;
                        double vacancyDouble = annualVacancy / 12;
                        // Monthly maintenance is the sum of utility, repair and capital inputs.
                        float maintenance = monthlyUtility + monthlyRepair + monthlyCapital;
                        // Monthly operating expense: (annual tax + annual insurance) / 12 +
                        // maintenance, for example (2400 + 1200) / 12 + 200 = 500.
                        double expenseRatio = (double) ((propertyTax + annualInsurance) / 12f) + maintenance;
                        double monthlyOperation = expenseRatio * 12;
                        // Effective monthly revenue is rent plus other income minus monthly
                        // vacancy; subtracting operating expense gives monthly net operating
                        // income.
                        double efficientRevenue = monthlyRent + monthlyIncome - vacancyDouble;
                        double operatingIncome = efficientRevenue - expenseRatio;
                        // Annual net operating income, built from the annual figures rather than
                        // by multiplying the monthly one by 12.
                        double annualOperatingIncome = annualRent + annualOtherIncome - annualVacancy - monthlyOperation;
                        // Monthly cash flow after operating expense and the rounded mortgage
                        // payment, rounded to cents; the annual value is 12 times that, rounded
                        // again.
                        double paymentValue = Math.round((efficientRevenue - (expenseRatio + monthlyPayment)) * 100.0) / 100.0;
                        double annualCashFlow = Math.round(12.0 * paymentValue * 100.0) / 100.0;
                        // Cap rate as a percent with two decimals: annual net operating income
                        // 11100 on a 200000 price gives 5.55.
                        double capValue = Math.round(annualOperatingIncome / purchasePrice * 100.0 * 100.0) / 100.0;
                        System.out.println(capValue);
                        double capValue2 = Math.round(annualCashFlow / rentalActivity1.amount * 100.0 * 100.0) / 100.0;
                        System.out.println(capValue2);
                        // Price divided by annual gross rent, for example 200000 / 18000 = 11.11.
                        double incomeOutput = Math.round(purchasePrice / annualRent * 100.0) / 100.0;
                        System.out.println(incomeOutput);
                        // Price divided by annual net operating income, rounded to two decimals.
                        double mMonthlyOutput = Math.round(purchasePrice / annualOperatingIncome * 100.0) / 100.0;
                        System.out.println(mMonthlyOutput);
                        // Annual maintenance, sent to the next screen as its own extra.
                        double mMaintenance = maintenance * 12f;

                        // Create an intent to call the RentalModule activity
                        Intent rental_intent2 = new Intent(rentalActivity1, RentalModule2.class);

                        // Create the Bundle to pass the data to the RentalModule2 activity

                        Bundle rental_arguments2 = new Bundle();

                        //user selected value of monthly rent
                        rental_arguments2.putString(" com.alrovio.loancalculator.MONTHLY_RENT", String.valueOf(monthlyRent));

                        //annual rent
                        rental_arguments2.putString(" com.alrovio.loancalculator.ANNUAL_RENT", String.valueOf(annualRent));

                        //monthly vacancy
                        rental_arguments2.putString(" com.alrovio.loancalculator.MONTHLY_VACANCY", String.valueOf(vacancyDouble));
                        //annual vacancy
                        rental_arguments2.putString(" com.alrovio.loancalculator.ANNUAL_VACANCY", String.valueOf(annualVacancy));

                        // monthly income
                        rental_arguments2.putString(" com.alrovio.loancalculator.MONTHLY_OTHER_INCOME", String.valueOf(monthlyIncome));
                        // annual income
                        rental_arguments2.putString(" com.alrovio.loancalculator.ANNUAL_OTHER_INCOME", String.valueOf(annualOtherIncome));
                        // monthly operation
                        rental_arguments2.putString(" com.alrovio.loancalculator.MONTHLY_OPERATING_EXPENSE", String.valueOf(expenseRatio));
                        // annual operation
                        rental_arguments2.putString(" com.alrovio.loancalculator.ANNUAL_OPERATING_EXPENSE", String.valueOf(monthlyOperation));
                        //monthly net operating income
                        rental_arguments2.putString(" com.alrovio.loancalculator.MONTHLY_NET_OPERATING_INCOME", String.valueOf(operatingIncome));
                        //annual net operating income
                        rental_arguments2.putString(" com.alrovio.loancalculator.ANNUAL_NET_OPERATING_INCOME", String.valueOf(annualOperatingIncome));
                        // monthly finance
                        rental_arguments2.putString(" com.alrovio.loancalculator.MONTHLY_MORTGAGE_PAYMENT", String.valueOf(monthlyPayment));
                        //annual finance
                        rental_arguments2.putString(" com.alrovio.loancalculator.ANNUAL_MORTGAGE_PAYMENT", String.valueOf(annualLoan));
                        //monthly cash
                        rental_arguments2.putString(" com.alrovio.loancalculator.MONTHLY_CASH_FLOW", String.valueOf(paymentValue));
                        //annual cash
                        rental_arguments2.putString(" com.alrovio.loancalculator.ANNUAL_CASH_FLOW", String.valueOf(annualCashFlow));
                        // money invested
                        rental_arguments2.putString(" com.alrovio.loancalculator.CASH_INVESTED", String.valueOf(rentalActivity1.amount
                        ));
                        //cap rate
                        rental_arguments2.putString(" com.alrovio.loancalculator.CAP_RATE", String.valueOf(capValue));
                        //cash rate
                        rental_arguments2.putString(" com.alrovio.loancalculator.CASH_RETURN", String.valueOf(capValue2));
                        // price per annual rent
                        rental_arguments2.putString(" com.alrovio.loancalculator.RENT_MULTIPLIER", String.valueOf(incomeOutput));
                        // price per annual net operating income
                        rental_arguments2.putString(" com.alrovio.loancalculator.INCOME_MULTIPLIER", String.valueOf(mMonthlyOutput));
                        //income appraisal
                        rental_arguments2.putString(" com.alrovio.loancalculator.INCOME_APPRAISAL", rentalActivity1.userInput15.getText().toString());
                        //expense appraisal
                        rental_arguments2.putString(" com.alrovio.loancalculator.EXPENSE_APPRAISAL", rentalActivity1.userInput16.getText().toString());

                        //holding value
                        rental_arguments2.putString(" com.alrovio.loancalculator.HOLDING_VALUE", rentalActivity1.userInput17.getText().toString());
                        //tax payment
                        rental_arguments2.putString(" com.alrovio.loancalculator.PROPERTY_TAX", String.valueOf(propertyTax));
                        //hazard insurance
                        rental_arguments2.putString(" com.alrovio.loancalculator.HOME_INSURANCE", String.valueOf(annualInsurance));
                        //maintenance expense
                        rental_arguments2.putString(" com.alrovio.loancalculator.MAINTENANCE_EXPENSE", String.valueOf(mMaintenance));


                        // Every key in this bundle begins with a space, so the receiving activity
                        // must look up the identical strings; Bundle.getString returns null for
                        // any key that differs. Inputs 15 to 17 are passed as raw text, while the
                        // other values are passed as String.valueOf output.
                        rental_intent2.putExtras(rental_arguments2);
                        // Call the RentalModule2 activity
                        rentalActivity1.startActivity(rental_intent2);
                    }

                }


                // Reached on every outcome of the rental branch, whether a dialog was shown or the
                // next screen was started.
                break;
        }
    }
}
