/*
 * Shows a dialog that reports what percent of after-tax income goes to debt servicing, using a
 * percentage fixed at construction. Each click creates a new dialog attached to the budget screen,
 * which serves as its context. The dialog is modal, with one OK button whose handler is a shared
 * instance taken from another listener class.
 */
package app.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alrovio.loancalculator.budget.BudgetModule2;

import app.listeners.AutoBudgetClickListener;

public final class DebtInfoClickListener implements View.OnClickListener {
	public final BudgetModule2 budget;
	/**
	 * Shown as given, with two decimals at most: 8.0 prints "8" and 8.125 prints "8.12".
	 */
	public final double percent;

	public DebtInfoClickListener(BudgetModule2 budgetInst, double percentValue) {
		this.budget = budgetInst;
		this.percent = percentValue;
	}

	@Override
	public final void onClick(View view) {
		// Shows the share of after-tax income spent on debt
		final BudgetModule2 budget2 = this.budget;
		final double value = this.percent;

		final int UNSET_VALUE = BudgetModule2.UNSET_VALUE;

		final AlertDialog.Builder builder = new AlertDialog.Builder(budget2);

		// Turning off cancel means the back key and taps outside leave the dialog open until OK is
		// pressed.
		builder.setMessage(new java.text.DecimalFormat(
			"#.##").format(
			value) + "  %  of Income After Tax is spent servicing Debt.")
			.setCancelable(false)
			.setPositiveButton(
				"OK",
				AutoBudgetClickListener.BUDGET);

		final AlertDialog alert = builder.create();

		alert.show();
	}
}
