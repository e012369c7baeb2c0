/*
 * Checks one numeric input field each time its focus changes, and sets an error message on that
 * field when it is empty or below its minimum. The constructor fixes a kind code, which selects
 * the screen class and field. The untyped host is cast to that class on each event, so kind and
 * host type must match or a ClassCastException is thrown. Kinds 0 to 3 check the affordability,
 * budget, mortgage and rental fields, and any other kind checks the student field. Text that does
 * not parse is only logged and gets no error for that reason.
 */
package app.validation;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule4;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.student.StudentModule1;

import java.util.Objects;

/**
 * Android calls onFocusChange on this object each time the attached view gains or loses focus.
 */
public final class FieldFocusValidatorThree implements View.OnFocusChangeListener {
    // Selects which screen and input field this listener validates
    public final int kind;
    /**
     * The host activity, stored untyped and cast in each branch to the class its kind selects.
     */
    public final Object target;

    /**
     * Kind and host are final, so each field needs its own instance.
     */
    public FieldFocusValidatorThree(androidx.appcompat.app.AppCompatActivity host, int kind) {
        this.target = host;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Kinds 0 to 3 have their own branches; any other value, negative ones included, runs the
        // student branch.
        switch (this.kind) {
            case 0:
                {
                    AffordabilityModule1 affordabilityModule = (AffordabilityModule1) this.target;
                    int i = AffordabilityModule1.INITIAL_STATE;
                    // The cast passes null through, so a null host fails here with
                    // NullPointerException.
                    Objects.requireNonNull(affordabilityModule);
                    if (!hasFocus) {
                        // Empty text is flagged; the parse that follows throws on the empty string
                        // and is caught, so the error stays.
                        if (TextUtils.isEmpty(affordabilityModule.userInput8.getText().toString())) {
                            affordabilityModule.userInput8.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                        try {
                            // Example: "-0.01" is below 0 and gets the error; "0" passes.
                            if (Float.parseFloat(affordabilityModule.userInput8.getText().toString()) < 0.0f) {
                                affordabilityModule.userInput8.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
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
                    // Only the empty check waits for focus loss; the minimum-500 check also runs
                    // on focus gain.
                    try {
                        if (!hasFocus && TextUtils.isEmpty(budgetModule.userInput1.getText().toString())) {
                            budgetModule.userInput1.setError("Please fill out this field! Enter a minimum value of 500 or greater value");
                        }
                        // Example: "499" parses below 500 and is flagged, so a low value is marked
                        // as soon as the field takes focus.
                        if (Float.parseFloat(budgetModule.userInput1.getText().toString()) < 500.0f) {
                            budgetModule.userInput1.setError("Please fill out this field! Enter a minimum value of 500 or greater value");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            case 2:
                {
                    MortgageModule4 mortgageModule = (MortgageModule4) this.target;
                    int i = MortgageModule4.defaultValue;
                    Objects.requireNonNull(mortgageModule);
                    // Empty text on focus loss is flagged; the minimum below is compared on every
                    // focus change.
                    if (!hasFocus && TextUtils.isEmpty(mortgageModule.userInput1.getText().toString())) {
                        mortgageModule.userInput1.setError("Please fill out this field! Enter a minimum value of 10000 or greater value");
                    }
                    try {
                        // Example: "9500" is below 10000 and gets the error; "10000" passes
                        // because the comparison is strict.
                        if (Float.parseFloat(mortgageModule.userInput1.getText().toString()) < 10000.0f) {
                            mortgageModule.userInput1.setError("Please fill out this field! Enter a minimum value of 10000 or greater value");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            case 3:
                {
                    RentalModule1 rentalModule = (RentalModule1) this.target;
                    int i = RentalModule1.DEFAULT_VALUE;
                    Objects.requireNonNull(rentalModule);
                    // For the rental field both checks wait until focus leaves.
                    if (!hasFocus) {
                        if (TextUtils.isEmpty(rentalModule.userInput7.getText().toString())) {
                            rentalModule.userInput7.setError("Please fill out this field! Enter a minimum value of 100 or greater value");
                        }
                        try {
                            // Example: "50" is below 100 and gets the error, while "100" passes.
                            if (Float.parseFloat(rentalModule.userInput7.getText().toString()) < 100.0f) {
                                rentalModule.userInput7.setError("Please fill out this field! Enter a minimum value of 100 or greater value");
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            default:
                {
                    StudentModule1 studentModule = (StudentModule1) this.target;
                    int i = StudentModule1.DEFAULT_VALUE;
                    Objects.requireNonNull(studentModule);
                    // The empty-field message differs slightly from the range message below, but
                    // both go to the same field.
                    if (!hasFocus && TextUtils.isEmpty(studentModule.userInput5.getText().toString())) {
                        studentModule.userInput5.setError("Please fill out this field! Enter a minimum value of 0 or greater");
                    }
                    try {
                        // A negative value such as "-1" is flagged on gaining or losing focus,
                        // since this check sits outside the focus test.
                        if (Float.parseFloat(studentModule.userInput5.getText().toString()) < 0.0f) {
                            studentModule.userInput5.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                }
        }
    }
}
