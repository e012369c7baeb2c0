/*
 * Shows a dialog that reports what percent of after-tax income goes to childcare, using a
 * percentage fixed when the listener is built. Each click builds and shows a new dialog on the
 * budget screen. The OK button is the only way to close it, and its click handler is a shared
 * static instance from another listener class.
 */
package app.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alrovio.loancalculator.budget.BudgetModule2;

import app.listeners.AutoBudgetRentalTrackerClickListener;

public final class ChildcareInfoClickListener implements View.OnClickListener {
	public final BudgetModule2 budget;
	/**
	 * Already in percent units, because the message appends a percent sign to it unchanged: 12.5
	 * is shown as "12.5  %".
	 */
	public final double percent;

	public ChildcareInfoClickListener(BudgetModule2 budgetInst, double percentValue) {
		this.budget = budgetInst;
		this.percent = percentValue;
	}

	@Override
	public final void onClick(View v) {
		// Shows the share of after-tax income spent on childcare
		final BudgetModule2 budget2 = this.budget;
		final double value = this.percent;

		final int UNSET_VALUE = BudgetModule2.UNSET_VALUE;

		final AlertDialog.Builder builder = new AlertDialog.Builder(budget2);

		// The pattern keeps at most two decimals and drops trailing zeros, so 33.333 prints
		// "33.33" and 25.0 prints "25".
		builder.setMessage(new java.text.DecimalFormat(
			"#.##").format(
			value) + "  %  of Income After Tax is spent on Childcare Expenses.")
			.setCancelable(false)
			.setPositiveButton(
				"OK",
				AutoBudgetRentalTrackerClickListener.BUDGET);

		final AlertDialog alert = builder.create();

		alert.show();
	}
}
