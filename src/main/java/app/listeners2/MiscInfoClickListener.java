/*
 * Shows a dialog that reports what percent of after-tax income goes to miscellaneous expenses,
 * using a percentage fixed at construction. Each click creates a new dialog attached to the budget
 * screen. Its OK button uses the same shared DialogNoOpListenerB instance as the housing dialog.
 */
package app.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alrovio.loancalculator.budget.BudgetModule2;

public final class MiscInfoClickListener implements View.OnClickListener {
	public final BudgetModule2 budget;
	public final double percent;

	public MiscInfoClickListener(BudgetModule2 budgetInst, double percentValue) {
		this.budget = budgetInst;
		this.percent = percentValue;
	}

	@Override
	public final void onClick(View view) {
		// Shows the share of after-tax income spent on miscellaneous expenses
		final BudgetModule2 budget2 = this.budget;
		// Two decimals at most, with trailing zeros dropped: 5.50 prints "5.5".
		final double value = this.percent;

		final int UNSET_VALUE = BudgetModule2.UNSET_VALUE;

		final AlertDialog.Builder builder = new AlertDialog.Builder(budget2);

		// Because cancel is turned off, the dialog stays open until OK is pressed.
		builder.setMessage(new java.text.DecimalFormat(
			"#.##").format(
			value) + "  %  of Income After Tax is spent on Miscellaneous Expenses.")
			.setCancelable(false)
			.setPositiveButton(
				"OK",
				DialogNoOpListenerB.noOpFirst);

		final AlertDialog alert = builder.create();

		alert.show();
	}
}
