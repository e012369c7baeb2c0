/*
 * Behaviour is fixed by the action code given at construction. Code 0 casts the stored activity to
 * MainActivity and starts AutoModule1. Any other code casts it to RentalModule1 and hides six
 * views. The stored activity must match the code, since a mismatch makes the cast throw
 * ClassCastException.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.rental.RentalModule1;

import java.util.Objects;

// Click listener shared by MainActivity (opens AutoModule1) and RentalModule1
// (hides its second to fourth label and input pairs).
public final class AutoOrHideRentalListener
	implements View.OnClickListener {
	
	public final int action;
	public final Object target;
	
	public AutoOrHideRentalListener(androidx.appcompat.app.AppCompatActivity target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public void onClick(View view) {
		// Every non-zero code, negatives included, takes the rental branch.
		switch (action) {
			case 0:
				MainActivity main2 = (MainActivity) target;
				int requestCode = MainActivity.REQUEST_NONE;
				Objects.requireNonNull(main2);
				Intent autoIntent = new Intent(main2, AutoModule1.class);
				main2.startActivity(autoIntent);
				break;
			default:
				RentalModule1 rentalModule1 = (RentalModule1) target;
				// GONE also removes the views from layout, and ScreenActionListener's last branch
				// sets the same six back to VISIBLE.
				rentalModule1.label2View.setVisibility(View.GONE);
				rentalModule1.userInput2.setVisibility(View.GONE);
				rentalModule1.label3View.setVisibility(View.GONE);
				rentalModule1.userInput3.setVisibility(View.GONE);
				rentalModule1.label4View.setVisibility(View.GONE);
				rentalModule1.userInput4.setVisibility(View.GONE);
				break;
		}

	}
}
