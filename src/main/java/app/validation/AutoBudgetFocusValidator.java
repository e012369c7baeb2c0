/*
 * Checks one numeric input of a calculator screen whenever its focus changes, and puts an error on
 * that input when it is empty or below a minimum. The constructor stores the owning activity and
 * an integer selector. onFocusChange switches on the selector, casts the stored activity to the
 * screen class for that case, and tests that screen's field. Selector 0 tests
 * AffordabilityModule1.userInput17 against 0, 1 tests AutoModule4.userInput4 against 0.1, and 2
 * tests BudgetModule1.amountInput against 0. Any other value tests
 * RentVersusBuyModule1.userInput15 against 100.
 */
package app.validation;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.auto.AutoModule4;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;

import androidx.appcompat.app.AppCompatActivity;

public final class AutoBudgetFocusValidator implements View.OnFocusChangeListener {
    // selects which module and which of its fields is validated
    public final int type;
    /**
     * Held as Object and cast inside each case. The activity given to the constructor must be the
     * class the selector expects, or the cast throws ClassCastException on the first focus change.
     */
    public final Object module;

    public AutoBudgetFocusValidator(AppCompatActivity m, int type) {
        this.type = type;
        this.module = m;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (type) {
            case 0:
                AffordabilityModule1 ca = (AffordabilityModule1) module;
                if (!hasFocus) {
                    {
                        if (TextUtils.isEmpty(ca.userInput17.getText().toString())) {
                            ca.userInput17.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                    }
                    try {
                        // An empty field gets only the empty-field message above, because
                        // Float.parseFloat throws NumberFormatException on empty text and the
                        // catch skips the comparison. A value such as -5 parses and is flagged.
                        float u = Float.parseFloat(ca.userInput17.getText().toString());
                        if (u < 0)
                            ca.userInput17.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;


            case 1:
                AutoModule4 a = (AutoModule4) module;
                if (!hasFocus) {
                    {
                        if (TextUtils.isEmpty(a.userInput4.getText().toString())) {
                            a.userInput4.setError("Please fill out this field! Enter a minimum value of 0.1");
                        }
                    }
                }
                // This parse and comparison sit outside the hasFocus test, so they run both when
                // the field gains focus and when it loses it.
                try {
                    double f = Float.parseFloat(a.userInput4.getText().toString());
                    // f is the float widened to double, so an entry of 0.1 becomes about
                    // 0.10000000149. That is not below the double 0.1, so it raises no error,
                    // while 0.09 does.
                    if (f < 0.1)
                        a.userInput4.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;

            case 2:

                BudgetModule1 bm = (BudgetModule1) module;
                try {
                    if (!hasFocus) {
                        {
                            if (TextUtils.isEmpty(bm.amountInput.getText().toString())) {
                                bm.amountInput.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                            }
                        }
                    }
                    float b = Float.parseFloat(bm.amountInput.getText().toString());
                    if (b < 0)
                        bm.amountInput.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;


            // Every selector other than 0, 1 and 2 lands here.
            default:
                RentVersusBuyModule1 rv = (RentVersusBuyModule1) module;
                if (!hasFocus) {
                    {
                        if (TextUtils.isEmpty(rv.userInput15.getText().toString())) {
                            rv.userInput15.setError("Please fill out this field! Enter a minimum value of 100 or greater value");
                        }
                    }
                    try {
                        // The limit is inclusive: 99.5 is flagged and 100 is accepted.
                        if (Float.parseFloat(rv.userInput15.getText().toString()) < 100)
                            rv.userInput15.setError("Please fill out this field! Enter a minimum value of 100 or greater value");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }
}
