/*
 * Dialog button listener kept as five shared instances, one each for the card, personal, rental,
 * student and tracker screens. onClick picks a branch from the choice code only. Each branch reads
 * one static value; for the tracker branch this is the shared database reference. No branch acts
 * on the dialog or uses the button index passed in.
 */
package app.dialog;

import android.content.DialogInterface;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.card.CardModule4;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;

public final class MinValueErrorOkListener implements DialogInterface.OnClickListener {
    public static final MinValueErrorOkListener cardChoice = new MinValueErrorOkListener(0);
    public static final MinValueErrorOkListener personalChoice = new MinValueErrorOkListener(1);
    public static final MinValueErrorOkListener rentalChoice = new MinValueErrorOkListener(2);
    public static final MinValueErrorOkListener studentChoice = new MinValueErrorOkListener(3);
    public static final MinValueErrorOkListener trackerChoice = new MinValueErrorOkListener(4);

    /**
     * Codes 0 through 3 select card, personal, rental and student. Any other value, not just 4,
     * takes the tracker branch.
     */
    public final int choice;

    public MinValueErrorOkListener(int choice) {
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
            case 3: {
                int i = StudentModule1.DEFAULT_VALUE;
                break;
            }
            default: {
                LoanTrackerDatabase database = LoanTrackerModule2.database;
                break;
            }
        }
    }
}
