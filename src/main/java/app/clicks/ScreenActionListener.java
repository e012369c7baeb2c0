/*
 * onClick switches on the action code given at construction. Code 0 casts the stored activity to
 * MainActivity and starts AutoModule1, the same as AutoOrHideRentalListener's code 0. Code 1 casts
 * it to AffordabilityModule1 and empties seventeen inputs. Any other code casts it to
 * RentalModule1 and makes the six views that AutoOrHideRentalListener hides visible again. Each
 * branch needs the matching activity type, or the cast throws ClassCastException.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.rental.RentalModule1;

import java.util.Objects;

// Click listener shared by MainActivity (opens AutoModule1),
// AffordabilityModule1 (clears its inputs) and RentalModule1 (shows its
// second to fourth label and input pairs).
public final class ScreenActionListener
	implements View.OnClickListener {

	public final int action;
	public final Object original2;
	
	public ScreenActionListener(androidx.appcompat.app.AppCompatActivity original2, int action) {
		this.action = action;
		this.original2 = original2;
	}

	@Override
	public void onClick(View view) {
		switch (action) {
			case 0:
				MainActivity mainActivity = (MainActivity) original2;
				int buttonPadding = MainActivity.REQUEST_NONE;
				Objects.requireNonNull(mainActivity);
				Intent autoIntent = new Intent(mainActivity, AutoModule1.class);
				mainActivity.startActivity(autoIntent);
				break;
			case 1:
				AffordabilityModule1 affordabilityModule1 = (AffordabilityModule1) original2;
				// Each input gets empty text rather than null, so the fields stay usable with no
				// value; no other view of the module is touched.
				affordabilityModule1.userInput1.setText("");
				affordabilityModule1.userInput2.setText("");
				affordabilityModule1.userInput3.setText("");
				affordabilityModule1.userInput4.setText("");
				affordabilityModule1.userInput5.setText("");
				affordabilityModule1.userInput6.setText("");
				affordabilityModule1.userInput7.setText("");
				affordabilityModule1.userInput8.setText("");
				affordabilityModule1.userInput9.setText("");
				affordabilityModule1.userInput10.setText("");
				affordabilityModule1.userInput11.setText("");
				affordabilityModule1.userInput12.setText("");
				affordabilityModule1.userInput13.setText("");
				affordabilityModule1.userInput14.setText("");
				affordabilityModule1.userInput15.setText("");
				affordabilityModule1.userInput16.setText("");
				affordabilityModule1.userInput17.setText("");
				break;
			default:
				RentalModule1 rentalModule = (RentalModule1) original2;
				// VISIBLE restores both drawing and layout space for views that were set to GONE;
				// views that are already visible are unchanged.
				rentalModule.label2View.setVisibility(View.VISIBLE);
				rentalModule.userInput2.setVisibility(View.VISIBLE);
				rentalModule.label3View.setVisibility(View.VISIBLE);
				rentalModule.userInput3.setVisibility(View.VISIBLE);
				rentalModule.label4View.setVisibility(View.VISIBLE);
				rentalModule.userInput4.setVisibility(View.VISIBLE);
				break;
		}

	}
}
