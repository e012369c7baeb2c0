/*
 * Checks one numeric input field each time its focus changes, and sets an error message on that
 * field when it is empty or out of range. The constructor fixes a kind code, which picks the
 * screen class and field. The host is stored untyped and cast to that class on each event, so a
 * mismatched host throws ClassCastException. Kinds 0 to 2 check the affordability, auto and budget
 * fields, and any other kind checks the rent-versus-buy field. Unparseable text is caught and only
 * printed.
 */
package app.validation;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.auto.AutoModule4;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;

import java.util.Objects;

/**
 * Android calls onFocusChange on this object each time the attached view gains or loses focus.
 */
public final class FieldFocusValidatorTwo implements View.OnFocusChangeListener {
    // Selects which screen and input field this listener validates
    public final int kind;
    /**
     * The host activity as an Object; each branch casts it to the screen class its kind needs.
     */
    public final Object target;

    /**
     * Kind and host are final, so one instance checks one field throughout.
     */
    public FieldFocusValidatorTwo(androidx.appcompat.app.AppCompatActivity host, int kind) {
        this.target = host;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Kinds 0 to 2 have their own branches; every other value, negative ones included, goes to
        // the rent-versus-buy branch.
        switch (this.kind) {
            case 0:
                {
                    AffordabilityModule1 affordabilityModule = (AffordabilityModule1) this.target;
                    int i = AffordabilityModule1.INITIAL_STATE;
                    // The cast passes null through, so a null host is reported here with
                    // NullPointerException.
                    Objects.requireNonNull(affordabilityModule);
                    if (!hasFocus) {
                        // Empty text is flagged; the parse below throws on it and is caught, so
                        // the error stays.
                        if (TextUtils.isEmpty(affordabilityModule.userInput16.getText().toString())) {
                            affordabilityModule.userInput16.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                        try {
                            // Example: "-3" parses below 0 and gets the error; "0" passes.
                            if (Float.parseFloat(affordabilityModule.userInput16.getText().toString()) < 0.0f) {
                                affordabilityModule.userInput16.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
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
                    // Empty text on focus loss gets the "minimum of 6" message, while a parsed low
                    // value gets the variant that ends in Months.
                    if (!hasFocus && TextUtils.isEmpty(autoModule.userInput3.getText().toString())) {
                        autoModule.userInput3.setError("Please fill out this field! Enter a minimum value of 6");
                    }
                    try {
                        // This runs on focus gain too: "5" is below 6 and is flagged, while "6"
                        // passes.
                        if (Float.parseFloat(autoModule.userInput3.getText().toString()) < 6.0f) {
                            autoModule.userInput3.setError("Please fill out this field! Enter a minimum value of 6 Months");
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
                    // The try wraps both checks, and only the empty check depends on losing focus.
                    try {
                        if (!hasFocus && TextUtils.isEmpty(budgetModule.userInput6.getText().toString())) {
                            budgetModule.userInput6.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                        // A negative amount such as "-20" is flagged whether the field is gaining
                        // or losing focus.
                        if (Float.parseFloat(budgetModule.userInput6.getText().toString()) < 0.0f) {
                            budgetModule.userInput6.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            default:
                {
                    RentVersusBuyModule1 rentVersusBuyModule = (RentVersusBuyModule1) this.target;
                    int i = RentVersusBuyModule1.ZERO;
                    Objects.requireNonNull(rentVersusBuyModule);
                    // Both checks for this field wait for focus loss.
                    if (!hasFocus) {
                        if (TextUtils.isEmpty(rentVersusBuyModule.userInput14.getText().toString())) {
                            rentVersusBuyModule.userInput14.setError("Please fill out this field! Enter a value in the range of 0 or 50");
                        }
                        try {
                            // Only the upper bound is compared: "55" exceeds 50 and is flagged,
                            // while a negative value passes.
                            if (Float.parseFloat(rentVersusBuyModule.userInput14.getText().toString()) > 50.0f) {
                                rentVersusBuyModule.userInput14.setError("Please fill out this field! Enter a value in the range of 0 or 50");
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
