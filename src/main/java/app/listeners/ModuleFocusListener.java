package app.listeners;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alrovio.loancalculator.auto.AutoModule4;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;

/**
 * Validates one input field when focus changes; mode selects the host screen and field, and target
 * is cast to match.
 */
public final class ModuleFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    public ModuleFocusListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean bool) {
        switch (mode) {
            case 0:
                AutoModule4 m1 = (AutoModule4) target;
                // The empty check only fires on focus loss, but the over-50 check below runs on
                // both gain and loss.
                if (!bool && TextUtils.isEmpty(m1.userInput4.getText().toString())) {
                    m1.userInput4.setError("Please fill out this field! interest cannot exceed 50");
                }
                // Empty or non-numeric text throws NumberFormatException, which is logged and
                // skipped, leaving any earlier error in place.
                try {
                    if (Float.parseFloat(m1.userInput4.getText().toString()) > 50.0F) {
                        m1.userInput4.setError("Please fill out this field! interest cannot exceed 50");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                BudgetModule1 m2 = (BudgetModule1) target;
                try {
                    // The emptiness check sits inside the try, so a parse failure below it does
                    // not undo an error already set.
                    if (!bool && TextUtils.isEmpty(m2.budgetInput.getText().toString())) {
                        m2.budgetInput.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    if (Float.parseFloat(m2.budgetInput.getText().toString()) < 0.0F) {
                        m2.budgetInput.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                RentVersusBuyModule1 m3 = (RentVersusBuyModule1) target;
                // Unlike modes 0 and 1, both checks run only when the field loses focus.
                if (!bool) {
                    if (TextUtils.isEmpty(m3.userInput16.getText().toString())) {
                        m3.userInput16.setError("Please fill out this field! Enter a value in the range of 0 or 50");
                    }
                    try {
                        if (Float.parseFloat(m3.userInput16.getText().toString()) > 50.0F) {
                            m3.userInput16.setError("Please fill out this field! Enter a value in the range of 0 or 50");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                LoanTrackerModule2 m4 = (LoanTrackerModule2) target;
                if (!bool && TextUtils.isEmpty(m4.loanNameField.getText().toString())) {
                    m4.loanNameField.setError("Please fill out this field! Enter a minimum value of 2 characters or greater value");
                }
                try {
                    // Length check runs on every focus change and cannot throw
                    // NumberFormatException; the catch has no effect here.
                    if (m4.loanNameField.getText().toString().length() < 2) {
                        m4.loanNameField.setError("Please fill out this field! Enter a minimum value of 2 characters or greater value");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
