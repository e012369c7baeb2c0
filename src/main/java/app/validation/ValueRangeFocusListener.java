/*
 * Checks a numeric field against a bound each time its focus changes. The variant fixed at
 * construction chooses the screen, the field, and whether the bound is a floor or a ceiling.
 * Variants 0, 1, 2 and the default apply minimums of 0, 0.1, 6 and 1000, and variants 3 and 4
 * apply maximums of 90 and 50. The host activity is cast per branch, so it has to be the screen
 * class its variant expects. Empty text is flagged before parsing, and unparseable text is caught
 * and logged.
 */
package app.validation;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.card.CardModule4;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.student.StudentModule1;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public final class ValueRangeFocusListener implements View.OnFocusChangeListener {

    /**
     * 0 is affordability, 1 card, 2 personal, 3 rent versus buy and 4 rental, and all other values
     * use the student screen.
     */
    public final int variant;
    public final Object target;

    public ValueRangeFocusListener(AppCompatActivity host, int variant) {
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
                // The empty check is limited to focus loss, yet the parse after it runs on focus
                // gain too.
                if (!hasFocus && TextUtils.isEmpty(affordabilityModule.userInput5.getText().toString())) {
                    affordabilityModule.userInput5.setError("Please fill out this field! Enter a minimum value of 0 or greater value ");
                }
                try {
                    // "-0.5" is flagged and "0" passes.
                    if (Float.parseFloat(affordabilityModule.userInput5.getText().toString()) < 0.0f) {
                        affordabilityModule.userInput5.setError("Please fill out this field! Enter a minimum value of 0 or greater value ");
                        return;
                    }
                    return;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                CardModule4 cardModule4 = (CardModule4) target;
                int i2 = CardModule4.ZERO;
                Objects.requireNonNull(cardModule4);
                if (!hasFocus && TextUtils.isEmpty(cardModule4.rateInput.getText().toString())) {
                    cardModule4.rateInput.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
                }
                try {
                    // Widening to double makes "0.1" pass, since 0.1 stored as a float is slightly
                    // larger than 0.1d, while "0.05" is flagged.
                    if (Float.parseFloat(cardModule4.rateInput.getText().toString()) < 0.1d) {
                        cardModule4.rateInput.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
                        return;
                    }
                    return;
                } catch (NumberFormatException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 2:
                PersonalModule1 personalModule = (PersonalModule1) target;
                int i3 = PersonalModule1.DEFAULT_INDEX;
                Objects.requireNonNull(personalModule);
                if (!hasFocus && TextUtils.isEmpty(personalModule.termInput.getText().toString())) {
                    personalModule.termInput.setError("Please fill out this field! Enter a minimum value of 6");
                }
                try {
                    // The term is parsed as a float, so "6.5" passes and "5.9" is flagged.
                    if (Float.parseFloat(personalModule.termInput.getText().toString()) < 6.0f) {
                        personalModule.termInput.setError("Please fill out this field! Enter a minimum value of 6");
                        return;
                    }
                    return;
                } catch (NumberFormatException e3) {
                    e3.printStackTrace();
                    return;
                }
            case 3:
                RentVersusBuyModule1 rentVersusBuyModule = (RentVersusBuyModule1) target;
                int i4 = RentVersusBuyModule1.ZERO;
                Objects.requireNonNull(rentVersusBuyModule);
                // This branch and the next one validate only on focus loss.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(rentVersusBuyModule.userInput2.getText().toString())) {
                        rentVersusBuyModule.userInput2.setError("Please fill out this field! Enter a value in the range of 0 to 90 ");
                    }
                    try {
                        // Only the upper bound is compared here: "90" passes and "90.5" is
                        // flagged.
                        if (Float.parseFloat(rentVersusBuyModule.userInput2.getText().toString()) > 90.0f) {
                            rentVersusBuyModule.userInput2.setError("Please fill out this field! Enter a value in the range of 0 to 90 ");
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
                    if (TextUtils.isEmpty(rentalModule1.userInput4.getText().toString())) {
                        rentalModule1.userInput4.setError("Please fill out this field! interest cannot exceed 50");
                    }
                    try {
                        // A ceiling of 50 is the only comparison in this branch: "50" passes and
                        // "51" is flagged.
                        if (Float.parseFloat(rentalModule1.userInput4.getText().toString()) > 50.0f) {
                            rentalModule1.userInput4.setError("Please fill out this field! interest cannot exceed 50");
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
                StudentModule1 studentModule1 = (StudentModule1) target;
                int i6 = StudentModule1.DEFAULT_VALUE;
                Objects.requireNonNull(studentModule1);
                if (!hasFocus && TextUtils.isEmpty(studentModule1.userInput2.getText().toString())) {
                    studentModule1.userInput2.setError("Please fill out this field! Enter a minimum value of 1000 or greater value ");
                }
                try {
                    // "999" is flagged and "1000" passes, and this check also runs when the field
                    // gains focus.
                    if (Float.parseFloat(studentModule1.userInput2.getText().toString()) < 1000.0f) {
                        studentModule1.userInput2.setError("Please fill out this field! Enter a minimum value of 1000 or  greater value ");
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
