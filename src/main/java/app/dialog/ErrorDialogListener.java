/*
 * Dialog button listener offered as four shared instances, one per calculator screen. onClick
 * ignores both the dialog and the pressed button and branches only on the choice code. Each branch
 * reads one static field of its screen's class into a local and takes no other action.
 */
package app.dialog;

import android.content.DialogInterface;

import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;

public final class ErrorDialogListener implements DialogInterface.OnClickListener {
    public static final ErrorDialogListener cardChoice = new ErrorDialogListener(0);
    public static final ErrorDialogListener mortgageChoice = new ErrorDialogListener(1);
    public static final ErrorDialogListener paymentChoice = new ErrorDialogListener(2);
    public static final ErrorDialogListener salaryChoice = new ErrorDialogListener(3);

    /**
     * Codes 0 to 2 pick card, mortgage and payment. Any other value, including 3, takes the salary
     * branch.
     */
    public final int choice;

    public ErrorDialogListener(int choice) {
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
            case 2:{
                int i = MortgagePaymentModule1.ZERO;
                break;
            }
            default: {
                int i = SalaryModule1.DEFAULT_INDEX;
                break;
            }
        }
    }
}
