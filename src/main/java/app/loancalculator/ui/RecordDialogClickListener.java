/*
 * A dialog click listener chosen by an integer kind, with shared instances for mortgage, rental
 * and loan tracker records. A click reads the matching module's static value.
 */
package app.loancalculator.ui;

import android.content.DialogInterface;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.mortgage.MortgageModule4;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;

public final class RecordDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The kind numbers, not the order of declaration, pick the branch: 0 is mortgage, 1 is rental
     * and 2 is loan tracker.
     */
    public static final RecordDialogClickListener LOAN_TRACKER_CLICK = new RecordDialogClickListener(2);
    public static final RecordDialogClickListener MORTGAGE_CLICK = new RecordDialogClickListener(0);
    public static final RecordDialogClickListener RENTAL_CLICK = new RecordDialogClickListener(1);
    public final int kind;

    public RecordDialogClickListener(int kind) {
        this.kind = kind;
    }

    /**
     * The button index is ignored. Any kind other than 0 or 1, such as 2 or 7, reads the loan
     * tracker database reference.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;

        // Only reads the module's static state; the dialog closes on its own.
        if (kind == 0) {
            int state = MortgageModule4.defaultValue;
        } else if (kind == 1) {
            int state = RentalModule1.DEFAULT_VALUE;
        } else {
            LoanTrackerDatabase loanTrackerDatabase = LoanTrackerModule2.database;
        }
    }
}
