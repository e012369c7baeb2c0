/*
 * Shows a dialog that reports what percent of after-tax income goes to travel and conveyance,
 * using a percentage held since construction. Each click creates a new modal dialog attached to
 * the budget screen. Its OK button handler is a shared static instance taken from
 * AutoBudgetPersonalClickListener.
 */
package app.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alrovio.loancalculator.budget.BudgetModule2;

import app.listeners.AutoBudgetPersonalClickListener;

public final class TravelInfoClickListener implements View.OnClickListener {
	public final BudgetModule2 budget;
	public final double percent;

	public TravelInfoClickListener(BudgetModule2 budgetInst, double percentValue) {
		this.budget = budgetInst;
		this.percent = percentValue;
	}

	@Override
	public final void onClick(View view) {
		// Shows the share of after-tax income spent on travel
		final BudgetModule2 budget2 = this.budget;
		// Printed with at most two decimals, so 7.333 becomes "7.33" and 7.0 becomes "7".
		final double value = this.percent;

		final int UNSET_VALUE = BudgetModule2.UNSET_VALUE;

		final AlertDialog.Builder builder = new AlertDialog.Builder(budget2);

		// With cancel disabled, the dialog closes only through its OK button.
		builder.setMessage(new java.text.DecimalFormat(
			"#.##").format(
			value) + "  %  of Income After Tax is spent on Travel and Conveyance.")
			.setCancelable(false)
			.setPositiveButton(
				"OK",
				AutoBudgetPersonalClickListener.BUDGET);

		final AlertDialog alert = builder.create();

		alert.show();
	}
}
