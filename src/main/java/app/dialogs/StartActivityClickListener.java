/*
 * A dialog button listener that, whichever button was pressed, starts the LoanTrackerModule2
 * activity from the LoanTrackerModule1 activity it was built with.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;

import java.util.Objects;

public final class StartActivityClickListener implements DialogInterface.OnClickListener
{
    public final LoanTrackerModule1 activity;

    public StartActivityClickListener(LoanTrackerModule1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        LoanTrackerDatabase database = LoanTrackerModule1.database;
        // Fails fast with a NullPointerException if the listener was built with a null activity.
        Objects.requireNonNull(activity);

        // An explicit Intent names the target class directly, and the current activity stays on
        // the back stack.
        activity.startActivity(new Intent(activity, LoanTrackerModule2.class));
    }
}
