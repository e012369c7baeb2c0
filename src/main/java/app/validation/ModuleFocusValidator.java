/*
 * Validates one numeric input of a calculator screen on focus change, and sets an error on it when
 * it is empty or outside a bound. The stored integer selector picks both the screen class that the
 * stored activity is cast to and the field that is tested. Selectors 0, 3, 4 and the default
 * branch act only when focus is lost. Selectors 1 and 2 run their numeric check on every focus
 * change. Most cases enforce a minimum (0, 1, 10000), but case 2 enforces a maximum of 90.
 */
package app.validation;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;

import androidx.appcompat.app.AppCompatActivity;

public final class ModuleFocusValidator implements View.OnFocusChangeListener {
    // selects which module and which of its fields is validated
    public final int type;
    /**
     * Stored as Object and cast per case. A mismatch between the activity's class and the selector
     * throws ClassCastException when focus changes.
     */
    public final Object module;

    public ModuleFocusValidator(AppCompatActivity m, int type) {
        this.type = type;
        this.module = m;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (type) {
            case 0:
                AffordabilityModule1 m = (AffordabilityModule1) module;

                // The empty check runs first. The parse below then throws for empty text, so an
                // empty field ends with only the empty-field error.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(m.userInput12.getText().toString())) {
                        m.userInput12.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    try {
                        if (Float.parseFloat(m.userInput12.getText().toString()) < 0)
                            m.userInput12.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    } catch (NumberFormatException e) {
                        // Non-numeric text such as "abc" gets no error from this branch; the
                        // exception is only printed.
                        e.printStackTrace();
                    }
                }
                break;


            case 1:
                CardModule1 c = (CardModule1) module;
                if (!hasFocus) {
                    {
                        if (TextUtils.isEmpty(c.thirdInput.getText().toString())) {
                            c.thirdInput.setError("Please fill out this field! Enter a minimum value of 1");
                        }
                    }
                }
                // This check runs regardless of hasFocus, so a value such as 0.5 is flagged both
                // when the field is entered and when it is left.
                try {
                    float w = Float.parseFloat(c.thirdInput.getText().toString());
                    if (w < 1)
                        c.thirdInput.setError("Please fill out this field! Enter a minimum value of 1");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                MortgageModule1 mt = (MortgageModule1) module;
                if (!hasFocus) {
                    {
                        if (TextUtils.isEmpty(mt.secondInput.getText().toString())) {
                            mt.secondInput.setError("Please fill out this field! Enter a value in the range of 0 to 90 ");
                        }
                    }
                }
                try {
                    float j = Float.parseFloat(mt.secondInput.getText().toString());
                    // Only the upper limit is compared here: 95 is flagged, 90 is accepted, and -5
                    // raises no error from this branch.
                    if (j > 90)
                        mt.secondInput.setError("Please fill out this field! Enter a value in the range of 0 to 90 ");

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;

            case 3:
                MortgagePaymentModule1 mpt = (MortgagePaymentModule1) module;
                if (!hasFocus) {
                    {
                        if (TextUtils.isEmpty(mpt.userInput7.getText().toString())) {
                            mpt.userInput7.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                    }
                    try {
                        float j = Float.parseFloat(mpt.userInput7.getText().toString());
                        if (j < 0)
                            mpt.userInput7.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                break;

            case 4:
                RentVersusBuyModule1 rb = (RentVersusBuyModule1) module;
                if (!hasFocus) {
                    {
                        if (TextUtils.isEmpty(rb.userInput1.getText().toString())) {
                            rb.userInput1.setError("Please fill out this field! Enter a minimum value of 10000 or greater value");
                        }
                    }
                    try {
                        // 9999.99 is flagged and 10000 is accepted.
                        if (Float.parseFloat(rb.userInput1.getText().toString()) < 10000)
                            rb.userInput1.setError("Please fill out this field! Enter a minimum value of 10000 or greater value");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                break;

            // Selectors other than 0 through 4 reach this branch and cast to RentalModule1.
            default:
                RentalModule1 r = (RentalModule1) module;
                if (!hasFocus) {
                    {
                        if (TextUtils.isEmpty(r.userInput16.getText().toString())) {
                            r.userInput16.setError("Please fill out this field! Enter a minimum value of 1 or greater value");
                        }
                    }
                    try {
                        float f = Float.parseFloat(r.userInput16.getText().toString());
                        // With a minimum of 1, an entry of 0.5 is flagged and 1 is accepted.
                        if (f < 1)
                            r.userInput16.setError("Please fill out this field! Enter a minimum value of 1 or greater value");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
