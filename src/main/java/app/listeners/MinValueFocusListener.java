/*
 * Focus handler that flags a missing or too-small number in one input on one of four screens,
 * chosen by the integer given at construction. It sets an error message on the field but never
 * clears one, and unparsable text only prints a stack trace. The auto and college branches require
 * at least 1000, while the budget and rent-versus-buy branches require at least 0.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;

import androidx.appcompat.app.AppCompatActivity;

public final class MinValueFocusListener implements View.OnFocusChangeListener {

    /**
     * Branch selector: 0 auto, 1 budget, 2 college, any other value rent-versus-buy; the activity
     * must be of the type its branch casts to.
     */
    public final int screen;
    public final Object module;

    /**
     * The parameter named screen is the activity, and globalParameters becomes the selector.
     */
    public MinValueFocusListener(AppCompatActivity screen, int globalParameters) {
        this.module = screen;
        this.screen = globalParameters;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (screen) {
            case 0:
                AutoModule1 autoModule1 = (AutoModule1) module;
                // The empty check runs only when focus is lost, but the range check below runs on
                // both gain and loss of focus.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(autoModule1.userInput1.getText().toString())) {
                        autoModule1.userInput1.setError("Please fill out this field! Enter a minimum value of 1000 or greater value");
                    }
                }
                // For example, "950" parses to 950.0, which is below 1000, so the error is set. An
                // empty field makes parseFloat throw, and the catch only logs it.
                try {
                    if (Float.parseFloat(autoModule1.userInput1.getText().toString()) < 1000) {
                        autoModule1.userInput1.setError("Please fill out this field! Enter a minimum value of 1000 or greater value");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                BudgetModule1 budgetModule1 = (BudgetModule1) module;
                // Here both checks share one try. A negative entry such as "-5" gets the error,
                // and the range check also runs when focus is gained.
                try {
                    if (!hasFocus) {
                        if (TextUtils.isEmpty(budgetModule1.userInput16.getText().toString())) {
                            budgetModule1.userInput16.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                    }
                    if (Float.parseFloat(budgetModule1.userInput16.getText().toString()) < 0) {
                        budgetModule1.userInput16.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                CollegeModule1 collegeModule1 = (CollegeModule1) module;
                // This is the auto rule applied to the first college input, with the same 1000
                // minimum.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(collegeModule1.userInput1.getText().toString())) {
                        collegeModule1.userInput1.setError("Please fill out this field! Enter a minimum value of 1000 or greater value");
                    }
                }
                try {
                    if (Float.parseFloat(collegeModule1.userInput1.getText().toString()) < 1000) {
                        collegeModule1.userInput1.setError("Please fill out this field! Enter a minimum value of 1000 or greater value");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            default:
                RentVersusBuyModule1 rentVersusBuyModule1 = (RentVersusBuyModule1) module;
                // Unlike the other branches, the range check is nested inside the focus-lost test,
                // so gaining focus checks nothing.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(rentVersusBuyModule1.userInput8.getText().toString()))  {
                        rentVersusBuyModule1.userInput8.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    try {
                        if (Float.parseFloat(rentVersusBuyModule1.userInput8.getText().toString()) < 0) {
                            rentVersusBuyModule1.userInput8.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
