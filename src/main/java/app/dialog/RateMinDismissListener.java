/*
 * Dialog button listener held as three shared instances for the card, personal and tracker
 * screens. The choice code alone selects a branch, which reads one static value from that screen's
 * class. The tracker branch reads its shared database reference, and no branch acts on the dialog.
 */
package app.dialog;

import android.content.DialogInterface;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.card.CardModule4;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;

public final class RateMinDismissListener implements DialogInterface.OnClickListener {
    public static final RateMinDismissListener cardChoice = new RateMinDismissListener(0);
    public static final RateMinDismissListener personalChoice = new RateMinDismissListener(1);
    public static final RateMinDismissListener trackerChoice = new RateMinDismissListener(2);

    /**
     * 0 is card and 1 is personal. Every other value runs the tracker branch.
     */
    public final int choice;

    public RateMinDismissListener(int choice) {
        this.choice = choice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (choice) {

            case 0: {
                int i = CardModule4.ZERO;
                break;
            }
            case 1: {
                int i = PersonalModule1.DEFAULT_INDEX;
                break;
            }
            default: {
                LoanTrackerDatabase database = LoanTrackerModule2.database;
                break;
            }
        }
    }
}
