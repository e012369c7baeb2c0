/*
 * Validates one numeric field of the host activity on focus change, and the index picks the field
 * and its limits. Index 0 checks BudgetModule1.userInput7 against 0, and index 1 checks
 * MortgagePaymentModule1.userInput3 against the range 0.1 to 50. Index 2 checks
 * RentalModule1.userInput12 against 100, and any other index checks SalaryModule1.inputField2
 * against 8. Empty text is flagged when focus leaves, values outside the limit get an error
 * through setError, and text that fails to parse is caught and printed.
 */
package app.listeners2;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;

public final class RangeFocusListener implements View.OnFocusChangeListener {
    // Selects which screen, and so which input field, this listener checks
    public final int index;
    /**
     * The activity, cast in onFocusChange to the type the index selects; a mismatch throws
     * ClassCastException.
     */
    public final Object owner;

    public RangeFocusListener(final androidx.appcompat.app.AppCompatActivity moduleHost, int index) {
        this.index = index;
        this.owner = moduleHost;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Each case returns; indexes other than 0 to 2 reach the SalaryModule1 check.
        switch (this.index) {
            case 0: BudgetModule1  budgetModule1  = (BudgetModule1) this.owner;
                try {
                    // Only the empty test needs focus loss, and the parse below runs on focus gain
                    // too.
                    if (!hasFocus && TextUtils.isEmpty(budgetModule1.userInput7.getText().toString())) {
                        budgetModule1.userInput7.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    if (Float.parseFloat(budgetModule1.userInput7.getText().toString()) < 0.0f) {
                        budgetModule1.userInput7.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                }
                catch (NumberFormatException numberFormatException) {
                    numberFormatException.printStackTrace();
                }
                return;
            case 1: MortgagePaymentModule1 mortgagePaymentModule1 = (MortgagePaymentModule1) this.owner;
                if (!hasFocus) {
                    if (TextUtils.isEmpty(mortgagePaymentModule1.userInput3.getText().toString())) {
                        mortgagePaymentModule1.userInput3.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
                    }
                    try {
                        // Parsed once and tested against both ends: "0.05" and "51" get the range
                        // message, "50" passes, and "0.1" passes because 0.1f widened to double is
                        // slightly above 0.1.
                        float value = Float.parseFloat(mortgagePaymentModule1.userInput3.getText().toString());
                        if (value < 0.1 || value > 50.0f) {
                            mortgagePaymentModule1.userInput3.setError("Please fill out this field! Enter a value in range of 0.1 or 50");
                        }
                        return;
                    }
                    catch (NumberFormatException numberFormatException) {
                        numberFormatException.printStackTrace();
                        return;
                    }
                }
                return;
            case 2: RentalModule1  rentalModule1  = (RentalModule1) this.owner;
                // Focus-loss only, with a floor of 100: "99" is flagged.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(rentalModule1.userInput12.getText().toString())) {
                        rentalModule1.userInput12.setError("Please fill out this field! Enter a minimum value of 100 or greater value");
                    }
                    try {
                        if (Float.parseFloat(rentalModule1.userInput12.getText().toString()) < 100.0f) {
                            rentalModule1.userInput12.setError("Please fill out this field! Enter a minimum value of 100 or greater value");
                        }
                    }
                    catch (NumberFormatException numberFormatException) {
                        numberFormatException.printStackTrace();
                    }
                }
                return;
        }
        // Default branch; moduleHost must be a SalaryModule1.
        SalaryModule1  salaryModule1  = (SalaryModule1) this.owner;
        if (!hasFocus && TextUtils.isEmpty(salaryModule1.inputField2.getText().toString())) {
            salaryModule1.inputField2.setError("Please fill out this field! Enter a minimum value of 0 or greater value ");
        }
        try {
            // For empty text on focus loss this test matches as well, so its message naming 8
            // replaces the one naming 0 set just above.
            if (!hasFocus && salaryModule1.inputField2.getText().toString().equals("")) {
                salaryModule1.inputField2.setError("Please fill out this field! Enter a minimum value of 8 or greater value");
            }
            // Runs on any focus change: "7.5" is flagged and "8" passes; empty text throws and is
            // caught.
            if (Float.parseFloat(salaryModule1.inputField2.getText().toString()) < 8.0f) {
                salaryModule1.inputField2.setError("Please fill out this field! Enter a minimum value of 8 or greater value");
            }
        }
        catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
        }
    }
}
