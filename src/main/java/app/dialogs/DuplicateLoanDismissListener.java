/*
 * A shared, stateless dialog button listener whose only effect is to cancel the dialog that was
 * clicked.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;

public final class DuplicateLoanDismissListener implements DialogInterface.OnClickListener
{
    public static final DuplicateLoanDismissListener INSTANCE = new DuplicateLoanDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LoanTrackerDatabase database = LoanTrackerModule2.database;

        // Cancelling also fires the dialog's cancel listener, if one is set.
        dialog.cancel();
    }
}
