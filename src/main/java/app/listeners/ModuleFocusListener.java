/*
 * Checks one input field of a calculator activity whenever it gains or loses focus, marking it
 * with setError when the text is empty or past a limit. The construction mode selects the activity
 * class and the field. Number format errors from parsing are caught and printed rather than
 * propagated.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alrovio.loancalculator.auto.AutoModule4;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;

/**
 * mode 0 checks AutoModule4.userInput4, 1 BudgetModule1.budgetInput, 2
 * RentVersusBuyModule1.userInput16, and any other value LoanTrackerModule2.loanNameField; a target
 * of another class makes the cast throw ClassCastException.
 */
public final class ModuleFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    public ModuleFocusListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * bool is the new focus state, so !bool means the field has just lost focus; only the
     * emptiness checks, and all of mode 2, wait for that.
     */
    @Override
    public final void onFocusChange(View v, boolean bool) {
        switch (mode) {
            case 0:
                AutoModule4 autoModule4 = (AutoModule4) target;
                if (!bool && TextUtils.isEmpty(autoModule4.userInput4.getText().toString())) {
                    autoModule4.userInput4.setError("Please fill out this field! interest cannot exceed 50");
                }
                // Runs on focus gain and loss alike; e.g. "60" is flagged on every focus change,
                // while empty text throws here and is caught.
                try {
                    if (Float.parseFloat(autoModule4.userInput4.getText().toString()) > 50.0F) {
                        autoModule4.userInput4.setError("Please fill out this field! interest cannot exceed 50");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                BudgetModule1 budgetModule1 = (BudgetModule1) target;
                try {
                    if (!bool && TextUtils.isEmpty(budgetModule1.budgetInput.getText().toString())) {
                        budgetModule1.budgetInput.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    // The emptiness check comes first, so empty text is flagged before this parse
                    // throws; a negative entry such as "-5" is flagged here.
                    if (Float.parseFloat(budgetModule1.budgetInput.getText().toString()) < 0.0F) {
                        budgetModule1.budgetInput.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                RentVersusBuyModule1 rentVersusBuyModule1 = (RentVersusBuyModule1) target;
                // Nothing is checked while the field is gaining focus.
                if (!bool) {
                    if (TextUtils.isEmpty(rentVersusBuyModule1.userInput16.getText().toString())) {
                        rentVersusBuyModule1.userInput16.setError("Please fill out this field! Enter a value in the range of 0 or 50");
                    }
                    try {
                        if (Float.parseFloat(rentVersusBuyModule1.userInput16.getText().toString()) > 50.0F) {
                            rentVersusBuyModule1.userInput16.setError("Please fill out this field! Enter a value in the range of 0 or 50");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                LoanTrackerModule2 loanTrackerModule2 = (LoanTrackerModule2) target;
                if (!bool && TextUtils.isEmpty(loanTrackerModule2.loanNameField.getText().toString())) {
                    loanTrackerModule2.loanNameField.setError("Please fill out this field! Enter a minimum value of 2 characters or greater value");
                }
                try {
                    // Runs on every focus change, so a one-character name is flagged even as the
                    // field gains focus; an empty name fails both checks with the same message.
                    if (loanTrackerModule2.loanNameField.getText().toString().length() < 2) {
                        loanTrackerModule2.loanNameField.setError("Please fill out this field! Enter a minimum value of 2 characters or greater value");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
