/*
 * Flags a field on one of four screens when its text is empty or its parsed value falls below a
 * lower bound, and it runs as that field's focus listener. The variant chosen at construction sets
 * two things: the screen class the stored host activity is cast to, and the bound. Variants 0
 * (affordability) and 1 (budget) use zero, and 2 (mortgage) and the default (rent versus buy) use
 * one. Unparseable text is caught and logged without setting an error.
 */
package app.validation;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule4;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public final class MinimumValueFocusListener implements View.OnFocusChangeListener {

    /**
     * Any value other than 0, 1 or 2, negatives included, selects the rent versus buy branch.
     */
    public final int variant;
    /**
     * Must be an instance of the screen class for the variant; a mismatch raises
     * ClassCastException on the first focus change, and null fails the requireNonNull check.
     */
    public final Object target;

    public MinimumValueFocusListener(AppCompatActivity host, int variant) {
        this.variant=variant;
        this.target = host;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (variant) {
            case 0:
                AffordabilityModule1 affordabilityModule = (AffordabilityModule1) target;
                int i = AffordabilityModule1.INITIAL_STATE;
                Objects.requireNonNull(affordabilityModule);
                // Focus gain returns immediately, so validation happens only as focus leaves the
                // field.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(affordabilityModule.userInput10.getText().toString())) {
                        affordabilityModule.userInput10.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    try {
                        if (Float.parseFloat(affordabilityModule.userInput10.getText().toString()) < 0.0f) {
                            affordabilityModule.userInput10.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                            return;
                        }
                        return;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                BudgetModule1 budgetModule1 = (BudgetModule1) target;
                int i2 = BudgetModule1.DEFAULT_VALUE;
                Objects.requireNonNull(budgetModule1);
                // The empty check sits inside the try and still needs focus loss, but the parse
                // after it is not limited that way, so this branch also validates when the field
                // gains focus.
                try {
                    if (!hasFocus && TextUtils.isEmpty(budgetModule1.expenseInput.getText().toString())) {
                        budgetModule1.expenseInput.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    // Example: "-10" gives -10.0 and is flagged; an empty field makes parseFloat
                    // throw, so only the empty-field message remains.
                    if (Float.parseFloat(budgetModule1.expenseInput.getText().toString()) < 0.0f) {
                        budgetModule1.expenseInput.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        return;
                    }
                    return;
                } catch (NumberFormatException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 2:
                MortgageModule4 mortgageModule4 = (MortgageModule4) target;
                int i3 = MortgageModule4.defaultValue;
                Objects.requireNonNull(mortgageModule4);
                if (!hasFocus && TextUtils.isEmpty(mortgageModule4.userInput3.getText().toString())) {
                    mortgageModule4.userInput3.setError("Please fill out this field! Enter a minimum value of 1");
                }
                try {
                    // Bound of 1: "0" is flagged, while "1" and "1.5" pass; this comparison runs
                    // on focus gain too.
                    if (Float.parseFloat(mortgageModule4.userInput3.getText().toString()) < 1.0f) {
                        mortgageModule4.userInput3.setError("Please fill out this field! Enter a minimum value of 1");
                        return;
                    }
                    return;
                } catch (NumberFormatException e3) {
                    e3.printStackTrace();
                    return;
                }
            default:
                RentVersusBuyModule1 rentVersusBuyModule = (RentVersusBuyModule1) target;
                int i4 = RentVersusBuyModule1.ZERO;
                Objects.requireNonNull(rentVersusBuyModule);
                if (!hasFocus) {
                    if (TextUtils.isEmpty(rentVersusBuyModule.userInput4.getText().toString())) {
                        rentVersusBuyModule.userInput4.setError("Please fill out this field! Enter a minimum value of 1");
                    }
                    try {
                        // Same bound of 1 as the mortgage branch, but this one is reached only on
                        // focus loss.
                        if (Float.parseFloat(rentVersusBuyModule.userInput4.getText().toString()) < 1.0f) {
                            rentVersusBuyModule.userInput4.setError("Please fill out this field! Enter a minimum value of 1");
                            return;
                        }
                        return;
                    } catch (NumberFormatException e4) {
                        e4.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
