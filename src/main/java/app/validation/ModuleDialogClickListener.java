/*
 * Handles a dialog button press by switching on a variant fixed at construction. Each branch reads
 * one static field of a screen class into a local and returns, so this code leaves the dialog, the
 * button id and the screens as they were.
 */
package app.validation;

import android.content.DialogInterface;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.card.CardModule4;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;

/**
 * Dialog click listener shared by several screens; the variant selects the screen.
 */
public final class ModuleDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Shared instances, one for each variant 0 through 4; the switch names only 0 to 3, so
     * LOAN_TRACKER_CLICK is handled by the default branch.
     */
    public static final ModuleDialogClickListener AFFORDABILITY_CLICK = new ModuleDialogClickListener(0);
    public static final ModuleDialogClickListener CARD_CLICK = new ModuleDialogClickListener(1);
    public static final ModuleDialogClickListener PERSONAL_CLICK = new ModuleDialogClickListener(2);
    public static final ModuleDialogClickListener RENTAL_CLICK = new ModuleDialogClickListener(3);
    public static final ModuleDialogClickListener LOAN_TRACKER_CLICK = new ModuleDialogClickListener(4);

    public final int variant;

    public ModuleDialogClickListener(int variant) {this.variant=variant;}

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (variant) {
            case 0:
                int progress = AffordabilityModule1.INITIAL_STATE;
                break;
            case 1:
                int limit = CardModule4.ZERO;
                break;
            case 2:
                int TermLevel = PersonalModule1.DEFAULT_INDEX;
                break;
            case 3:
                int InterestMax = RentalModule1.DEFAULT_VALUE;
                break;
            default:
                LoanTrackerDatabase database = LoanTrackerModule2.database;
                break;
        }
    }
}
