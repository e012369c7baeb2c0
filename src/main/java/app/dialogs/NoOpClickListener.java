/*
 * A shared dialog button listener that changes no state, so clicking the button only lets the
 * dialog close.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.alrovio.loancalculator.tracker.LoanTrackerModule5;

public final class NoOpClickListener implements DialogInterface.OnClickListener
{
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int count = LoanTrackerModule5.DEFAULT_VALUE;
    }
}
