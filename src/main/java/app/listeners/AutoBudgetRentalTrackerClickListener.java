/*
 * Dialog button handler with four branches chosen by a fixed kind code: 0 auto, 1 budget, 2 rental
 * and any other code the tracker branch, which reads the tracker module's static database
 * reference and then cancels the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.budget.BudgetModule2;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

public final class AutoBudgetRentalTrackerClickListener implements DialogInterface.OnClickListener {
    /**
     * Shared instances for codes 0 to 3; only TRACKER, or any code outside 0 to 2, closes the
     * dialog.
     */
    public static final AutoBudgetRentalTrackerClickListener AUTO = new AutoBudgetRentalTrackerClickListener(0);
    public static final AutoBudgetRentalTrackerClickListener BUDGET = new AutoBudgetRentalTrackerClickListener(1);
    public static final AutoBudgetRentalTrackerClickListener RENTAL = new AutoBudgetRentalTrackerClickListener(2);
    public static final AutoBudgetRentalTrackerClickListener TRACKER = new AutoBudgetRentalTrackerClickListener(3);

    public final int kind;

    public AutoBudgetRentalTrackerClickListener(int kind) {
        this.kind = kind;
    }

    /**
     * The id argument is not read, so the outcome depends only on kind, whichever button was
     * pressed.
     */
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // Each case only reads the module's static field; only the tracker case cancels the dialog.
        switch (kind) {
            case 0:
                int autoValue = AutoModule1.ZERO;
                break;
            case 1:
                int budgetValue = BudgetModule2.UNSET_VALUE;
                break;
            case 2:
                int rentalValue = RentalModule1.DEFAULT_VALUE;
                break;
            default:
                LoanTrackerDatabase database = LoanTrackerModule1.database;
                // Cancelling dismisses the dialog and notifies its cancel listener, if one was
                // set.
                dialog.cancel();
                break;
        }
    }
}
