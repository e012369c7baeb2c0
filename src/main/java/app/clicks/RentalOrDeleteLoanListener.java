/*
 * Code 0 casts the stored activity to MainActivity and starts RentalModule1. Any other code treats
 * it as LoanTrackerModule1 and, in order, resets a preference, deletes the loan row and fetches
 * its amortization rows. It then deletes those rows one by one, shows a toast, clears two text
 * views and calls refresh. Each DAO call runs in its own transaction, so an exception partway
 * leaves the earlier deletions in place.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import java.util.List;
import java.util.Objects;

// Click listener shared by MainActivity (opens RentalModule1) and
// LoanTrackerModule1 (deletes the shown loan and its amortization rows).
public final class RentalOrDeleteLoanListener
	implements View.OnClickListener {

	public final int action;
	public final Object original1;
	
	public RentalOrDeleteLoanListener(androidx.appcompat.app.AppCompatActivity original1, int action) {
		this.action = action;
		this.original1 = original1;
	}

	@Override
	public void onClick(View view) {
		switch (action) {
			case 0:
				MainActivity mainActivity = (MainActivity) original1;
				Intent rentalIntent = new Intent(mainActivity, RentalModule1.class);
				int zero = MainActivity.REQUEST_NONE;
				Objects.requireNonNull(mainActivity);
				mainActivity.startActivity(rentalIntent);
				break;
			default:// Reset the "DueDate5" preference to "0"
				LoanTrackerModule1 loanTrackerModule1 = (LoanTrackerModule1) original1;
				LoanTrackerDatabase mDatabase = LoanTrackerModule1.database;

				SharedPreferences sharedPreferences = loanTrackerModule1.getApplicationContext()
						.getSharedPreferences("DueDate5", Context.MODE_PRIVATE);
				SharedPreferences.Editor dueDateEditor = sharedPreferences.edit();
				dueDateEditor.putString("DueDate5", "0");
				dueDateEditor.apply();

				// To delete
				int loanIds = Integer.parseInt(loanTrackerModule1.loanId);
				// loanId is parsed from a string, so a non-numeric value throws
				// NumberFormatException after the preference reset but before any delete. Only uid
				// is set because deleteLoan binds nothing else.
				LoanEntry select = new LoanEntry();
				select.uid = loanIds;
				LoanTrackerModule1.database.loanDao().deleteLoan(select);

				List<AmortizationEntry> noconnect = LoanTrackerModule1.database.loanDao().getAmortizationByLoan(loanIds);

				// Each row is deleted through a new entity carrying just its uid, one transaction
				// per row; a loan with no schedule rows skips the loop.
				for (AmortizationEntry amort : noconnect) {
					int retrieve = amort.uid;
					AmortizationEntry amort2 = new AmortizationEntry();
					amort2.uid = retrieve;
					LoanTrackerModule1.database.loanDao().deleteAmortization(amort2);

				}

				Toast.makeText(loanTrackerModule1.getApplicationContext(), "Data Deleted Successfully", Toast.LENGTH_LONG).show();

				loanTrackerModule1.headerText.setText(" ");
				loanTrackerModule1.loanNameText.setText("");

				loanTrackerModule1.refresh();
				break;
		}
	}
}
