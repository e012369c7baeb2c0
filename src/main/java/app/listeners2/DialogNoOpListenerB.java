/*
 * A dialog button handler that, like DialogNoOpListener, never touches the dialog. Its kind code,
 * set at construction, only decides which of four module constants gets read. It includes one
 * extra branch for the RentVersusBuyModule1 constant. Four shared instances carry codes 0 to 3 and
 * can be handed to any dialog.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.alrovio.loancalculator.budget.BudgetModule2;
import com.alrovio.loancalculator.mortgage.MortgageModule4;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;

public final class DialogNoOpListenerB implements DialogInterface.OnClickListener {
	/**
	 * Fixed for the life of the object; it only selects a branch in onClick.
	 */
	public final int kind;

	public static final DialogNoOpListenerB noOpFirst = new DialogNoOpListenerB(0);
	public static final DialogNoOpListenerB noOpSecond = new DialogNoOpListenerB(1);
	public static final DialogNoOpListenerB noOpThird = new DialogNoOpListenerB(2);
	public static final DialogNoOpListenerB noOpFourth = new DialogNoOpListenerB(3);

	public DialogNoOpListenerB(int kindCode) {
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
			// Code 2 is the branch not found in DialogNoOpListener.
			case 2:
				final int ZERO = RentVersusBuyModule1.ZERO;
				break;
			// Code 3 comes here, and so does any code below 0 or above 2.
			default:
				final int defaultValue2 = RentalModule1.DEFAULT_VALUE;
				break;
		}
	}
}
