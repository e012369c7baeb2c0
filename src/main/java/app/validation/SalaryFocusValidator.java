/*
 * Validates one numeric input of a calculator screen on focus change, setting an error on it when
 * it is empty or breaks a bound. The constructor keeps the activity and a selector. onFocusChange
 * casts the activity to the class that the selector names and tests one field of it. Selector 0
 * tests AffordabilityModule1.userInput11 (minimum 0), and 1 tests CardModule1.secondInput (maximum
 * 50). Selector 2 tests MortgageModule1.firstInput (minimum 10000), 3 tests
 * MortgagePaymentModule1.userInput6 (minimum 0), and 4 tests RentalModule1.userInput15 (minimum
 * 1). Any other value tests SalaryModule1.inputField5 (minimum 0).
 */
package app.validation;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;

import androidx.appcompat.app.AppCompatActivity;

public final class SalaryFocusValidator implements View.OnFocusChangeListener {
    // selects which module and which of its fields is validated
    public final int type;
    /**
     * Kept as Object and cast per case. The activity passed to the constructor must match the
     * selector's class, or ClassCastException is thrown on focus change.
     */
    public final Object module;

    public SalaryFocusValidator(AppCompatActivity m, int type) {
        this.type = type;
        this.module = m;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (type) {
            case 0:
                AffordabilityModule1 ca = (AffordabilityModule1) module;
                // The empty check and the parse both sit inside this test, so nothing happens when
                // the field gains focus. For empty text, the parse throws and only the empty-field
                // message stays.
                if (!hasFocus) {
                    {
                        if (TextUtils.isEmpty(ca.userInput11.getText().toString())) {
                            ca.userInput11.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                    }
                    try {
                        float p = Float.parseFloat(ca.userInput11.getText().toString());
                        if (p < 0)
                            ca.userInput11.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 1:
                CardModule1 c = (CardModule1) module;
                if (!hasFocus) {
                    {
                        if (TextUtils.isEmpty(c.secondInput.getText().toString())) {
                            c.secondInput.setError("Please fill out this field! interest cannot exceed 50");
                        }
                    }
                }
                // This range check runs on every focus change, not only on loss. For example, 50.5
                // is flagged while 50 is accepted. Negative values pass this comparison.
                try {
                    float j = Float.parseFloat(c.secondInput.getText().toString());
                    if (j > 50)
                        c.secondInput.setError("Please fill out this field! interest cannot exceed 50");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                MortgageModule1 mt = (MortgageModule1) module;
                if (!hasFocus) {
                    {
                        if (TextUtils.isEmpty(mt.firstInput.getText().toString())) {
                            mt.firstInput.setError("Please fill out this field! Enter a minimum value of 10000 or greater value");
                        }
                    }
                }
                // This check also runs whether focus is gained or lost, so 9999 is flagged on
                // entry as well as on exit.
                try {
                    float e = Float.parseFloat(mt.firstInput.getText().toString());
                    if (e < 10000)
                        mt.firstInput.setError("Please fill out this field! Enter a minimum value of 10000 or greater value");
                } catch (NumberFormatException e1) {
                    e1.printStackTrace();
                }
                break;

            case 3:
                MortgagePaymentModule1 mpt = (MortgagePaymentModule1) module;
                if (!hasFocus) {
                    {
                        if (TextUtils.isEmpty(mpt.userInput6.getText().toString())) {
                            mpt.userInput6.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                    }
                    try {
                        float j = Float.parseFloat(mpt.userInput6.getText().toString());
                        if (j < 0)
                            mpt.userInput6.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                break;

            case 4:
                // This case tests userInput15 of the rental screen with the same minimum of 1 that
                // ModuleFocusValidator's default branch applies to userInput16.
                RentalModule1 r = (RentalModule1) module;
                if (!hasFocus) {
                    {
                        if (TextUtils.isEmpty(r.userInput15.getText().toString())) {
                            r.userInput15.setError("Please fill out this field! Enter a minimum value of 1 or greater value");
                        }
                    }
                    try {
                        float f = Float.parseFloat(r.userInput15.getText().toString());
                        if (f < 1)
                            r.userInput15.setError("Please fill out this field! Enter a minimum value of 1 or greater value");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Selectors other than 0 through 4 reach this branch and cast to SalaryModule1.
            default:
                SalaryModule1 s = (SalaryModule1) module;
                if (!hasFocus) {
                    {
                        if (TextUtils.isEmpty(s.inputField5.getText().toString())) {
                            s.inputField5.setError("Please fill out this field! Enter a minimum value of 0 or greater");
                        }
                    }
                }
                try {
                    // This repeats the empty test with equals(""). When the field is empty and
                    // focus is lost, both tests fire, and this setError replaces the earlier
                    // message with the longer wording.
                    if (!hasFocus) {
                        if (s.inputField5.getText().toString().equals("")) {
                            s.inputField5.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                    }
                    // The parse runs even when focus is gained, so an entry such as -1 is flagged
                    // on entry too. Empty or non-numeric text throws here and is only printed in
                    // the catch.
                    float e = Float.parseFloat(s.inputField5.getText().toString());
                    if (e < 0)
                        s.inputField5.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                } catch (NumberFormatException e1) {
                    e1.printStackTrace();
                }
                break;
        }
    }
}
