/*
 * Checks one numeric input field each time its focus changes, and sets an error message on that
 * field when it is empty or breaks its bound. The constructor fixes a kind code, which picks the
 * screen and field. The stored host is cast to that kind's screen class on every event, so a kind
 * paired with the wrong host class throws ClassCastException. Kinds 0 to 3 check the
 * affordability, budget, rent-versus-buy and rental fields, and any other kind checks the loan
 * tracker's term field. Text that does not parse as a float is caught and only printed.
 */
package app.validation;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;

import java.util.Objects;

/**
 * Android calls onFocusChange on this object each time the attached view gains or loses focus.
 */
public final class FieldFocusValidatorOne implements View.OnFocusChangeListener {
    // Selects which screen and input field this listener validates
    public final int kind;
    /**
     * Holds the host as an Object so one class can serve several screen types; each branch casts
     * it back.
     */
    public final Object target;

    /**
     * Kind and host are final, so one instance is tied to one host field for its lifetime.
     */
    public FieldFocusValidatorOne(androidx.appcompat.app.AppCompatActivity host, int kind) {
        this.target = host;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Kinds 0 to 3 have their own branches; any other value, negative ones included, reaches
        // the loan tracker branch.
        switch (this.kind) {
            case 0:
                {
                    AffordabilityModule1 affordabilityModule = (AffordabilityModule1) this.target;
                    int i = AffordabilityModule1.INITIAL_STATE;
                    // After the cast, a null host is caught here with NullPointerException rather
                    // than at the cast.
                    Objects.requireNonNull(affordabilityModule);
                    if (!hasFocus) {
                        // Empty text is flagged, and then the parse below throws on it, so the
                        // catch runs and the error stays.
                        if (TextUtils.isEmpty(affordabilityModule.userInput2.getText().toString())) {
                            affordabilityModule.userInput2.setError("Please fill out this field! Enter a minimum value of 0 or greater ");
                        }
                        try {
                            // Example: "-1" parses below 0 and is flagged; "0" passes and no call
                            // here clears an earlier error.
                            if (Float.parseFloat(affordabilityModule.userInput2.getText().toString()) < 0.0f) {
                                affordabilityModule.userInput2.setError("Please fill out this field! Enter a minimum value of 0 or greater ");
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
                    // The focus test guards only the empty check; the minimum-0 parse below also
                    // runs when the field gains focus.
                    try {
                        if (!hasFocus && TextUtils.isEmpty(budgetModule.userInput10.getText().toString())) {
                            budgetModule.userInput10.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                        if (Float.parseFloat(budgetModule.userInput10.getText().toString()) < 0.0f) {
                            budgetModule.userInput10.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            case 2:
                {
                    RentVersusBuyModule1 rentVersusBuyModule = (RentVersusBuyModule1) this.target;
                    int i = RentVersusBuyModule1.ZERO;
                    Objects.requireNonNull(rentVersusBuyModule);
                    if (!hasFocus) {
                        if (TextUtils.isEmpty(rentVersusBuyModule.userInput18.getText().toString())) {
                            rentVersusBuyModule.userInput18.setError("Please fill out this field! Enter a minimum value of 100 or greater value");
                        }
                        try {
                            // Example: "99" is below 100 and gets the error; "100" passes because
                            // the comparison is strict.
                            if (Float.parseFloat(rentVersusBuyModule.userInput18.getText().toString()) < 100.0f) {
                                rentVersusBuyModule.userInput18.setError("Please fill out this field! Enter a minimum value of 100 or greater value");
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            case 3:
                {
                    RentalModule1 rentalModule = (RentalModule1) this.target;
                    int i = RentalModule1.DEFAULT_VALUE;
                    Objects.requireNonNull(rentalModule);
                    if (!hasFocus) {
                        if (TextUtils.isEmpty(rentalModule.userInput2.getText().toString())) {
                            // Empty text on focus loss is flagged with the 0-to-90 message.
                            rentalModule.userInput2.setError("Please fill out this field! Enter a value in the range of 0 to 90 ");
                        }
                        try {
                            // Only the upper bound is compared: "91" is flagged, while "-4" passes
                            // this check.
                            if (Float.parseFloat(rentalModule.userInput2.getText().toString()) > 90.0f) {
                                rentalModule.userInput2.setError("Please fill out this field! Enter a value in the range of 0 to 90 ");
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            default:
                {
                    LoanTrackerModule2 loanTracker = (LoanTrackerModule2) this.target;
                    // Reads the tracker screen's static database field before the host's null
                    // check.
                    LoanTrackerDatabase instance = LoanTrackerModule2.database;
                    Objects.requireNonNull(loanTracker);
                    // Empty text is flagged only on focus loss, but the parse and minimum-6 check
                    // below run on every focus change.
                    if (!hasFocus && TextUtils.isEmpty(loanTracker.loanTermField.getText().toString())) {
                        loanTracker.loanTermField.setError("Please fill out this field! Enter a minimum value of 6 or greater");
                    }
                    try {
                        // Example: "3" parses to 3.0, which is below 6, and is flagged; "6"
                        // passes, and empty text throws into the catch.
                        if (Float.parseFloat(loanTracker.loanTermField.getText().toString()) < 6.0f) {
                            loanTracker.loanTermField.setError("Please fill out this field! Enter a minimum value of 6 or greater");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                }
        }
    }
}
