/*
 * Flags one input field of a calculator screen with an error when its focus changes and the text
 * is empty or out of bounds. The kind code picks the screen class the stored activity is cast to
 * and the rule: 0 auto, at most 90; 1 budget, at least 0; 2 college, at most 90; any other code
 * rent versus buy, at least 0. The empty test needs focus loss in every branch, while the bound
 * test also runs on focus gain except in the rent versus buy branch.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;

public final class RangeFocusValidator implements View.OnFocusChangeListener {
    public final int kind;
    /**
     * Cast to the screen class for the kind on each focus change, so a mismatched activity throws
     * ClassCastException only then.
     */
    public final Object target;

    public RangeFocusValidator(androidx.appcompat.app.AppCompatActivity m, int kind) {
        this.kind = kind;
        this.target = m;
    }

    @Override
    public final void onFocusChange(View v, boolean focused) {

        switch (kind) {
            case 0:
                AutoModule1 autoModule1 = (AutoModule1)target;
                int autoValue = AutoModule1.ZERO;
                if (!focused && TextUtils.isEmpty(autoModule1.userInput2.getText().toString())) {
                    autoModule1.userInput2.setError("Please fill out this field! Enter a value in the range of 0 to 90 ");
                }
                try {
                    // Only the upper bound is tested, so -5 sets no error; 90 passes and 90.1 is
                    // flagged. Unparseable or empty text throws NumberFormatException, printed and
                    // ignored.
                    if (Float.parseFloat(autoModule1.userInput2.getText().toString()) > 90) {
                        autoModule1.userInput2.setError("Please fill out this field! Enter a value in the range of 0 to 90 ");
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                BudgetModule1 budgetModule1 = (BudgetModule1) target;
                int budgetValue = BudgetModule1.DEFAULT_VALUE;
                try {
                    if (!focused && TextUtils.isEmpty(budgetModule1.firstBudgetInput.getText().toString())) {
                        budgetModule1.firstBudgetInput.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    // -1 is flagged and 0 passes.
                    if (Float.parseFloat(budgetModule1.firstBudgetInput.getText().toString()) < 0) {
                        budgetModule1.firstBudgetInput.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                break;
            case 2:
                CollegeModule1 collegeModule1 = (CollegeModule1) target;
                int collegeValue = CollegeModule1.DEFAULT_FLAG;
                if (!focused && TextUtils.isEmpty(collegeModule1.userInput2.getText().toString())) {
                    collegeModule1.userInput2.setError("please fill out this field! Enter a value in the range of 0 to 90");
                }
                try {
                    if (Float.parseFloat(collegeModule1.userInput2.getText().toString()) > 90) {
                        // The over-90 case uses a different message from the empty case, so an
                        // empty field shows the range text and 95 shows the maximum text.
                        collegeModule1.userInput2.setError("Maximum value cannot exceed 90");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;

            default:
                RentVersusBuyModule1 rentVersusBuyModule1 = (RentVersusBuyModule1)target;
                int rentValue = RentVersusBuyModule1.ZERO;
                // Both tests run only on focus loss, so entering the field never marks it.
                if (!focused) {
                    if (TextUtils.isEmpty(rentVersusBuyModule1.userInput9.getText().toString())) {
                        rentVersusBuyModule1.userInput9.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    try {
                        if (Float.parseFloat(rentVersusBuyModule1.userInput9.getText().toString()) < 0) {
                            rentVersusBuyModule1.userInput9.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }
}
