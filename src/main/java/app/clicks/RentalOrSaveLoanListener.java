/*
 * Code 0 casts the stored activity to MainActivity and starts RentalModule1. Any other code casts
 * it to LoanTrackerModule1, writes ten values describing its current loan into the "Loan_View"
 * preferences file, then starts LoanTrackerModule3. That intent carries no extras; the loan
 * details travel through the preferences written just before it. Keys already in the file are
 * overwritten, and keys not listed here keep their old values.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule3;

import java.util.Objects;

// Click listener shared by MainActivity (opens RentalModule1) and
// LoanTrackerModule1 (stores the shown loan in the "Loan_View" preferences
// and opens LoanTrackerModule3).
public final class RentalOrSaveLoanListener
	implements View.OnClickListener {

	public final int action;
	public final Object original;
	
	public RentalOrSaveLoanListener(androidx.appcompat.app.AppCompatActivity original, int action) {
		this.action = action;
		this.original = original;
	}

	@Override
	public void onClick(View view) {
		switch (action) {
			case 0:
				MainActivity mainActivity = (MainActivity) original;
				Intent rentalIntent = new Intent(mainActivity, RentalModule1.class);
				int zero = MainActivity.REQUEST_NONE;
				Objects.requireNonNull(mainActivity);
				mainActivity.startActivity(rentalIntent);
				break;
			default:
				LoanTrackerModule1 loanTrackerModule1 = (LoanTrackerModule1) original;
				LoanTrackerDatabase mDatabase = LoanTrackerModule1.database;

				SharedPreferences sharedPreferences = loanTrackerModule1.getApplicationContext()
						.getSharedPreferences("Loan_View", Context.MODE_PRIVATE);
				SharedPreferences.Editor loanViewEditor = sharedPreferences.edit();

				// Three values come from on-screen text views and seven from String fields of the
				// activity. All are stored as strings under package-prefixed keys, so the loan id,
				// for instance, is saved as its text form.
				loanViewEditor.putString("com.alrovio.loancalculator.mLoan_Name", loanTrackerModule1.loanNameText.getText().toString());
				loanViewEditor.putString("com.alrovio.loancalculator.mLoan_Installment_Amt", loanTrackerModule1.installmentAmountText.getText().toString());
				loanViewEditor.putString("com.alrovio.loancalculator.mLoan_Term", loanTrackerModule1.loanTerm);
				loanViewEditor.putString("com.alrovio.loancalculator.mLoan_InstallmentDate", loanTrackerModule1.installmentDateText.getText().toString());
				loanViewEditor.putString("com.alrovio.loancalculator.mLoan_Amt", loanTrackerModule1.loanAmount);
				loanViewEditor.putString("com.alrovio.loancalculator.mLoan_Rate", loanTrackerModule1.loanRate);
				loanViewEditor.putString("com.alrovio.loancalculator.mLoan_Day", loanTrackerModule1.loanDay);
				loanViewEditor.putString("com.alrovio.loancalculator.mLoan_Month", loanTrackerModule1.loanMonth);
				loanViewEditor.putString("com.alrovio.loancalculator.mLoan_Year", loanTrackerModule1.loanYear);
				loanViewEditor.putString("com.alrovio.loancalculator.mLoan_ids", loanTrackerModule1.loanId);

				// apply writes to disk in the background but updates the in-memory preferences at
				// once, so a reader of this preferences file in the same process sees the new
				// values straight away.
				loanViewEditor.apply();
				Intent rebuildSameCalculator = new Intent(loanTrackerModule1, LoanTrackerModule3.class);

				loanTrackerModule1.startActivity(rebuildSameCalculator);
				break;
		}
	}
}
