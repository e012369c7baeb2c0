/*
 * Validates one numeric field on a host screen each time that field gains or loses focus, and a
 * variant number fixed at construction picks the screen and the field. The host activity is stored
 * untyped and cast to the matching screen class inside each branch, so the variant must agree with
 * the activity passed in or the cast throws ClassCastException. Each branch marks an empty field,
 * then parses the text as a float and marks values outside that branch's bounds, while text that
 * does not parse is only logged.
 */
package app.validation;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public final class InterestRateFocusListener implements View.OnFocusChangeListener {

    /**
     * Selects the branch: 0 is affordability, 1 is rent versus buy, 2 is rental, and every other
     * value, negatives included, is the loan tracker.
     */
    public final int variant;
    /**
     * Only ever read through the cast for the current variant; a null host passes the cast and
     * then fails Objects.requireNonNull with NullPointerException.
     */
    public final Object target;

    public InterestRateFocusListener(AppCompatActivity host, int variant) {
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
                // Here the empty check waits for focus loss, but the parse below runs on every
                // focus change, so a negative value is flagged on focus gain as well.
                if (!hasFocus && TextUtils.isEmpty(affordabilityModule.userInput3.getText().toString())) {
                    affordabilityModule.userInput3.setError("Please fill out this field! Enter a minimum value of 0");
                }
                try {
                    // Example: "-2" parses to -2.0 and sets the error, while "0" passes.
                    if (Float.parseFloat(affordabilityModule.userInput3.getText().toString()) < 0.0f) {
                        affordabilityModule.userInput3.setError("Please fill out this field! Enter a minimum value of 0");
                        return;
                    }
                    return;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                RentVersusBuyModule1 rentVersusBuyModule = (RentVersusBuyModule1) target;
                int i2 = RentVersusBuyModule1.ZERO;
                Objects.requireNonNull(rentVersusBuyModule);
                // Both checks in this branch run only when focus leaves the field, and gaining
                // focus returns at once.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(rentVersusBuyModule.userInput19.getText().toString())) {
                        rentVersusBuyModule.userInput19.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    try {
                        if (Float.parseFloat(rentVersusBuyModule.userInput19.getText().toString()) < 0.0f) {
                            rentVersusBuyModule.userInput19.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                            return;
                        }
                        return;
                    } catch (NumberFormatException e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                RentalModule1 rentalModule1 = (RentalModule1) target;
                int i3 = RentalModule1.DEFAULT_VALUE;
                Objects.requireNonNull(rentalModule1);
                if (!hasFocus) {
                    if (TextUtils.isEmpty(rentalModule1.userInput3.getText().toString())) {
                        rentalModule1.userInput3.setError("Please fill out this field! Enter a minimum value of 1");
                    }
                    try {
                        // The floor is 1 in this branch: "0.5" is flagged, and "1" passes.
                        if (Float.parseFloat(rentalModule1.userInput3.getText().toString()) < 1.0f) {
                            rentalModule1.userInput3.setError("Please fill out this field! Enter a minimum value of 1");
                            return;
                        }
                        return;
                    } catch (NumberFormatException e3) {
                        e3.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                LoanTrackerModule2 loanTrackerModule2 = (LoanTrackerModule2) target;
                LoanTrackerDatabase database = LoanTrackerModule2.database;
                Objects.requireNonNull(loanTrackerModule2);
                if (!hasFocus && TextUtils.isEmpty(loanTrackerModule2.loanRateField.getText().toString())) {
                    loanTrackerModule2.loanRateField.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
                }
                try {
                    // In this branch the range check runs on focus gain and focus loss alike.
                    float parseFloat = Float.parseFloat(loanTrackerModule2.loanRateField.getText().toString());
                    // The float is widened to double for the 0.1 comparison; "0.1" parses to a
                    // float slightly above 0.1 as a double, so it passes, as does exactly "50",
                    // while "0.05" or "50.5" sets the error.
                    if (parseFloat < 0.1d || parseFloat > 50.0f) {
                        loanTrackerModule2.loanRateField.setError("Please fill out this field! Enter a minimum value of 0.1 or greater and interest cannot exceed 50");
                        return;
                    }
                    return;
                } catch (NumberFormatException e4) {
                    e4.printStackTrace();
                    return;
                }
        }
    }
}
