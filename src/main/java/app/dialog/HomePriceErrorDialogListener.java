/*
 * Dialog button listener offered as four shared instances for the card, personal, rental and
 * tracker screens. onClick branches only on the choice code and ignores both the dialog and the
 * button index. Each branch reads one static value from that screen's class; for the tracker
 * branch this is its shared database reference. No branch acts on the dialog or changes any state.
 */
package app.dialog;

import android.content.DialogInterface;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.card.CardModule4;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;

public final class HomePriceErrorDialogListener implements DialogInterface.OnClickListener {
    public static final HomePriceErrorDialogListener cardChoice = new HomePriceErrorDialogListener(0);
    public static final HomePriceErrorDialogListener personalChoice = new HomePriceErrorDialogListener(1);
    public static final HomePriceErrorDialogListener rentalChoice = new HomePriceErrorDialogListener(2);
    public static final HomePriceErrorDialogListener trackerChoice = new HomePriceErrorDialogListener(3);

    /**
     * 0, 1 and 2 select card, personal and rental. Every other value falls to the tracker branch.
     */
    public final int choice;

    public HomePriceErrorDialogListener(int choice) {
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
            case 2: {
                int i = RentalModule1.DEFAULT_VALUE;
                break;
            }
            default: {
                LoanTrackerDatabase database = LoanTrackerModule2.database;
                break;
            }
        }
    }
}
