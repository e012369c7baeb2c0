/*
 * Action code 0 casts the stored activity to MainActivity and starts RentVersusBuyModule1. Any
 * other code casts it to MortgagePaymentModule1 and empties seven inputs. An activity of the wrong
 * type for its code makes the cast throw ClassCastException.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;

import java.util.Objects;

// Click listener shared by MainActivity (opens RentVersusBuyModule1) and
// MortgagePaymentModule1 (clears its inputs).
public final class RentVsBuyOrClearListener
	implements View.OnClickListener {

	public final int action;
	public final Object original;
	
	public RentVsBuyOrClearListener(androidx.appcompat.app.AppCompatActivity original, int action) {
		this.action = action;
		this.original = original;
	}

	@Override
	public void onClick(View view) {
		// Every non-zero code, including negatives, takes the clear branch.
		switch (action) {
			case 0:
				MainActivity mainActivity = (MainActivity) original;
				int requestCode = MainActivity.REQUEST_NONE;
				Objects.requireNonNull(mainActivity);
				Intent paymentIntent = new Intent(mainActivity, RentVersusBuyModule1.class);
				mainActivity.startActivity(paymentIntent);
				break;
			default:
				MortgagePaymentModule1 mortgagePaymentModule1 = (MortgagePaymentModule1) original;
				// Each input gets empty text, not null, and no view other than these seven is
				// touched.
				mortgagePaymentModule1.userInput1.setText("");
				mortgagePaymentModule1.userInput2.setText("");
				mortgagePaymentModule1.userInput3.setText("");
				mortgagePaymentModule1.userInput4.setText("");
				mortgagePaymentModule1.userInput5.setText("");
				mortgagePaymentModule1.userInput6.setText("");
				mortgagePaymentModule1.userInput7.setText("");
				break;
		}

	}
}
