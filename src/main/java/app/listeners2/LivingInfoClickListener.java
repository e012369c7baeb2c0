/*
 * Shows a dialog that reports what percent of after-tax income goes to living expenses, using the
 * percentage given at construction. Each click builds a new modal dialog on the budget screen. Its
 * OK button is handled by the shared dismissFirst instance.
 */
package app.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alrovio.loancalculator.budget.BudgetModule2;

public final class LivingInfoClickListener implements View.OnClickListener {
	public final BudgetModule2 budget;
	public final double percent;

	public LivingInfoClickListener(BudgetModule2 budgetInst, double percentValue) {
		budget = budgetInst;
		percent = percentValue;
	}

	@Override
	public final void onClick(View view) {
		// Shows the share of after-tax income spent on living expenses
		final BudgetModule2 budget2 = this.budget;
		// Formatted to two decimals at most: 41.0 prints "41" and 41.256 prints "41.26".
		final double value = this.percent;

		final int UNSET_VALUE = BudgetModule2.UNSET_VALUE;

		final AlertDialog.Builder builder = new AlertDialog.Builder(budget2);

		// dismissFirst has kind 0, and that branch in DialogDismissListener does not call dismiss,
		// so clicking OK leads to no dismiss call from the handler.
		builder.setMessage(new java.text.DecimalFormat(
			"#.##").format(
			value) + "  %  of Income After Tax is spent on Living Expenses.")
			.setCancelable(false)
			.setPositiveButton(
				"OK",
				DialogDismissListener.dismissFirst);

		final AlertDialog alert = builder.create();

		alert.show();
	}
}
