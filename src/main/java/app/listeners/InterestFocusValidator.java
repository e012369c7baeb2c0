/*
 * Checks one input field of a calculator screen whenever that field's focus changes, marking it
 * with an error message rather than altering the input. The kind code chosen at construction picks
 * both the screen class the stored activity is cast to and the field's rule: 0 auto, at most 50; 1
 * budget, at least 0; 2 college, non-empty only; 3 personal, at least 6; any other code tracker,
 * at least 10000. The empty check runs only when focus is lost, the numeric check on every focus
 * change.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.personal.PersonalModule4;
import com.alrovio.loancalculator.tracker.LoanTrackerModule5;

public final class InterestFocusValidator implements View.OnFocusChangeListener {
    public final int kind;
    /**
     * Held as Object and cast on each focus change, so an activity whose class does not match kind
     * raises ClassCastException then, not at construction.
     */
    public final Object target;

    public InterestFocusValidator(androidx.appcompat.app.AppCompatActivity m, int kind) {
        this.kind = kind;
        this.target = m;
    }

    @Override
    public final void onFocusChange(View v, boolean focused) {

        // Text that does not parse as a float, including an empty field, throws
        // NumberFormatException, which is only printed, so an empty-field error set just before
        // stays on the field.
        switch (kind) {

            case 0:
                AutoModule1 autoModule1 = (AutoModule1) target;
                int autoValue = AutoModule1.ZERO;
                if (!focused && TextUtils.isEmpty(autoModule1.userInput4.getText().toString())) {
                    autoModule1.userInput4.setError("Please fill out this field! interest cannot exceed 50");
                }
                try {
                    // The bound is strict: 50 passes and 50.5 is flagged, and the check also runs
                    // when the field gains focus.
                    if (Float.parseFloat(autoModule1.userInput4.getText().toString()) > 50) {
                        autoModule1.userInput4.setError("Please fill out this field! interest cannot exceed 50");
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                BudgetModule1 budgetModule1 = (BudgetModule1) target;
                int budgetValue = BudgetModule1.DEFAULT_VALUE;
                try {
                    if (!focused && TextUtils.isEmpty(budgetModule1.thirdBudgetInput.getText().toString())) {
                        budgetModule1.thirdBudgetInput.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    if (Float.parseFloat(budgetModule1.thirdBudgetInput.getText().toString()) < 0) {
                        budgetModule1.thirdBudgetInput.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                break;
            // Only the empty check applies here; any number, negative or large, leaves the field
            // without an error.
            case 2:
                CollegeModule1 collegeModule1 = (CollegeModule1) target;
                int collegeValue = CollegeModule1.DEFAULT_FLAG;
                if (!focused && TextUtils.isEmpty(collegeModule1.userInput5.getText().toString())) {
                    collegeModule1.userInput5.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                }
                break;
            case 3:
                PersonalModule4 personalModule4 = (PersonalModule4) target;
                int personalValue = PersonalModule4.ZERO;
                if (!focused && TextUtils.isEmpty(personalModule4.input2.getText().toString())) {
                    personalModule4.input2.setError("Please fill out this field! Enter a minimum value of 6");
                }
                try {
                    if (Float.parseFloat(personalModule4.input2.getText().toString()) < 6) {
                        personalModule4.input2.setError("Please fill out this field! Enter a minimum value of 6");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            default:
                LoanTrackerModule5 loanTrackerModule5 = (LoanTrackerModule5) target;
                int trackerValue = LoanTrackerModule5.DEFAULT_VALUE;
                if (!focused && TextUtils.isEmpty(loanTrackerModule5.amountInput.getText().toString())) {
                    loanTrackerModule5.amountInput.setError("Please fill out this field! Enter a minimum value of 10000 or greater value");
                }
                try {
                    // E.g. 9999.5 is flagged while 10000 and 1e5 pass, since Float.parseFloat
                    // accepts exponent notation.
                    if (Float.parseFloat(loanTrackerModule5.amountInput.getText().toString()) < 10000) {
                        loanTrackerModule5.amountInput.setError("Please fill out this field! Enter a minimum value of 10000 or greater value");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                break;
        }
    }
}
