/*
 * Dialog button listener with four shared instances for the card, payment, salary and tracker
 * screens. onClick switches on the choice code alone. Each branch reads a single static value from
 * its screen's class into a local, and no branch touches the dialog or uses the button index.
 */
package app.dialog;

import android.content.DialogInterface;

import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule5;

public final class MinValueAlertListener implements DialogInterface.OnClickListener {
    public static final MinValueAlertListener cardChoice = new MinValueAlertListener(0);
    public static final MinValueAlertListener paymentChoice = new MinValueAlertListener(1);
    public static final MinValueAlertListener salaryChoice = new MinValueAlertListener(2);
    public static final MinValueAlertListener trackerChoice = new MinValueAlertListener(3);

    /**
     * 0, 1 and 2 map to card, payment and salary. Any other value takes the tracker branch.
     */
    public final int choice;

    public MinValueAlertListener(int choice) {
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
                int i = MortgagePaymentModule1.ZERO;
                break;
            }
            case 2: {
                int i = SalaryModule1.DEFAULT_INDEX;
                break;
            }
            default: {
                int i = LoanTrackerModule5.DEFAULT_VALUE;
                break;
            }
        }
    }
}
