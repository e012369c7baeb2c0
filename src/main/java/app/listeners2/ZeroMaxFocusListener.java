/*
 * Checks one numeric field of the host activity when focus changes. Index 0 checks
 * BudgetModule1.userInput4 against a floor of 0, and any other index checks
 * RentVersusBuyModule1.userInput7 against a ceiling of 50. Empty text is flagged as focus leaves,
 * out-of-limit values get a setError message, and parse failures are caught and printed.
 */
package app.listeners2;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;

public final class ZeroMaxFocusListener implements View.OnFocusChangeListener {
    // Selects which screen, and so which input field, this listener checks
    public final int index;
    /**
     * Cast in onFocusChange to the class the index selects, so the two must match.
     */
    public final Object owner;
    public ZeroMaxFocusListener(final androidx.appcompat.app.AppCompatActivity moduleHost, int index) {
        this.index = index;
        this.owner = moduleHost;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only index 0 has a case; every other index goes to the RentVersusBuyModule1 check.
        switch (this.index) {
            case 0:
                BudgetModule1  budgetModule1  = (BudgetModule1) this.owner;
                try {
                    // The empty test needs focus loss, but the parse runs on focus gain too, so
                    // "-4" is flagged on entry as well.
                    if (!hasFocus && TextUtils.isEmpty(budgetModule1.userInput4.getText().toString())) {
                        budgetModule1.userInput4.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    if (Float.parseFloat(budgetModule1.userInput4.getText().toString()) < 0.0f) {
                        budgetModule1.userInput4.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                }
                catch (NumberFormatException numberFormatException) {
                    numberFormatException.printStackTrace();
                    return;
                }
                return;
        }

        RentVersusBuyModule1 rentVersusBuyModule1  = (RentVersusBuyModule1) this.owner;
        // Both checks for this field run only when focus leaves.
        if (!hasFocus) {
            if (TextUtils.isEmpty(rentVersusBuyModule1.userInput7.getText().toString())) {
                rentVersusBuyModule1.userInput7.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
            }
            try {
                // Only the upper end is tested here, although the message speaks of a minimum:
                // "51" is flagged and "-1" is not.
                if (Float.parseFloat(rentVersusBuyModule1.userInput7.getText().toString()) > 50.0f) {
                    rentVersusBuyModule1.userInput7.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                }
            }
            catch (NumberFormatException numberFormatException) {
                numberFormatException.printStackTrace();
                return;
            }
        }
    }
}
