/*
 * Dialog button listener with five shared instances: one per screen plus a cancel variant. onClick
 * branches on the choice code alone. Codes 0 to 3 each read one static value from the matching
 * screen class and take no action on the dialog. Any other code, as used by cancelChoice, reads
 * the tracker database reference and then cancels the dialog.
 */
package app.dialog;

import android.content.DialogInterface;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

public final class InvalidInputAlertListener implements DialogInterface.OnClickListener {
    public static final InvalidInputAlertListener cardChoice = new InvalidInputAlertListener(0);
    public static final InvalidInputAlertListener mortgageChoice = new InvalidInputAlertListener(1);
    public static final InvalidInputAlertListener paymentChoice = new InvalidInputAlertListener(2);
    public static final InvalidInputAlertListener salaryChoice = new InvalidInputAlertListener(3);
    public static final InvalidInputAlertListener cancelChoice = new InvalidInputAlertListener(4);

    /**
     * Values above 3 behave the same as the cancel choice.
     */
    public final int choice;

    public InvalidInputAlertListener(int choice) {
        this.choice = choice;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (choice) {

            case 0: {
                int i = CardModule1.unusedIndex;
                break;
            }
            case 1: {
                int i = MortgageModule1.INITIAL_STATE;
                break;
            }
            case 2: {
                int i = MortgagePaymentModule1.ZERO;
                break;
            }
            case 3: {
                int i = SalaryModule1.DEFAULT_INDEX;
                break;
            }
            default: {
                LoanTrackerDatabase database = LoanTrackerModule1.database;
                // cancel() is used rather than dismiss(), so the dialog's cancel listener, if one
                // is set, runs before it closes.
                dialog.cancel();
                break;
            }
        }
    }
}
