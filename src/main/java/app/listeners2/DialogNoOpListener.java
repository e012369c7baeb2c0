/*
 * Acts as a dialog button handler that takes no action on the dialog itself. The kind code set at
 * construction only picks which module constant gets read. Three shared instances carry codes 0, 1
 * and 2, so one object can serve many dialogs.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.alrovio.loancalculator.budget.BudgetModule2;
import com.alrovio.loancalculator.mortgage.MortgageModule4;
import com.alrovio.loancalculator.rental.RentalModule1;

public final class DialogNoOpListener implements DialogInterface.OnClickListener {
	/**
	 * Fixed at construction; it only chooses the branch in onClick.
	 */
	public final int kind;
	public static final DialogNoOpListener noOpFirst = new DialogNoOpListener(0);
	public static final DialogNoOpListener noOpSecond = new DialogNoOpListener(1);
	public static final DialogNoOpListener noOpThird = new DialogNoOpListener(2);

	public DialogNoOpListener(int kindCode) {
		this.kind = kindCode;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog closes on its own; no further action is taken
		switch (kind) {
			case 0:
				final int UNSET_VALUE = BudgetModule2.UNSET_VALUE;
				break;
			case 1:
				final int defaultValue = MortgageModule4.defaultValue;
				break;
			// Code 2 lands here, and so do negative codes and codes above 2.
			default:
				final int defaultValue2 = RentalModule1.DEFAULT_VALUE;
				break;
		}
	}
}
