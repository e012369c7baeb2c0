/*
 * Shows a dialog that reports what percent of after-tax income goes to healthcare, using the
 * percentage given at construction. Each click creates and shows a new dialog on the budget
 * screen. Its OK button uses the shared noOpFirst handler, which never calls a method on the
 * dialog.
 */
package app.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alrovio.loancalculator.budget.BudgetModule2;

public final class HealthcareInfoClickListener implements View.OnClickListener {
	public final BudgetModule2 budget;
	public final double percent;

	public HealthcareInfoClickListener(BudgetModule2 budgetInst, double percentValue) {
		this.budget = budgetInst;
		this.percent = percentValue;
	}

	@Override
	public final void onClick(View view) {
		// Shows the share of after-tax income spent on healthcare
		final BudgetModule2 budget2 = this.budget;
		// Formatted with two decimals at most, so 9.999 rounds to "10".
		final double value = this.percent;

		final int UNSET_VALUE = BudgetModule2.UNSET_VALUE;

		final AlertDialog.Builder builder = new AlertDialog.Builder(budget2);

		// Because cancel is disabled, OK is the only way to close the dialog.
		builder.setMessage(new java.text.DecimalFormat(
			"#.##").format(
			value) + "  %  of Income After Tax is spent on Healthcare Expenses.")
			.setCancelable(false)
			.setPositiveButton(
				"OK",
				DialogNoOpListener.noOpFirst);

		final AlertDialog alert = builder.create();

		alert.show();
	}
}
