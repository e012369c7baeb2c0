/*
 * Checks one numeric input on one of five calculator screens each time that input gains or loses
 * focus. Problems are shown by setting an error message on the field, and typing is never blocked.
 * The kind code set at construction chooses both the screen type the owner is cast to and the
 * rules that apply. Parse failures, including an empty field, are caught and only printed.
 */
package app.listeners2;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.personal.PersonalModule4;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule5;

import androidx.appcompat.app.AppCompatActivity;

public final class FieldFocusListener implements View.OnFocusChangeListener {
	/**
	 * 0 selects BudgetModule1, 1 CollegeModule1, 2 PersonalModule4 and 3 RentalModule1. Any other
	 * value is treated as LoanTrackerModule5.
	 */
	public final int kind;

	/**
	 * The object that serves as the owner of this listener
	 */
	public final Object owner;

	public FieldFocusListener(AppCompatActivity hostOwner, int kindCode) {
		this.kind = kindCode;
		this.owner = hostOwner;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		float value;

		// Each kind validates an input field of a different calculator screen
		switch (kind) {
			case 0:
				final BudgetModule1 budget = (BudgetModule1) owner;

				int defaultValue = BudgetModule1.DEFAULT_VALUE;

				try {
					final String field = budget.input.getText()
						.toString();

					// The empty check runs only when focus is lost. The parse below runs on both
					// gain and loss, so a negative value is flagged even when the field has just
					// been focused.
					if (!hasFocus && TextUtils.isEmpty(field)) {
						budget.input.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
					}

					// An empty field throws NumberFormatException here, which the catch below
					// handles, so the empty-field error set above stays visible.
					value = Float.parseFloat(budget.input.getText()
						.toString());

					if (value < 0.0F) {
						budget.input.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
					}
				} catch (NumberFormatException error) {
					error.printStackTrace();
				}
				break;
			case 1:
				final CollegeModule1 college = (CollegeModule1) owner;

				int defaultFlag = CollegeModule1.DEFAULT_FLAG;

				// Nothing is checked when the field gains focus. On focus loss only emptiness is
				// checked, and the number itself is not parsed.
				if (hasFocus) {
					return;
				}

				final String field = college.userInput7.getText().toString();

				if (TextUtils.isEmpty(field)) {
					college.userInput7.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
				}
				break;
			case 2:
				final PersonalModule4 personal = (PersonalModule4) owner;

				int zero = PersonalModule4.ZERO;

				// The empty-field error is set only when focus is lost. The range check below runs
				// on both gain and loss.
				if (!hasFocus && TextUtils.isEmpty(personal.input3.getText().toString())) {
					personal.input3.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
				}

				try {
					value = Float.parseFloat(personal.input3.getText().toString());

					// Only the upper bound is checked here. For example, 55 triggers the range
					// message, while 50 passes.
					if (value > 50.0F) {
						personal.input3.setError("Please fill out this field! Annual Interest must be in the range of 0.1 to 50");
					}
				} catch (NumberFormatException error) {
					error.printStackTrace();
				}
				break;
			case 3:
				final RentalModule1 rental = (RentalModule1) owner;

				final int defaultValue1 = RentalModule1.DEFAULT_VALUE;

				// Returning early on focus gain means both the empty check and the negative check
				// below run only when focus is lost.
				if (hasFocus) {
					return;
				}

				final String field2 = rental.userInput9.getText().toString();

				if (TextUtils.isEmpty(field2)) {
					rental.userInput9.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
				}

				try {
					value = Float.parseFloat(rental.userInput9.getText().toString());

					if (value < 0.0F) {
						rental.userInput9.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
					}
				} catch (NumberFormatException error) {
					error.printStackTrace();
				}
				break;
			default:
				final LoanTrackerModule5 tracker = (LoanTrackerModule5) owner;

				final int defaultFlag2 = LoanTrackerModule5.DEFAULT_VALUE;

				if (!hasFocus && TextUtils.isEmpty(tracker.interestInput.getText().toString())) {
					tracker.interestInput.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
				}

				try {
					value = Float.parseFloat(tracker.interestInput.getText().toString());

					// The float is compared with the double 0.1. The text "0.1" parses to a float
					// slightly above that double, so it passes. 0.05 and 50.5 are flagged, and 50
					// passes.
					if (value < 0.1 || value > 50.0F) {
						tracker.interestInput.setError("Please fill out this field! Enter a minimum value of 0.1 or greater and interest cannot exceed 50");
					}
				} catch (NumberFormatException error) {
					error.printStackTrace();
				}
				break;
		}
	}
}
