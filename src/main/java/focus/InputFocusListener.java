/*
 * Marks the interest rate field of a MortgageModule4 host with an error when the field loses focus
 * while it is empty or above 50. Only index 2 does anything, and it casts the stored host to
 * MortgageModule4.
 */
package focus;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.mortgage.MortgageModule4;

/**
 * Validator for the second mortgage screen: index 2 is its interest rate field (at most 50).
 */
public final class InputFocusListener implements View.OnFocusChangeListener {
    // Selects which screen, and so which input field, this listener checks
    public final int index;
    public final Object owner;

    public InputFocusListener(final androidx.appcompat.app.AppCompatActivity moduleHost, int index) {
        this.index = index;
        this.owner = moduleHost;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.index) {
            case 2:
                MortgageModule4  mortgageModule4  = (MortgageModule4) this.owner;
                if (!hasFocus) {
                    if (TextUtils.isEmpty(mortgageModule4.userInput4.getText().toString())) {
                        mortgageModule4.userInput4.setError("Please fill out this field! Annual Interest must be in the range of 0.01 to 50");
                    }
                    // An empty or non-numeric value makes parseFloat throw, and the exception is
                    // only printed, so an empty field keeps the error set just above. "75" parses
                    // to 75.0 and gets the error, while "0" passes because no lower bound is
                    // checked here.
                    try {
                        if (Float.parseFloat(mortgageModule4.userInput4.getText().toString()) > 50.0f) {
                            mortgageModule4.userInput4.setError("Please fill out this field! Annual Interest must be in the range of 0.01 to 50");
                        }
                    }
                    catch (NumberFormatException numberFormatException) {
                        numberFormatException.printStackTrace();
                    }
                }
                return;
        }
    }
}
