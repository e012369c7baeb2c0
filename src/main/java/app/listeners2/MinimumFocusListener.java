/*
 * Validates one numeric field of the host activity on focus change, and the index chooses the
 * screen and field. Index 0 checks BudgetModule1.userInput6 against 0, 1 checks
 * MortgagePaymentModule1.userInput2 against 1, 2 checks RentalModule1.userInput11 against 0, and
 * any other index checks SalaryModule1.inputField1 against 500. Each branch flags empty text when
 * focus leaves, then compares the parsed float with the bound and sets an error below it.
 * Unparseable text is caught and printed, and nothing is returned or stored.
 */
package app.listeners2;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;

public final class MinimumFocusListener implements View.OnFocusChangeListener {
    // Selects which screen, and so which input field, this listener checks
    public final int index;
    /**
     * The activity cast to a concrete screen type in onFocusChange; its class must match the one
     * the index selects.
     */
    public final Object owner;

    public MinimumFocusListener(final androidx.appcompat.app.AppCompatActivity moduleHost, int index) {
        this.index = index;
        this.owner = moduleHost;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Each case returns, and indexes other than 0, 1 and 2 fall through to the SalaryModule1
        // check.
        switch (this.index) {
            case 0: BudgetModule1  budgetModule1  = (BudgetModule1) this.owner;
                try {
                    // Only the empty check is tied to focus loss here, and the parse below runs on
                    // every focus change, so a negative value such as "-1" is flagged even when
                    // focus arrives.
                    if (!hasFocus && TextUtils.isEmpty(budgetModule1.userInput6.getText().toString())) {
                        budgetModule1.userInput6.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    if (Float.parseFloat(budgetModule1.userInput6.getText().toString()) < 0.0f) {
                        budgetModule1.userInput6.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                }
                catch (NumberFormatException numberFormatException) {
                    numberFormatException.printStackTrace();
                    return;
                }
                return;
            case 1: MortgagePaymentModule1  mortgagePaymentModule1  = (MortgagePaymentModule1) this.owner;
                // Both checks for this field run only as focus leaves.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(mortgagePaymentModule1.userInput2.getText().toString())) {
                        mortgagePaymentModule1.userInput2.setError("Please fill out this field! Enter a minimum value of 1");
                    }
                    try {
                        // Floor of 1: "0.9" is flagged and "1" passes.
                        if (Float.parseFloat(mortgagePaymentModule1.userInput2.getText().toString()) < 1.0f) {
                            mortgagePaymentModule1.userInput2.setError("Please fill out this field! Enter a minimum value of 1");
                        }
                    }
                    catch (NumberFormatException numberFormatException) {
                        numberFormatException.printStackTrace();
                        return;
                    }
                }
                return;
            case 2: RentalModule1  rentalModule1  = (RentalModule1) this.owner;
                // Focus-loss only: "-0.5" is flagged, and empty text gets the message and then
                // fails to parse.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(rentalModule1.userInput11.getText().toString())) {
                        rentalModule1.userInput11.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    try {
                        if (Float.parseFloat(rentalModule1.userInput11.getText().toString()) < 0.0f) {
                            rentalModule1.userInput11.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                    }
                    catch (NumberFormatException numberFormatException) {
                        numberFormatException.printStackTrace();
                        return;
                    }
                }
                return;
        }
        // Default branch for any index not matched above; moduleHost must be a SalaryModule1.
        SalaryModule1  salaryModule1  = (SalaryModule1) this.owner;
        if (!hasFocus && TextUtils.isEmpty(salaryModule1.inputField1.getText().toString())) {
            // On focus loss with empty text, this message is set and then replaced by the next
            // check, whose message names 500; parsing "" then throws and is caught.
            salaryModule1.inputField1.setError("Please fill out this field! Enter a minimum value of 1000 or greater value");
        }
        try {
            if (!hasFocus && salaryModule1.inputField1.getText().toString().equals("")) {
                salaryModule1.inputField1.setError("Please fill out this field! Enter a minimum value of 500 or greater value");
            }
            // This runs on focus gain too: "499" is flagged and "500" passes.
            if (Float.parseFloat(salaryModule1.inputField1.getText().toString()) < 500.0f) {
                salaryModule1.inputField1.setError("Please fill out this field! Enter a minimum value of 500 or greater value");
            }
        }
        catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
        }
    }
}
