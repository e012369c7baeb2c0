/*
 * Handles dialog button clicks with an action chosen by a kind code set at construction. Four
 * shared instances carry the codes 0 to 3. Codes 0, 1 and 2 only read a constant from another
 * module and return. Any other code also dismisses the dialog.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.budget.BudgetModule2;
import com.alrovio.loancalculator.mortgage.MortgageModule4;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule4;

/**
 * Dialog dismiss listener
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
	/**
	 * Selects the branch in onClick and never changes after construction.
	 */
	public final int kind;

	/**
	 * These instances hold no state besides the kind, so a single one can be passed to any number
	 * of dialogs.
	 */
	public static final DialogDismissListener dismissFirst   = new DialogDismissListener(0);
	public static final DialogDismissListener dismissSecond  = new DialogDismissListener(1);
	public static final DialogDismissListener dismissThird   = new DialogDismissListener(2);
	public static final DialogDismissListener dismissFourth  = new DialogDismissListener(3);

	public DialogDismissListener(int kindCode) {
		this.kind = kindCode;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (this.kind) {
			case 0:
				final int unusedUnassignedAndNotInitialized = BudgetModule2.UNSET_VALUE;
				break;
			case 1:
				final int defaultValue = MortgageModule4.defaultValue;
				break;
			case 2:
				final int defaultValue2 = RentalModule1.DEFAULT_VALUE;
				break;
			// This branch is reached by dismissFourth (code 3) and by any code below 0 or above 2.
			default:
				final LoanTrackerDatabase database = LoanTrackerModule4.loanDatabase;

				dialog.dismiss();
				break;
		}
	}
}
