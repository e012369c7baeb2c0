/*
 * Checks one input field of a loan screen when its focus changes, and sets an error message on it
 * when the value is out of range. The type field picks the branch, and each branch casts target to
 * the screen it expects. In each branch the empty-field check runs only when focus is lost. The
 * value check that follows runs on focus gain and on focus loss alike.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.personal.PersonalModule4;
import com.alrovio.loancalculator.tracker.LoanTrackerModule5;

/** Shared focus handler; {@link #type} selects which input is validated. */
public final class FocusValidationListener implements View.OnFocusChangeListener {
    /**
     * Branch selector: 1 AutoModule1 input, 2 budget input, 3 college input, 4
     * PersonalModule4 first input, any other value the tracker loan name. The target must match,
     * or the cast fails.
     */
    public final int type;
    /**
     * Typed as Object so one listener class can serve all five screens.
     */
    public final Object target;

    public FocusValidationListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.type) {
            case 1:
                AutoModule1 autoModule1 = (AutoModule1) this.target;
                int autoState = AutoModule1.ZERO;
                autoModule1.getClass();
                // z is false when focus leaves the field, so an empty field is marked only then.
                if (!z && TextUtils.isEmpty(autoModule1.userInput4.getText().toString())) {
                    autoModule1.userInput4.setError("Please fill out this field! Enter a minimum value of 0.1");
                }
                try {
                    // Empty or non-numeric text throws NumberFormatException, which is only
                    // printed, so the empty message set just above stays in place. The float is
                    // compared with the double 0.1, so an input of 0.1 widens to about
                    // 0.10000000149 and passes.
                    if (Float.parseFloat(autoModule1.userInput4.getText().toString()) < 0.1d) {
                        autoModule1.userInput4.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
                    }
                    return;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                BudgetModule1 budgetModule1 = (BudgetModule1) this.target;
                int budgetState = BudgetModule1.DEFAULT_STATE;
                budgetModule1.getClass();
                try {
                    // In this branch the empty check sits inside the try. The bound is 0, so only
                    // a negative value such as -5 gets the second message.
                    if (!z && TextUtils.isEmpty(budgetModule1.budgetInput.getText().toString())) {
                        budgetModule1.budgetInput.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    if (Float.parseFloat(budgetModule1.budgetInput.getText().toString()) < 0.0f) {
                        budgetModule1.budgetInput.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        return;
                    }
                    return;
                } catch (NumberFormatException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 3:
                CollegeModule1 collegeModule1 = (CollegeModule1) this.target;
                int collegeState = CollegeModule1.DEFAULT_FLAG;
                collegeModule1.getClass();
                if (!z && TextUtils.isEmpty(collegeModule1.userInput4.getText().toString())) {
                    collegeModule1.userInput4.setError("Please fill out this field! Enter a minimum value of 0.1 and maximum value cannot exceed 99");
                }
                try {
                    float parseFloat = Float.parseFloat(collegeModule1.userInput4.getText().toString());
                    // Values from 0.1 up to and including 99 pass. For example, 99.5 and 0.05 both
                    // set the error, while 99 does not.
                    if (parseFloat > 99.0f || parseFloat < 0.1d) {
                        collegeModule1.userInput4.setError("Please fill out this field! Enter a minimum value of 0.1 or greater and maximum value cannot exceed 99");
                    }
                    return;
                } catch (NumberFormatException e3) {
                    e3.printStackTrace();
                    return;
                }
            case 4:
                PersonalModule4 personalModule4 = (PersonalModule4) this.target;
                int personalState = PersonalModule4.ZERO;
                personalModule4.getClass();
                if (!z && TextUtils.isEmpty(personalModule4.input1.getText().toString())) {
                    personalModule4.input1.setError("Please fill out this field! Enter a minimum value of 1000 or greater value");
                }
                try {
                    // 999.99 is flagged and 1000 passes.
                    if (Float.parseFloat(personalModule4.input1.getText().toString()) < 1000.0f) {
                        personalModule4.input1.setError("Please fill out this field! Enter a minimum value of 1000 or greater value");
                    }
                    return;
                } catch (NumberFormatException e4) {
                    e4.printStackTrace();
                    return;
                }
            default:
                LoanTrackerModule5 loanTrackerModule5 = (LoanTrackerModule5) this.target;
                int trackerState = LoanTrackerModule5.DEFAULT_VALUE;
                loanTrackerModule5.getClass();
                if (!z && TextUtils.isEmpty(loanTrackerModule5.loanNameInput.getText().toString())) {
                    loanTrackerModule5.loanNameInput.setError("Please fill out this field! Enter a minimum value of 2 characters or greater value");
                }
                try {
                    // Checks the number of characters, not a number: "A" is flagged and "AB"
                    // passes.
                    if (loanTrackerModule5.loanNameInput.getText().toString().length() < 2) {
                        loanTrackerModule5.loanNameInput.setError("Please fill out this field! Enter a minimum value of 2 characters or greater value");
                    }
                    return;
                } catch (NumberFormatException e5) {
                    e5.printStackTrace();
                    return;
                }
        }
    }
}
