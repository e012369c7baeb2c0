/*
 * Checks one numeric input field each time its focus changes, and sets an error message on that
 * field when it is empty or out of range. The constructor fixes a kind code, which picks the
 * screen and field. The host activity is stored as an Object and cast to the matching screen class
 * on each event, so kind and host type must agree or a ClassCastException follows. Kinds 0 to 4
 * check the affordability, auto, budget, mortgage and rent-versus-buy fields, and any other kind
 * checks the rental field. Text that will not parse as a float is only logged.
 */
package app.validation;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.auto.AutoModule4;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;

import java.util.Objects;

/**
 * As a View.OnFocusChangeListener, Android calls onFocusChange on this object each time the
 * attached view gains or loses focus.
 */
public final class FieldFocusValidatorFour implements View.OnFocusChangeListener {
    // Selects which screen and input field this listener validates
    public final int kind;
    /**
     * The host activity, kept untyped; each switch branch casts it to the screen class its kind
     * needs.
     */
    public final Object target;

    /**
     * Kind and host are final, so to check another field a new instance is needed.
     */
    public FieldFocusValidatorFour(androidx.appcompat.app.AppCompatActivity host, int kind) {
        this.target = host;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Kinds 0 to 4 have their own branches; every other value, negative ones included, goes to
        // the rental branch.
        switch (this.kind) {
            case 0:
                {
                    AffordabilityModule1 affordabilityModule = (AffordabilityModule1) this.target;
                    int i = AffordabilityModule1.INITIAL_STATE;
                    // The cast lets a null host through, so a null host surfaces here as
                    // NullPointerException.
                    Objects.requireNonNull(affordabilityModule);
                    // Gaining focus does nothing here; both checks need focus to leave the field.
                    if (!hasFocus) {
                        // Empty text is flagged here, then the parse below throws on the empty
                        // string and is caught, so the error remains.
                        if (TextUtils.isEmpty(affordabilityModule.userInput15.getText().toString())) {
                            affordabilityModule.userInput15.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                        try {
                            // Example: "-10" parses to -10.0, which is below 0, so the error is
                            // set again; "0" passes.
                            if (Float.parseFloat(affordabilityModule.userInput15.getText().toString()) < 0.0f) {
                                affordabilityModule.userInput15.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            case 1:
                {
                    AutoModule4 autoModule = (AutoModule4) this.target;
                    int i = AutoModule4.ZERO;
                    Objects.requireNonNull(autoModule);
                    // Only the empty check depends on losing focus; the parse and upper bound
                    // below run on every focus change.
                    if (!hasFocus && TextUtils.isEmpty(autoModule.userInput2.getText().toString())) {
                        autoModule.userInput2.setError("Please fill out this field! Enter a value in the range of 0 to 90 ");
                    }
                    try {
                        // Example: "95" exceeds 90 and is flagged; no lower bound is compared, so
                        // "-5" passes.
                        if (Float.parseFloat(autoModule.userInput2.getText().toString()) > 90.0f) {
                            autoModule.userInput2.setError("Please fill out this field! Enter a value in the range of 0 to 90 ");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            case 2:
                {
                    BudgetModule1 budgetModule = (BudgetModule1) this.target;
                    int i = BudgetModule1.DEFAULT_VALUE;
                    Objects.requireNonNull(budgetModule);
                    // The try wraps both checks here, so an empty field on focus loss gets its
                    // error and then the parse throws into the catch.
                    try {
                        if (!hasFocus && TextUtils.isEmpty(budgetModule.userInput5.getText().toString())) {
                            budgetModule.userInput5.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                        // Runs on focus gain and loss alike: a negative value such as "-0.5" is
                        // flagged either way.
                        if (Float.parseFloat(budgetModule.userInput5.getText().toString()) < 0.0f) {
                            budgetModule.userInput5.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            case 3:
                {
                    MortgageModule1 mortgageModule = (MortgageModule1) this.target;
                    int i = MortgageModule1.INITIAL_STATE;
                    Objects.requireNonNull(mortgageModule);
                    // Empty text on focus loss gets the minimum-0.1 message, and a value above 50
                    // gets the annual-interest range message.
                    if (!hasFocus && TextUtils.isEmpty(mortgageModule.fourthInput.getText().toString())) {
                        mortgageModule.fourthInput.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
                    }
                    try {
                        // Only the upper bound is compared: "75" is flagged, while "0" or a
                        // negative value passes; this check also runs on focus gain.
                        if (Float.parseFloat(mortgageModule.fourthInput.getText().toString()) > 50.0f) {
                            mortgageModule.fourthInput.setError("Please fill out this field! Annual Interest must be in the range of 0.01 to 50");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            case 4:
                {
                    RentVersusBuyModule1 rentVersusBuyModule = (RentVersusBuyModule1) this.target;
                    int i = RentVersusBuyModule1.ZERO;
                    Objects.requireNonNull(rentVersusBuyModule);
                    // For this field both the empty check and the range check wait for focus loss.
                    if (!hasFocus) {
                        if (TextUtils.isEmpty(rentVersusBuyModule.userInput13.getText().toString())) {
                            rentVersusBuyModule.userInput13.setError("Please fill out this field! Enter a value in the range of 0 or 50");
                        }
                        try {
                            // Example: "51" exceeds 50 and is flagged; "50" itself passes because
                            // the comparison is strict.
                            if (Float.parseFloat(rentVersusBuyModule.userInput13.getText().toString()) > 50.0f) {
                                rentVersusBuyModule.userInput13.setError("Please fill out this field! Enter a value in the range of 0 or 50");
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            default:
                {
                    // Reached for any kind other than 0 to 4, so the host must be the rental
                    // screen for those values.
                    RentalModule1 rentalModule = (RentalModule1) this.target;
                    int i = RentalModule1.DEFAULT_VALUE;
                    Objects.requireNonNull(rentalModule);
                    if (!hasFocus) {
                        if (TextUtils.isEmpty(rentalModule.userInput1.getText().toString())) {
                            rentalModule.userInput1.setError("Please fill out this field! Enter a minimum value of 10000 or greater value");
                        }
                        try {
                            // Example: "9999.99" is below 10000 and is flagged, while "10000"
                            // passes because the comparison is strict.
                            if (Float.parseFloat(rentalModule.userInput1.getText().toString()) < 10000.0f) {
                                rentalModule.userInput1.setError("Please fill out this field! Enter a minimum value of 10000 or greater value");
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
