/*
 * Dialog button listener exposed as four shared instances. The choice code picks the branch. Card,
 * payment and salary each read one static value from their screen class and do nothing to the
 * dialog. Every other code, as in dismissChoice, reads the shared tracker database reference and
 * dismisses the dialog. The button index passed to onClick is never consulted.
 */
package app.dialog;

import android.content.DialogInterface;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule6;

public final class MinRateAlertListener implements DialogInterface.OnClickListener {
    public static final MinRateAlertListener cardChoice = new MinRateAlertListener(0);
    public static final MinRateAlertListener paymentChoice = new MinRateAlertListener(1);
    public static final MinRateAlertListener salaryChoice = new MinRateAlertListener(2);
    public static final MinRateAlertListener dismissChoice = new MinRateAlertListener(3);

    /**
     * 0, 1 and 2 are card, payment and salary. Any other value takes the dismiss branch.
     */
    public final int choice;

    public MinRateAlertListener(int choice) {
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
                LoanTrackerDatabase database = LoanTrackerModule6.database;
                // dismiss() closes the dialog without going through cancel, so a cancel listener
                // on it is not invoked.
                dialog.dismiss();
                break;
            }
        }
    }
}
