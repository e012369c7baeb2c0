/*
 * Checks one numeric input field each time its focus changes, and sets an error message on that
 * field when the check fails. The constructor fixes a kind code, which picks the screen and field.
 * The host activity is kept untyped, and each branch casts it to the screen class its kind needs.
 * So the caller must pair each kind with a host of that class, or the first focus event throws
 * ClassCastException. Kinds 0 to 3 check the affordability, budget, mortgage and rent-versus-buy
 * fields, and any other kind checks the rental field.
 */
package app.validation;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;

import java.util.Objects;

/**
 * As a View.OnFocusChangeListener, Android calls onFocusChange on this object each time the view
 * it is attached to gains or loses focus.
 */
public final class FieldFocusValidatorFive implements View.OnFocusChangeListener {
    // Selects which screen and input field this listener validates
    public final int kind;
    /**
     * Holds the host activity as a plain Object; the branch chosen by kind casts it back to a
     * concrete screen class.
     */
    public final Object target;

    /**
     * Both fields are final, so one instance checks the same field of the same host for its whole
     * lifetime.
     */
    public FieldFocusValidatorFive(androidx.appcompat.app.AppCompatActivity host, int kind) {
        this.target = host;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Any kind outside 0 to 3, negative values included, falls to the default rental branch.
        switch (this.kind) {
            case 0:
                {
                    AffordabilityModule1 affordabilityModule = (AffordabilityModule1) this.target;
                    int i = AffordabilityModule1.INITIAL_STATE;
                    // A null host passes the cast above, so a null host first fails here with
                    // NullPointerException.
                    Objects.requireNonNull(affordabilityModule);
                    // While the field is gaining focus this branch does nothing; both checks run
                    // only when focus leaves.
                    if (!hasFocus) {
                        // Empty text gets the error here; the parse below then throws on the empty
                        // string and is caught, so the error stays set.
                        if (TextUtils.isEmpty(affordabilityModule.userInput13.getText().toString())) {
                            affordabilityModule.userInput13.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                        try {
                            // Example: "-2.5" parses to -2.5, which is below 0, so the same error
                            // is set. "0" passes, but no call here clears an error set earlier.
                            if (Float.parseFloat(affordabilityModule.userInput13.getText().toString()) < 0.0f) {
                                affordabilityModule.userInput13.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            case 1:
                {
                    BudgetModule1 budgetModule = (BudgetModule1) this.target;
                    int i = BudgetModule1.DEFAULT_VALUE;
                    Objects.requireNonNull(budgetModule);
                    // In this branch the try covers both checks, and only the empty check waits
                    // for focus loss, so the range check runs on gaining focus as well.
                    try {
                        if (!hasFocus && TextUtils.isEmpty(budgetModule.userInput3.getText().toString())) {
                            budgetModule.userInput3.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                        // A negative amount such as "-1" is flagged even while the field is
                        // gaining focus.
                        if (Float.parseFloat(budgetModule.userInput3.getText().toString()) < 0.0f) {
                            budgetModule.userInput3.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            case 2:
                {
                    MortgageModule1 mortgageModule = (MortgageModule1) this.target;
                    int i = MortgageModule1.INITIAL_STATE;
                    Objects.requireNonNull(mortgageModule);
                    // The empty check waits for focus loss, but the parse and the minimum of 1
                    // below run on every focus change.
                    if (!hasFocus && TextUtils.isEmpty(mortgageModule.thirdInput.getText().toString())) {
                        mortgageModule.thirdInput.setError("Please fill out this field! Enter a minimum value of 1");
                    }
                    try {
                        // Example: "0.5" is below 1.0 and gets the error, while "1" passes.
                        if (Float.parseFloat(mortgageModule.thirdInput.getText().toString()) < 1.0f) {
                            mortgageModule.thirdInput.setError("Please fill out this field! Enter a minimum value of 1");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            case 3:
                {
                    RentVersusBuyModule1 rentVersusBuyModule = (RentVersusBuyModule1) this.target;
                    int i = RentVersusBuyModule1.ZERO;
                    Objects.requireNonNull(rentVersusBuyModule);
                    // Both checks run only on focus loss.
                    if (!hasFocus) {
                        if (TextUtils.isEmpty(rentVersusBuyModule.userInput11.getText().toString())) {
                            rentVersusBuyModule.userInput11.setError("Please fill out this field! Enter a value in the range of 0 or 50");
                        }
                        try {
                            // Only the upper bound is compared: "60" exceeds 50 and is flagged,
                            // while a negative value such as "-3" passes.
                            if (Float.parseFloat(rentVersusBuyModule.userInput11.getText().toString()) > 50.0f) {
                                rentVersusBuyModule.userInput11.setError("Please fill out this field! Enter a value in the range of 0 or 50");
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            default:
                {
                    // Reached for every kind other than 0 to 3, so a wrong kind with a rental host
                    // still lands here.
                    RentalModule1 rentalModule = (RentalModule1) this.target;
                    int i = RentalModule1.DEFAULT_VALUE;
                    Objects.requireNonNull(rentalModule);
                    if (!hasFocus) {
                        if (TextUtils.isEmpty(rentalModule.userInput17.getText().toString())) {
                            rentalModule.userInput17.setError("Please fill out this field! Enter a minimum value of 1 or greater value");
                        }
                        try {
                            // Example: "0.9" falls below 1.0 and is flagged; "1" is accepted.
                            if (Float.parseFloat(rentalModule.userInput17.getText().toString()) < 1.0f) {
                                rentalModule.userInput17.setError("Please fill out this field! Enter a minimum value of 1 or greater value");
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
        }
    }
}
