/*
 * Runs one of five actions on a click, chosen by the integer given at construction: open the
 * affordability screen, validate inputs and work out a college savings plan, work out a fixed
 * monthly personal-loan payment, forward rental figures, or show a date picker for the loan
 * tracker. The handler holds only the target and the action number. Each action casts the target
 * to the activity type it needs and reads that activity's inputs or fields. It then either shows
 * an alert or starts the next activity. Results reach the next screen as string extras in a
 * Bundle, except the personal-loan results, which go through a SharedPreferences file.
 */
package app.clicks;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.college.CollegeModule2;
import com.alrovio.loancalculator.personal.PersonalModule4;
import com.alrovio.loancalculator.personal.PersonalModule5;
import com.alrovio.loancalculator.rental.RentalModule2;
import com.alrovio.loancalculator.rental.RentalModule3;
import com.alrovio.loancalculator.tracker.LoanTrackerModule5;

import app.dialogs.LoanAmountDialogListener;
import app.listeners.AutoBudgetPersonalClickListener;
import app.listeners.AutoCollegePersonalClickListener;
import app.listeners.AutoPersonalTrackerClickListener;
import app.dialogs.DatePickerListener;

import java.util.Calendar;

/**
 * Click listener that runs one of several screen actions, selected by the action index
 * given at construction, on the target object given with it.
 **/

public final class ClickHandler implements View.OnClickListener {

    /**
     * Must be the activity type that clickAction expects: 0 MainActivity, 1 CollegeModule1, 2
     * PersonalModule4, 3 RentalModule2, 4 LoanTrackerModule5. A mismatch makes the cast in onClick
     * throw ClassCastException when the view is clicked, not when the listener is built.
     */
    public final Object clickTarget;
    /**
     * Fixed for the life of the listener, so one instance always performs the same action on every
     * click.
     */
    public final int clickAction;

    // Initializes a new ClickHandler instance with a given target and click action identifier
    public ClickHandler(final Object clickTarget, final int clickAction) {
        // Both values are stored as given; nothing is checked until a click arrives.
        this.clickAction = clickAction;
        this.clickTarget = clickTarget;
    }

