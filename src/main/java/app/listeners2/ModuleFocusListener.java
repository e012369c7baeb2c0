/*
 * Validates one numeric field of the host activity on focus change, and switchingValue picks it.
 * Index 0 checks BudgetModule1.userInput2 against 0, 1 checks RentVersusBuyModule1.userInput17
 * against 0, and any other value checks LoanTrackerModule2.loanAmountField against 10000. Each
 * branch flags empty text when focus leaves, then parses the text as a float and sets an error
 * when it is below the floor. Parse failures are caught and printed.
 */
package app.listeners2;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;

public final class ModuleFocusListener implements View.OnFocusChangeListener {
    // Selects which screen, and so which input field, this listener checks
    public final int switchingValue;
    /**
     * The activity cast to the type switchingValue selects in onFocusChange; a mismatch throws
     * ClassCastException.
     */
    public final Object moduleHost;
    public ModuleFocusListener(final androidx.appcompat.app.AppCompatActivity moduleHost, int switchingValue) {
        this.switchingValue = switchingValue;
        this.moduleHost = moduleHost;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Cases return after their checks, so values other than 0 and 1 always reach the
        // LoanTrackerModule2 check.
        switch (this.switchingValue) {
            case 0: BudgetModule1  budgetModule1  = (BudgetModule1) this.moduleHost;
                try {
                    // The empty check and the parse share one try; for empty text the message is
                    // set, then parseFloat("") throws and the catch ends the call.
                    if (!hasFocus && TextUtils.isEmpty(budgetModule1.userInput2.getText().toString())) {
                        budgetModule1.userInput2.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    if (Float.parseFloat(budgetModule1.userInput2.getText().toString()) < 0.0f) {
                        budgetModule1.userInput2.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                }
                catch (NumberFormatException numberFormatException) {
                    numberFormatException.printStackTrace();
                    return;
                }
                return;
            case 1: RentVersusBuyModule1  rentVersusBuyModule1  = (RentVersusBuyModule1) this.moduleHost;
                // Both checks for this field apply only when focus leaves, so values typed while
                // focused are left alone.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(rentVersusBuyModule1.userInput17.getText().toString())) {
                        rentVersusBuyModule1.userInput17.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    try {
                        if (Float.parseFloat(rentVersusBuyModule1.userInput17.getText().toString()) < 0.0f) {
                            rentVersusBuyModule1.userInput17.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                    }
                    catch (NumberFormatException numberFormatException) {
                        numberFormatException.printStackTrace();
                        return;
                    }
                }
                return;
        }
        // Default branch; moduleHost must be a LoanTrackerModule2.
        LoanTrackerModule2  loanTrackerModule2  = (LoanTrackerModule2) this.moduleHost;
        if (!hasFocus && TextUtils.isEmpty(loanTrackerModule2.loanAmountField.getText().toString())) {
            loanTrackerModule2.loanAmountField.setError("Please fill out this field! Enter a minimum value of 10000 or greater value");
        }
        try {
            // Runs on focus gain too: "9999" is flagged and "10000" passes; empty text throws and
            // the catch prints it.
            if (Float.parseFloat(loanTrackerModule2.loanAmountField.getText().toString()) < 10000.0f) {
                loanTrackerModule2.loanAmountField.setError("Please fill out this field! Enter a minimum value of 10000 or greater value");
            }
        }
        catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
        }
    }
}
