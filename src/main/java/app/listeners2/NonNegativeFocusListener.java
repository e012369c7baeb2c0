/*
 * Checks one numeric field of the host activity when focus changes, and the index chooses which
 * one. Index 0 checks BudgetModule1.userInput5 against a floor of 0, 1 checks
 * MortgagePaymentModule1.userInput1 against 10000, and any other index checks
 * RentalModule1.userInput10 against 0. Empty text is flagged as focus leaves, a parsed value below
 * the floor gets an error on the field, and parse failures are printed.
 */
package app.listeners2;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.rental.RentalModule1;

public final class NonNegativeFocusListener implements View.OnFocusChangeListener {
    // Selects which screen, and so which input field, this listener checks
    public final int index;
    /**
     * Cast in onFocusChange to the class the index selects, so the activity passed in must be that
     * class.
     */
    public final Object owner;

    public NonNegativeFocusListener(final androidx.appcompat.app.AppCompatActivity moduleHost, int index) {
        this.index = index;
        this.owner = moduleHost;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Each case returns, and indexes other than 0 and 1 go to the RentalModule1 check.
        switch (this.index) {
            case 0:
                BudgetModule1  budgetModule1  = (BudgetModule1) this.owner;
                try {
                    // Only the empty check needs focus loss here, and the parse below runs on
                    // focus gain as well, so "-1" is flagged as soon as the field is entered.
                    if (!hasFocus && TextUtils.isEmpty(budgetModule1.userInput5.getText().toString())) {
                        budgetModule1.userInput5.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    if (Float.parseFloat(budgetModule1.userInput5.getText().toString()) < 0.0f) {
                        budgetModule1.userInput5.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                }
                catch (NumberFormatException numberFormatException) {
                    // With no return in this catch, control reaches the return after the try,
                    // which ends the call the same way.
                    numberFormatException.printStackTrace();
                }
                return;
            case 1:
                MortgagePaymentModule1  mortgagePaymentModule1  = (MortgagePaymentModule1) this.owner;
                // Both checks run only as focus leaves: "9500" is flagged and "10000" passes.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(mortgagePaymentModule1.userInput1.getText().toString())) {
                        mortgagePaymentModule1.userInput1.setError("Please fill out this field! Enter a minimum value of 10000 or greater value");
                    }
                    try {
                        if (Float.parseFloat(mortgagePaymentModule1.userInput1.getText().toString()) < 10000.0f) {
                            mortgagePaymentModule1.userInput1.setError("Please fill out this field! Enter a minimum value of 10000 or greater value");
                        }
                    }
                    catch (NumberFormatException numberFormatException) {
                        numberFormatException.printStackTrace();
                    }
                }
                return;
        }
        // Default branch; moduleHost must be a RentalModule1.
        RentalModule1  rentalModule1  = (RentalModule1) this.owner;
        // Focus-loss only: "-0.01" is flagged, and empty text gets the message and then fails to
        // parse.
        if (!hasFocus) {
            if (TextUtils.isEmpty(rentalModule1.userInput10.getText().toString())) {
                rentalModule1.userInput10.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
            }
            try {
                if (Float.parseFloat(rentalModule1.userInput10.getText().toString()) < 0.0f) {
                    rentalModule1.userInput10.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                }
            }
            catch (NumberFormatException numberFormatException) {
                numberFormatException.printStackTrace();
            }
        }
    }
}
