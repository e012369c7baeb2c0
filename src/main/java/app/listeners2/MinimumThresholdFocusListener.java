/*
 * Checks one numeric field of the host activity when its focus changes, and the index selects the
 * field. Index 0 is BudgetModule1.userInput1 with a floor of 0, 1 is CollegeModule1.userInput6
 * with a ceiling of 50, 2 is PersonalModule4.input3 with a floor of 0.1, and any other index is
 * LoanTrackerModule5.userInput1 with a floor of 6. In every branch the empty-text test is tied to
 * focus loss, while the parsed-value test runs on each focus change. Unparseable text, including
 * empty text, is caught and printed.
 */
package app.listeners2;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.personal.PersonalModule4;
import com.alrovio.loancalculator.tracker.LoanTrackerModule5;

public final class MinimumThresholdFocusListener implements View.OnFocusChangeListener {
    // Selects which screen, and so which input field, this listener checks
    public final int index;
    /**
     * Cast in onFocusChange to the type the index selects, so the two must agree.
     */
    public final Object owner;
    public MinimumThresholdFocusListener(final androidx.appcompat.app.AppCompatActivity moduleHost, int index) {
        this.index = index;
        this.owner = moduleHost;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Each case returns; an index outside 0 to 2 reaches the LoanTrackerModule5 check.
        switch (this.index) {
            case 0: BudgetModule1  budgetModule1  = (BudgetModule1) this.owner;
                if (!hasFocus && TextUtils.isEmpty(budgetModule1.userInput1.getText().toString())) {
                    budgetModule1.userInput1.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                }
                try {
                    // Runs whether focus is gained or lost: "-3" is flagged, and "0" passes.
                    if (Float.parseFloat(budgetModule1.userInput1.getText().toString()) < 0.0f) {
                        budgetModule1.userInput1.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        return;
                    }
                }
                catch (NumberFormatException numberFormatException) {
                    numberFormatException.printStackTrace();
                    return;
                }
                return;
            case 1: CollegeModule1  collegeModule1  = (CollegeModule1) this.owner;
                // The empty message mentions 0.1, but the parsed check below tests only the upper
                // end.
                if (!hasFocus && TextUtils.isEmpty(collegeModule1.userInput6.getText().toString())) {
                    collegeModule1.userInput6.setError("Please fill out this field! Enter a minimum value of 0.1 or greater value");
                }
                try {
                    // Only values above 50 are flagged, with a shorter range message: "75" is
                    // flagged, "-1" is not.
                    if (Float.parseFloat(collegeModule1.userInput6.getText().toString()) > 50.0f) {
                        collegeModule1.userInput6.setError("value must be range of 0 and 50.");
                        return;
                    }
                }
                catch (NumberFormatException numberFormatException) {
                    numberFormatException.printStackTrace();
                    return;
                }
                return;
            case 2: PersonalModule4  personalModule4  = (PersonalModule4) this.owner;
                if (!hasFocus && TextUtils.isEmpty(personalModule4.input3.getText().toString())) {
                    personalModule4.input3.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
                }
                try {
                    // The float is widened to double before comparing, so "0.1" (about
                    // 0.10000000149) passes and "0.09" is flagged.
                    if (Float.parseFloat(personalModule4.input3.getText().toString()) < 0.1) {
                        personalModule4.input3.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
                        return;
                    }
                }
                catch (NumberFormatException numberFormatException) {
                    numberFormatException.printStackTrace();
                    return;
                }
                return;
        }
        // Default branch; moduleHost must be a LoanTrackerModule5 here.
        LoanTrackerModule5  loanTrackerModule5  = (LoanTrackerModule5) this.owner;
        if (!hasFocus && TextUtils.isEmpty(loanTrackerModule5.userInput1.getText().toString())) {
            loanTrackerModule5.userInput1.setError("Please fill out this field! Enter a minimum value of 6 or greater");
        }
        try {
            // Floor of 6, checked on any focus change: "5" is flagged and "6" passes; empty text
            // throws and is caught.
            if (Float.parseFloat(loanTrackerModule5.userInput1.getText().toString()) < 6.0f) {
                loanTrackerModule5.userInput1.setError("Please fill out this field! Enter a minimum value of 6 or greater");
                return;
            }
        }
        catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
            return;
        }
    }
}
