/*
 * Validates one numeric field of the host activity on each focus change, and justint picks which
 * one. Index 0 checks BudgetModule1.userInput3 against a floor of 0, index 1 checks
 * MortgageModule4.userInput4 against a floor of 0.1, and any other value checks
 * RentVersusBuyModule1.userInput5 against a ceiling of 50. Empty text is flagged as focus leaves,
 * and a parse failure is caught and only printed.
 */
package app.listeners2;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule4;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;

public final class MaximumFocusListener implements View.OnFocusChangeListener {
    // Selects which screen, and so which input field, this listener checks
    public final int justint;
    /**
     * Cast in onFocusChange to the type justint selects, so the activity passed in must be that
     * type.
     */
    public final Object moduleHost;
    public MaximumFocusListener(final androidx.appcompat.app.AppCompatActivity moduleHost, int justint) {
        this.justint = justint;
        this.moduleHost = moduleHost;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.justint) {
            case 0: BudgetModule1  budgetModule1  = (BudgetModule1) this.moduleHost;
                try {
                    if (!hasFocus && TextUtils.isEmpty(budgetModule1.userInput3.getText().toString())) {
                        budgetModule1.userInput3.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    if (Float.parseFloat(budgetModule1.userInput3.getText().toString()) < 0.0f) {
                        budgetModule1.userInput3.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                }
                catch (NumberFormatException numberFormatException) {
                    numberFormatException.printStackTrace();
                    return;
                }
                return;
            // The empty check runs only on focus loss, but the numeric check below also runs when
            // focus is gained.
            case 1: MortgageModule4  mortgageModule4  = (MortgageModule4) this.moduleHost;
                if (!hasFocus && TextUtils.isEmpty(mortgageModule4.userInput4.getText().toString())) {
                    mortgageModule4.userInput4.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
                }
                try {
                    // The float is widened to double for this comparison: "0.1" parses to 0.1f,
                    // which is about 0.10000000149 as a double, so it passes, while "0.05" is
                    // flagged.
                    if (Float.parseFloat(mortgageModule4.userInput4.getText().toString()) < 0.1) {
                        mortgageModule4.userInput4.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
                    }
                }
                catch (NumberFormatException numberFormatException) {
                    numberFormatException.printStackTrace();
                    return;
                }
                return;
        }
        RentVersusBuyModule1  rentVersusBuyModule1  = (RentVersusBuyModule1) this.moduleHost;
        // This field is checked only when focus leaves and only against the upper end: "60" is
        // flagged, while "-5" passes with no error.
        if (!hasFocus) {
            if (TextUtils.isEmpty(rentVersusBuyModule1.userInput5.getText().toString())) {
                rentVersusBuyModule1.userInput5.setError("Please fill out this field! Enter a value in range of 0 to 50");
            }
            try {
                if (Float.parseFloat(rentVersusBuyModule1.userInput5.getText().toString()) > 50.0f) {
                    rentVersusBuyModule1.userInput5.setError("Please fill out this field! Enter a value in range of 0 to 50");
                }
            }
            catch (NumberFormatException numberFormatException) {
                numberFormatException.printStackTrace();
                return;
            }
        }
    }
}
