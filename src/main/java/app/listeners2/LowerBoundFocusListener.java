/*
 * Checks one numeric text field of the host activity whenever that field gains or loses focus, and
 * the index chosen at construction picks the field. Index 0 is BudgetModule1.userInput8, 1 is
 * CardModule1.firstInput, 2 is MortgagePaymentModule1.userInput4, 3 is RentalModule1.userInput13,
 * and any other index is SalaryModule1.inputField3. Each branch casts the stored activity to its
 * screen type. It flags empty text when focus leaves, then parses the text as a float and compares
 * it with that branch's lower bound. Errors go straight onto the field through setError, and text
 * that cannot be parsed only prints a stack trace.
 */
package app.listeners2;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;

public final class LowerBoundFocusListener implements View.OnFocusChangeListener {

    // Selects which screen, and so which input field, this listener checks
    public final int switchingIndex;
    /**
     * Held as Object and cast back in onFocusChange to the type the index selects, so the index
     * must match the activity's real class or the cast throws ClassCastException.
     */
    public final Object moduleHost;

    public LowerBoundFocusListener(final androidx.appcompat.app.AppCompatActivity moduleHost, int index) {
        this.switchingIndex = index;
        this.moduleHost = moduleHost;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Every case ends in return, so only the matched branch runs; an index outside 0 to 3
        // skips the switch and reaches the SalaryModule1 check at the end.
        switch (this.switchingIndex) {
            case 0:
                BudgetModule1  budgetModule1  = (BudgetModule1) this.moduleHost;
                try {
                    // Both checks share one try here, so an empty field first gets the message,
                    // then parseFloat("") throws and the catch ends the call.
                    if (!hasFocus && TextUtils.isEmpty(budgetModule1.userInput8.getText().toString())) {
                        budgetModule1.userInput8.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    // This comparison is not limited to focus loss, so it also runs when the field
                    // gains focus: a stored "-2" is flagged on entry because -2.0 < 0.0.
                    if (Float.parseFloat(budgetModule1.userInput8.getText().toString()) < 0.0f) {
                        budgetModule1.userInput8.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    return;
                }
                catch (NumberFormatException numberFormatException) {
                    numberFormatException.printStackTrace();
                    return;
                }
            case 1:
                CardModule1  cardModule1  = (CardModule1) this.moduleHost;
                // The bound for this branch is 100: "99.5" is flagged and "100" passes.
                if (!hasFocus && TextUtils.isEmpty(cardModule1.firstInput.getText().toString())) {
                    cardModule1.firstInput.setError("Please fill out this field! Enter a minimum value of 100 or greater value");
                }
                try {
                    if (Float.parseFloat(cardModule1.firstInput.getText().toString()) < 100.0f) {
                        cardModule1.firstInput.setError("Please fill out this field! Enter a minimum value of 100 or greater value");
                    }
                    return;
                }
                catch (NumberFormatException numberFormatException) {
                    numberFormatException.printStackTrace();
                    return;
                }
            case 2:
                MortgagePaymentModule1  mortgagePaymentModule1  = (MortgagePaymentModule1) this.moduleHost;
                // In this branch both checks sit inside the focus-loss test, so nothing is
                // validated while the field is being edited.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(mortgagePaymentModule1.userInput4.getText().toString())) {
                        mortgagePaymentModule1.userInput4.setError("Please fill out this field! Enter a minimum value of 100 or greater value");
                    }
                    try {
                        if (Float.parseFloat(mortgagePaymentModule1.userInput4.getText().toString()) < 100.0f) {
                            mortgagePaymentModule1.userInput4.setError("Please fill out this field! Enter a minimum value of 100 or greater value");
                        }
                    }
                    catch (NumberFormatException numberFormatException) {
                        numberFormatException.printStackTrace();
                        return;
                    }
                }
                return;
            case 3:
                RentalModule1  rentalModule1  = (RentalModule1) this.moduleHost;
                if (!hasFocus) {
                    if (TextUtils.isEmpty(rentalModule1.userInput13.getText().toString())) {
                        rentalModule1.userInput13.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                    }
                    try {
                        if (Float.parseFloat(rentalModule1.userInput13.getText().toString()) < 0.0f) {
                            rentalModule1.userInput13.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
                        }
                    }
                    catch (NumberFormatException numberFormatException) {
                        numberFormatException.printStackTrace();
                        return;
                    }
                }
                return;
        }
        // Reached by every index the switch does not handle, which requires moduleHost to be a
        // SalaryModule1.
        SalaryModule1  salaryModule1  = (SalaryModule1) this.moduleHost;
        if (!hasFocus && TextUtils.isEmpty(salaryModule1.inputField3.getText().toString())) {
            salaryModule1.inputField3.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
        }
        try {
            // For empty text this test matches too, and its message replaces the one set just
            // above because a field shows a single error; parsing "" then throws and is caught.
            if (!hasFocus && salaryModule1.inputField3.getText().toString().equals("")) {
                salaryModule1.inputField3.setError("Please fill out this field! Enter a minimum value of 1 or greater value");
            }
            // The floor here is 1, and the check runs on focus gain as well: "0.5" is flagged and
            // "1" passes.
            if (Float.parseFloat(salaryModule1.inputField3.getText().toString()) < 1.0f) {
                salaryModule1.inputField3.setError("Please fill out this field! Enter a minimum value of 1 or greater value");
            }
        }
        catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
        }
    }
}
