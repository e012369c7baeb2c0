/*
 * Dialog button handler that branches on a fixed kind code: 0 reads the auto module's field, 1 the
 * personal module's, and any other code the tracker module's default value.
 */
package app.listeners;

import android.content.DialogInterface;

import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.personal.PersonalModule4;
import com.alrovio.loancalculator.tracker.LoanTrackerModule5;

public final class AutoPersonalTrackerClickListener implements DialogInterface.OnClickListener {
    /**
     * Shared instances for codes 0 to 2; a code such as 5 also lands in the tracker branch.
     */
    public static final AutoPersonalTrackerClickListener AUTO = new AutoPersonalTrackerClickListener(0);
    public static final AutoPersonalTrackerClickListener PERSONAL = new AutoPersonalTrackerClickListener(1);
    public static final AutoPersonalTrackerClickListener TRACKER = new AutoPersonalTrackerClickListener(2);

    public final int kind;

    public AutoPersonalTrackerClickListener(int kind) {
        this.kind = kind;
    }

    /**
     * The pressed button's index is not consulted; only kind selects the branch.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each case only reads the module's static field; the dialog is left as it is.
        switch (kind) {
            case 0:
                int autoValue = AutoModule1.ZERO;
                break;
            case 1:
                int personalValue = PersonalModule4.ZERO;
                break;
            default:
                int trackerValue = LoanTrackerModule5.DEFAULT_VALUE;
                break;
        }
    }
}
