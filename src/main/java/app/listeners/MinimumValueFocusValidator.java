/*
 * Flags one input field of a calculator screen with an error when its focus changes and the text
 * is empty or below a minimum. The kind code picks the screen class the stored activity is cast
 * to, the field and the minimum: 0 auto, 6; 1 budget, 0; 2 college, 1; any other code rent versus
 * buy, 0. For the first three the empty check needs focus loss but the minimum check runs on focus
 * gain too; the rent versus buy branch checks nothing while the field has focus.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;

public final class MinimumValueFocusValidator implements View.OnFocusChangeListener {
    public final int kind;
    /**
     * Cast per branch on each focus change; a mismatch between kind and the activity's class
     * throws ClassCastException there.
     */
    public final Object target;

    public MinimumValueFocusValidator(androidx.appcompat.app.AppCompatActivity m, int kind) {
        this.kind = kind;
        this.target = m;
    }

    @Override
    public final void onFocusChange(View v, boolean focused) {

        switch (kind) {

            case 0:
                AutoModule1 autoModule1 = (AutoModule1) target;
                int autoValue = AutoModule1.ZERO;
                if (!focused && TextUtils.isEmpty(autoModule1.userInput3.getText().toString())) {
                    autoModule1.userInput3.setError("Please fill out this field! Enter a minimum value of 6");
                }
                // An empty or non-numeric field makes parseFloat throw NumberFormatException,
                // which is printed and swallowed, so only the empty-field error remains; 5.9 is
                // flagged, 6 passes.
                try {
                    if (Float.parseFloat(autoModule1.userInput3.getText().toString()) < 6) {
                        autoModule1.userInput3.setError("Please fill out this field! Enter a minimum value of 6");
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                BudgetModule1 budgetModule1 = (BudgetModule1) target;
                int budgetValue = BudgetModule1.DEFAULT_VALUE;
                // The empty check sits inside the try as well, which changes nothing since it
                // cannot throw NumberFormatException; -0.01 is flagged, 0 passes.
                try {
                    if (!focused && TextUtils.isEmpty(budgetModule1.secondBudgetInput.getText().toString())) {
                        budgetModule1.secondBudgetInput.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    if (Float.parseFloat(budgetModule1.secondBudgetInput.getText().toString()) < 0) {
                        budgetModule1.secondBudgetInput.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                break;
            case 2:
                CollegeModule1 collegeModule1 = (CollegeModule1) target;
                int collegeValue = CollegeModule1.DEFAULT_FLAG;
                if (!focused && TextUtils.isEmpty(collegeModule1.userInput3.getText().toString())) {
                    collegeModule1.userInput3.setError("Please fill out this field! Enter a minimum value of 1 or greater value");
                }
                try {
                    // The bound itself passes: 1 is accepted, while 0.5 and negatives are flagged.
                    if (Float.parseFloat(collegeModule1.userInput3.getText().toString()) < 1) {
                        collegeModule1.userInput3.setError("Please fill out this field! Enter a minimum value of 1 or greater value");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            default:
                RentVersusBuyModule1 rentVersusBuyModule1 = (RentVersusBuyModule1) target;
                int rentValue = RentVersusBuyModule1.ZERO;
                // Both checks sit under the focus-loss test here, so gaining focus never sets an
                // error on this field, unlike the other branches.
                if (!focused) {
                    if (TextUtils.isEmpty(rentVersusBuyModule1.userInput10.getText().toString())) {
                        rentVersusBuyModule1.userInput10.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    try {
                        if (Float.parseFloat(rentVersusBuyModule1.userInput10.getText().toString()) < 0) {
                            rentVersusBuyModule1.userInput10.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