    // Handles the click event for the View based on the specified clickAction
    @Override
    public final void onClick(final View view) {
        // Actions 0 to 4 are fixed screens; any other value does nothing.
        switch (clickAction) {
            // Case for handling affordability button click
            case 0:
                // The activity serves as the Intent's Context; nothing is read from it before the
                // affordability screen starts.
                MainActivity affordabilityActivity = (MainActivity) clickTarget;
                affordabilityActivity.startActivity(new Intent(affordabilityActivity, AffordabilityModule1.class));
                break;
            // Case for handling college planner input calculations
            case 1:
                final CollegeModule1 collegeActivity = (CollegeModule1) clickTarget;

                // These texts are read only to catch a lone "." and the fields are read again for
                // parsing below. A lone "." is text Float.parseFloat cannot read, so it becomes an
                // alert instead of a NumberFormatException. Any other unreadable text, such as an
                // empty field, still reaches parseFloat.
                String input1 = collegeActivity.userInput1.getText().toString();
                String input2 = collegeActivity.userInput2.getText().toString();
                String input3 = collegeActivity.userInput3.getText().toString();
                String input4 = collegeActivity.userInput4.getText().toString();
                String input5 = collegeActivity.userInput5.getText().toString();
                String input6 = collegeActivity.userInput6.getText().toString();
                String input7 = collegeActivity.userInput7.getText().toString();
                // Invalid input error message
                if (input1.equals(".") || input2.equals(".") || input3.equals(".") || input4.equals(".") || input5.equals(".") || input6.equals(".") || input7.equals(".")) {
                    androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(collegeActivity);
                    b.setMessage("Invalid Input! Enter a numeric value");
                    b.setCancelable(false);
                    b.setPositiveButton("OK", DialogCancelListener.noopCollege);
                    b.show();
                } else {

                    // Extract user inputs
                    float annualCC = Float.parseFloat(collegeActivity.userInput1.getText().toString());
                    // All seven fields are parsed before any range check, so the range checks only
                    // ever see numbers.
                    float inflationRate = Float.parseFloat(collegeActivity.userInput2.getText().toString());
                    float expectedDuration = Float.parseFloat(collegeActivity.userInput3.getText().toString());
                    float SGoal = Float.parseFloat(collegeActivity.userInput4.getText().toString());
                    float cashInHand = Float.parseFloat(collegeActivity.userInput5.getText().toString());
                    float annualIRate = Float.parseFloat(collegeActivity.userInput6.getText().toString());
                    float years = Float.parseFloat(collegeActivity.userInput7.getText().toString());
                    float doubleString = Float.parseFloat(String.valueOf(years));

                    // Saving runs over both the years before college and the years in college. For
                    // example, 2 years to go and a 4-year course give totalTerms 6, that is 72
                    // monthly deposits in the formulas below.
                    float totalTerms = expectedDuration + years;
                    // Turns the percent into a growth factor (5 becomes 1.05), while annualRate
                    // turns 6 into the plain fraction 0.06.
                    float inflation = inflationRate / 100 + 1;
                    float annualRate = annualIRate / 100;

                    float freshmanCost = annualCC;

                    // compound the annualCC to reflect the inflation rate
                    for (int i = 0; i < years; i++) {
                        // Because years is a float, the loop runs once per whole year and once
                        // more for any fraction: 2 runs it twice, 2.5 three times. With annualCC
                        // 10000 and 5% inflation over 2 years, freshmanCost is 10000 × 1.05 × 1.05
                        // = 11025.
                        freshmanCost *= inflation;
                    }

                    // check for correct user input ranges
                    if (annualCC < 1000) {

                        // The checks run in order and only the first failing one shows an alert.
                        // No result is stored and no screen starts until all of them pass.
                        collegeActivity.showAlert("Enter a minimum value of 1000 or greater.");

                    } else if (inflationRate > 90) {

                        // Only an upper limit is tested for inflationRate.
                        collegeActivity.showAlert("Enter a  value in the range of  0 or 90");

                    } else if (expectedDuration < 1) {

                        collegeActivity.showAlert("Expected College duration should be 1 or greater");

                    } else if (SGoal > 99 || SGoal < 0.1) {

                        // SGoal is the percentage of the total cost the user plans to save; it is
                        // used as a share of totalCost below.
                        collegeActivity.showAlert("Enter a value in the range of 0.1 to 99");

                    } else if (cashInHand > annualCC) {

                        // Compares current savings with one year's base cost, not with the
                        // inflated total.
                        collegeActivity.showAlert("current Savings cannot be greater than annual collage cost");

                    } else if (annualIRate < 0 || annualIRate > 50) {

                        collegeActivity.showAlert(" value must be range of  0 and 50. ");

                    } else {

                        double collegeCost1 = Double.parseDouble(String.valueOf(doubleString));

                        // totalCost starts with the first year, and each later year is the
                        // previous one grown by inflation. The loop adds expectedDuration − 1 more
                        // years, so 4 years give 11025 + 11576.25 + 12155.06 + 12762.82 ≈
                        // 47519.13. A fractional duration such as 3.5 adds a whole extra year, as
                        // the years loop does.
                        double totalCost = freshmanCost;

                        double nextTerm = freshmanCost;

                        //incrementally calculating the total cost for all the years of college attendance and storing it in variable totalCost
                        for (int i = 1; i < expectedDuration; i++) {
                            nextTerm *= inflation;
                            totalCost += nextTerm;
                        }


                        // Round Total Cost
                        totalCost = Math.round(totalCost * 100.0) / 100.0;


                        // Cost after subtracting cash in hand
                        double costAfterSavings = totalCost - cashInHand;

                        // Savings Result for monthly saving condition
                        if (annualIRate == 0) {
                            // Savings Result for monthly saving condition when annualIRate = 0
                            collegeActivity.totalCollegeCost = costAfterSavings / (12 * totalTerms);
                        } else {
                            // With r = annualRate / 12 and n = 12 × totalTerms, this is the
                            // monthly deposit that grows to costAfterSavings, less r × cashInHand.
                            // The zero-rate branch is needed because r = 0 makes (1 + r)^n − 1
                            // zero. In that branch 47519.13 − 5000 over 72 months gives about
                            // 590.54.
                            double monthlyRate = annualRate / 12;
                            collegeActivity.totalCollegeCost = (costAfterSavings * monthlyRate) / (Math.pow(monthlyRate + 1, totalTerms * 12) - 1) - monthlyRate * cashInHand;
                        }
                        // Rounds to cents by scaling by 100, rounding to a long and scaling back,
                        // so 590.5435 becomes 590.54. The value is kept on the activity and is
                        // also sent as an extra below.
                        collegeActivity.totalCollegeCost = Math.round(collegeActivity.totalCollegeCost * 100.0) / 100.0;

                        // Savings Result
                        double savingsGoalCost = SGoal * totalCost / 100 * 100;
                        // The /100 and *100 above cancel, so savingsGoalCost is SGoal × totalCost,
                        // which is the goal in hundredths. Rounding it and dividing by 100 gives
                        // SGoal percent of totalCost in cents. With SGoal 50 and totalCost
                        // 47519.13 that is about 23759.57, and with 5000 already saved
                        // additionalAfterSaving is about 18759.57.
                        double totalCostAfterSaving = Math.round(savingsGoalCost) / 100.0;
                        double additionalAfterSaving = Math.round((Math.round(savingsGoalCost) / 100.0 - cashInHand) * 100.0) / 100.0;

                        // Savings Goal
                        if (annualIRate == 0) {
                            // Savings Result for monthly saving condition when annualIRate = 0
                            collegeActivity.savingsGoalPercent = additionalAfterSaving / (12 * totalTerms);
                        } else {
                            double monthlyRate = annualRate / 12;
                            // Uses the same deposit formula as totalCollegeCost, applied to the
                            // amount still needed for the goal instead of the whole cost.
                            collegeActivity.savingsGoalPercent = (additionalAfterSaving * monthlyRate) / (Math.pow(monthlyRate + 1, 12 * totalTerms) - 1) - cashInHand * monthlyRate;
                        }
                        collegeActivity.savingsGoalPercent = Math.round(collegeActivity.savingsGoalPercent * 100.0) / 100.0;


                        // Intent to launch college module 2
                        Intent intent1 = new Intent(collegeActivity, CollegeModule2.class);
                        // Every value travels as a String, so the receiving screen has to parse
                        // them and use these exact key texts, spaces included.
                        Bundle args = new Bundle();

                        //Add required extra values to pass to next activity with intent1
                        args.putString("com.alrovio.loancalculator.total_college_cost", String.valueOf(totalCost));
                        // costAfterSavings is sent under both this key and the "Additional" key.
                        args.putString("com.alrovio.loancalculator.additional_amount", String.valueOf(costAfterSavings));
                        args.putString("com.alrovio.loancalculator.Equivalent monthly saving", String.valueOf(collegeActivity.totalCollegeCost));
                        args.putString("com.alrovio.loancalculator.Freshman year cost", String.valueOf(freshmanCost));
                        // The goal percent goes as the field's raw text, not as the parsed SGoal.
                        args.putString("com.alrovio.loancalculator.Plan to Save/Savings Goal (%)", collegeActivity.userInput4.getText().toString());
                        args.putString("com.alrovio.loancalculator.Cash in hand", String.valueOf(cashInHand));
                        args.putString("com.alrovio.loancalculator.Terms", String.valueOf(totalTerms));
                        args.putString("com.alrovio.loancalculator.Additional", String.valueOf(costAfterSavings));
                        args.putString("com.alrovio.loancalculator.Additional1", String.valueOf(additionalAfterSaving));
                        args.putString("com.alrovio.loancalculator.monthlySavings", String.valueOf(collegeActivity.savingsGoalPercent));
                        args.putString("com.alrovio.loancalculator.totalCostAfterSaving", String.valueOf(totalCostAfterSaving));

                        // Only after the Bundle is attached to the Intent does starting
                        // CollegeModule2 carry these values.
                        intent1.putExtras(args);

                        //launch college module 2
                        collegeActivity.startActivity(intent1);
                    }
                }
                break;
            // Case for handling personal loan calculations
            case 2:
                final PersonalModule4 personalActivity = (PersonalModule4) clickTarget;

                // The same lone "." rule as in the college case applies to these three fields.
                String userInputOne = personalActivity.input1.getText().toString();
                String userInputTwo = personalActivity.input2.getText().toString();
                String userInputThree = personalActivity.input3.getText().toString();

                // Invalid input error dialog prompt
                if (userInputOne.equals(".") || userInputTwo.equals(".") || userInputThree.equals(".")) {
                    androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(personalActivity);
                    b.setMessage("Invalid Input! Enter a numeric value");
                    b.setCancelable(false);
                    b.setPositiveButton("OK", AutoCollegePersonalClickListener.PERSONAL);
                    b.show();
                } else {

                    // Extract user inputs
                    float principal = Float.parseFloat(personalActivity.input1.getText().toString());
                    float numberOfMonths = Float.parseFloat(personalActivity.input2.getText().toString());
                    float annualIRate = Float.parseFloat(personalActivity.input3.getText().toString());

                    // check for correct user input ranges
                    if (principal < 1000) {

                        // As in the college case, only the first failing range check shows an
                        // alert. Each alert cannot be cancelled and uses a different shared OK
                        // listener. No alert branch starts the next screen.
                        androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(personalActivity);
                        b.setMessage("Loan amount must be at least 1000");
                        b.setCancelable(false);
                        b.setPositiveButton("OK", LoanAmountDialogListener.loanAmount);
                        b.show();

                    } else if (numberOfMonths < 6) {

                        androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(personalActivity);
                        b.setMessage("Term should be at least 6 months");
                        b.setCancelable(false);
                        b.setPositiveButton("OK", AutoBudgetPersonalClickListener.PERSONAL);
                        b.show();

                    } else if (annualIRate < 0.1) {

                        // The 0.1 minimum keeps the rate above zero, which the payment formula
                        // needs: with r = 0, growth − 1 is 0 and the payment comes out as NaN.
                        androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(personalActivity);
                        b.setMessage("Annual Interest must be at least 0.1 or greater");
                        b.setCancelable(false);
                        b.setPositiveButton("OK", DialogCancelListener.noopPersonal);
                        b.show();

                    } else if (annualIRate > 50) {

                        androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(personalActivity);
                        b.setMessage("Annual Interest must be in the range of 0.1 to 50");
                        b.setCancelable(false);
                        b.setPositiveButton("OK", AutoPersonalTrackerClickListener.PERSONAL);
                        b.show();

                    } else {

                        // monthly rate r = annual rate / 100 / 12
                        double monthlyRate = annualIRate / 100 / 12;
                        // (1 + r)
                        double mathExpVariable = 1 + monthlyRate;
                        // whole months only
                        double termMonths = (int) numberOfMonths;
                        // growth is (1 + r)^n. The int cast above drops any part of a month, so
                        // 12.9 months count as 12.
                        double growth = Math.pow(mathExpVariable, termMonths);

                        // (mLoan * r * POWER(1+r,mTerm)) / (POWER(1+r,mTerm)-1) for mPayment formula
                        double monthlyPayment = principal * monthlyRate * growth / (growth - 1);

                        // payment rounded
                        double mPaymentMultiply = Math.round(monthlyPayment * 100.0) / 100.0;
                        // Example: 12000 at 6% for 12 months gives r = 0.005, growth ≈ 1.0616778
                        // and a payment of about 1032.80.
                        System.out.println(mPaymentMultiply);

                        // loan amount rounded
                        double mPrincipalMultiply = Math.round(principal * 100.0) / 100.0;
                        System.out.println(mPrincipalMultiply);

                        // (payment * number of Months) - loan amount
                        double mInterestMultiply = Math.round((monthlyPayment * termMonths - principal) * 100.0) / 100.0;

                        // Interest is the total repaid minus the principal, using the unrounded
                        // payment: 1032.7981 × 12 − 12000 ≈ 393.58 in the example.
                        System.out.println(mInterestMultiply);


                        // Adds the rounded principal and the rounded interest, then rounds again
                        // because the double sum can carry tiny binary fractions. The example
                        // gives 12393.58.
                        double PaymentsAmountToReturn = mPrincipalMultiply + mInterestMultiply;
                        PaymentsAmountToReturn = Math.round(PaymentsAmountToReturn * 100.0) / 100.0;
                        System.out.println(PaymentsAmountToReturn);

                        String mPaymentToPass = String.valueOf(mPaymentMultiply);
                        // The principal is sent as the parsed float's text, such as "12000.0". The
                        // three raw field texts below keep exactly what the user typed, such as
                        // "12000".
                        String mPrincipalToPass = String.valueOf(principal);
                        String mInterestToPass = String.valueOf(mInterestMultiply);
                        String mPaymentsAmountToPass = String.valueOf(PaymentsAmountToReturn);
                        String loanInputAmount = personalActivity.input1.getText().toString();
                        String termInputAmount = personalActivity.input2.getText().toString();
                        String rateInputAmount = personalActivity.input3.getText().toString();

                        // Add variables to pass for Tracker function
                        SharedPreferences preferences = personalActivity.getApplicationContext().getSharedPreferences("COMPARE_PERSONAL_PREFERENCES", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();

                        // Anything that reads these results must use these exact key strings in
                        // the COMPARE_PERSONAL_PREFERENCES file.
                        editor.putString("com.alrovio.loancalculator.mPayment", mPaymentToPass);
                        editor.putString("com.alrovio.loancalculator.mPrincipal", mPrincipalToPass);
                        editor.putString("com.alrovio.loancalculator.mInterest", mInterestToPass);
                        editor.putString("com.alrovio.loancalculator.mPayments", mPaymentsAmountToPass);
                        editor.putString("com.alrovio.loancalculator.mLoan", loanInputAmount);
                        editor.putString("com.alrovio.loancalculator.mTerm", termInputAmount);
                        editor.putString("com.alrovio.loancalculator.mRate", rateInputAmount);

                        // PersonalModule5 is started without extras, so this file is the only
                        // route for the results. apply() updates the in-memory preferences at once
                        // and writes to disk in the background, so the values can already be read
                        // when the next screen starts.
                        editor.apply();

                        // launch PersonalModule5 after extracting and formatting user input with intent
                        Intent calculate = new Intent(personalActivity, PersonalModule5.class);
                        personalActivity.startActivity(calculate);

                    }
                }
                break;
            // Case for handling rental module 2
            case 3:
                // No text is read here: the figures come from fields RentalModule2 already holds,
                // so they must be set before this button is pressed.
                final RentalModule2 rentalModuleActivity = (RentalModule2) clickTarget;
                // Calculate total income
                double totalIncome = rentalModuleActivity.annualRent - rentalModuleActivity.annualVacancy + rentalModuleActivity.annualOtherIncome;

                //launch rental module 3
                final Intent intent = new Intent(rentalModuleActivity, RentalModule3.class);
                // totalIncome is the only figure worked out in this case: rent less vacancy loss
                // plus other income, for example 24000 − 1200 + 600 = 23400. The other figures are
                // forwarded as they stand.
                final Bundle extra = new Bundle();

                //pass the values to RentalModule3
                extra.putString("com.alrovio.loancalculator.mINCOME", String.valueOf(totalIncome));
                // Each figure is sent as String.valueOf text, so RentalModule3 must parse it back
                // under the same keys.
                extra.putString("com.alrovio.loancalculator.mEXPENSE", String.valueOf(rentalModuleActivity.annualOperatingExpense));
                extra.putString("com.alrovio.loancalculator.mOPERATING_INCOME", String.valueOf(rentalModuleActivity.annualNetOperatingIncome));
                extra.putString("com.alrovio.loancalculator.mMORTGAGE", String.valueOf(rentalModuleActivity.annualMortgagePayment));
                extra.putString("com.alrovio.loancalculator.mCASH_FLOW", String.valueOf(rentalModuleActivity.annualCashFlow));
                extra.putString("com.alrovio.loancalculator.mRENT_APPRAISAL", String.valueOf(rentalModuleActivity.incomeAppraisal));
                extra.putString("com.alrovio.loancalculator.mEXPENSE_APPRAISAL", String.valueOf(rentalModuleActivity.expenseAppraisal));
                extra.putString("com.alrovio.loancalculator.mPROPERTY_HOLDING", String.valueOf(rentalModuleActivity.holdingValue));
                extra.putString("com.alrovio.loancalculator.mCASH_INVESTED", String.valueOf(rentalModuleActivity.cashInvested));

                intent.putExtras(extra);

                // Start rental module 3
                rentalModuleActivity.startActivity(intent);
                break;
            // Case to handle the loan track form on tracker page
            case 4:
                // No input is checked here; the click only opens the picker, and the chosen date
                // is handed to DatePickerListener, which receives this activity.
                final LoanTrackerModule5 loanTrackerModuleActivity = (LoanTrackerModule5) clickTarget;
                // Today's date as the picker's initial selection
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0 for January, the same way DatePickerDialog takes
                // its month, so the value is passed unchanged.
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // Show a date picker that reports the selection to DatePickerListener
                new DatePickerDialog(loanTrackerModuleActivity, new DatePickerListener(loanTrackerModuleActivity), year, month, day).show();
                break;
        }
    }
}
