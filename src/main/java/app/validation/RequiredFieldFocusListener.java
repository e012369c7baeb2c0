/*
 * Validates one required numeric field per screen when focus changes, with six variants covering
 * the affordability, budget, card, mortgage payment, rental and salary screens. The stored host
 * activity is cast to the class the variant names, so a mismatched pairing throws
 * ClassCastException on the first focus event. Each branch sets an error for empty text and for
 * values below its minimum, which in variant order are 1000, 0, 0.1, 0, 0 and 0. Text that fails
 * to parse is only logged. Some branches test only on focus loss, while others parse on every
 * focus change.
 */
package app.validation;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public final class RequiredFieldFocusListener implements View.OnFocusChangeListener {

    /**
     * 0 is affordability, 1 budget, 2 card, 3 mortgage payment and 4 rental, and every other value
     * is treated as the salary screen.
     */
    public final int variant;
    /**
     * Cast per branch; null passes the cast and then fails Objects.requireNonNull with
     * NullPointerException.
     */
    public final Object target;

    public RequiredFieldFocusListener(AppCompatActivity host, int variant) {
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
                // Only focus loss is validated here, and gaining focus returns without touching
                // the field.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(affordabilityModule.userInput1.getText().toString())) {
                        affordabilityModule.userInput1.setError("Please fill out this field! Enter a minimum value of 1000 or greater value");
                    }
                    try {
                        // Minimum of 1000: "999.99" is flagged and "1000" passes; an empty field
                        // throws in parseFloat and keeps the message set just above.
                        if (Float.parseFloat(affordabilityModule.userInput1.getText().toString()) < 1000.0f) {
                            affordabilityModule.userInput1.setError("Please fill out this field! Enter a minimum value of 1000 or greater value");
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
                // The empty check still needs focus loss, but the parse after it runs whether
                // focus was gained or lost.
                try {
                    if (!hasFocus && TextUtils.isEmpty(budgetModule1.incomeInput.getText().toString())) {
                        budgetModule1.incomeInput.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    if (Float.parseFloat(budgetModule1.incomeInput.getText().toString()) < 0.0f) {
                        budgetModule1.incomeInput.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        return;
                    }
                    return;
                } catch (NumberFormatException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 2:
                CardModule1 cardModule1 = (CardModule1) target;

                int i3 = CardModule1.unusedIndex;
                Objects.requireNonNull(cardModule1);
                if (!hasFocus && TextUtils.isEmpty(cardModule1.secondInput.getText().toString())) {
                    cardModule1.secondInput.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
                }
                try {
                    // The float is widened to double before the comparison with 0.1, so typing
                    // "0.1" yields a value slightly above 0.1d and passes, while "0.09" is
                    // flagged.
                    if (Float.parseFloat(cardModule1.secondInput.getText().toString()) < 0.1d) {
                        cardModule1.secondInput.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
                        return;
                    }
                    return;
                } catch (NumberFormatException e3) {
                    e3.printStackTrace();
                    return;
                }
            case 3:
                MortgagePaymentModule1 mortgagePaymentModule = (MortgagePaymentModule1) target;
                int i4 = MortgagePaymentModule1.ZERO;
                Objects.requireNonNull(mortgagePaymentModule);
                // Validates on focus loss only, like the rental branch below.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(mortgagePaymentModule.userInput5.getText().toString())) {
                        mortgagePaymentModule.userInput5.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    try {
                        if (Float.parseFloat(mortgagePaymentModule.userInput5.getText().toString()) < 0.0f) {
                            mortgagePaymentModule.userInput5.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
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
            case 4:
                RentalModule1 rentalModule1 = (RentalModule1) target;
                int i5 = RentalModule1.DEFAULT_VALUE;
                Objects.requireNonNull(rentalModule1);
                if (!hasFocus) {
                    if (TextUtils.isEmpty(rentalModule1.userInput14.getText().toString())) {
                        rentalModule1.userInput14.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    try {
                        // Zero is allowed here, and "-1" is flagged.
                        if (Float.parseFloat(rentalModule1.userInput14.getText().toString()) < 0.0f) {
                            rentalModule1.userInput14.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                            return;
                        }
                        return;
                    } catch (NumberFormatException e5) {
                        e5.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                SalaryModule1 salaryModule1 = (SalaryModule1) target;
                int i6 = SalaryModule1.DEFAULT_INDEX;
                Objects.requireNonNull(salaryModule1);
                // For an empty field this message is set first and is then replaced by the next
                // check, which also matches empty text and sets the longer wording.
                if (!hasFocus && TextUtils.isEmpty(salaryModule1.inputField4.getText().toString())) {
                    salaryModule1.inputField4.setError("Please fill out this field! Enter a minimum value of 0 or greater");
                }
                try {
                    if (!hasFocus && salaryModule1.inputField4.getText().toString().equals("")) {
                        salaryModule1.inputField4.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    // Example: "" sets both messages in turn and then throws in parseFloat,
                    // leaving the second message; "-5" is flagged whichever way focus moved.
                    if (Float.parseFloat(salaryModule1.inputField4.getText().toString()) < 0.0f) {
                        salaryModule1.inputField4.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        return;
                    }
                    return;
                } catch (NumberFormatException e6) {
                    e6.printStackTrace();
                    return;
                }
        }
    }
}
