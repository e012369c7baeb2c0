/*
 * Shows a dialog that reports what percent of after-tax income is put into savings and
 * investments, using a percentage fixed at construction. Each click builds and shows a new dialog
 * on the budget screen. Its OK button uses the shared DialogNoOpListener instance with kind 0.
 */
package app.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alrovio.loancalculator.budget.BudgetModule2;

public final class SavingsInfoClickListener implements View.OnClickListener {
	public final BudgetModule2 budget;
	public final double percent;

	public SavingsInfoClickListener(BudgetModule2 budgetInst, double percentValue) {
		this.budget = budgetInst;
		this.percent = percentValue;
	}

	@Override
	public final void onClick(View view) {
		// Shows the share of after-tax income allocated to savings
		final BudgetModule2 budget2 = this.budget;
		// Appears in the message without scaling, so 15 prints "15  %" and 0.15 prints "0.15  %".
		final double value = this.percent;

		final int UNSET_VALUE = BudgetModule2.UNSET_VALUE;

		final AlertDialog.Builder builder = new AlertDialog.Builder(budget2);

		// The back key and taps outside are ignored, so OK is the only way to close the dialog.
		builder.setMessage(new java.text.DecimalFormat(
			"#.##").format(
			value) + "  %  of Income After Tax is allocated to Savings and Investments.")
			.setCancelable(false)
			.setPositiveButton(
				"OK",
				DialogNoOpListener.noOpFirst);

		final AlertDialog alert = builder.create();

		alert.show();
	}
}
