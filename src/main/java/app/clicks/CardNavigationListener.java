/*
 * onClick switches on the action code given at construction and casts the stored activity to the
 * type that code expects. Code 0 starts CardModule1 from MainActivity. Codes 1 and 2 start another
 * copy of the activity they are called from. Any other code only sets a field on StudentModule1
 * and starts nothing. A code paired with the wrong activity type fails with ClassCastException at
 * the cast.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.card.CardModule4;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.student.StudentModule1;

import java.util.Objects;

// Click listener shared by MainActivity (opens CardModule1), CardModule4 and
// PersonalModule1 (each restarts itself) and StudentModule1 (sets its mode).
public final class CardNavigationListener
	implements View.OnClickListener {

	public final int action;
	public final Object original;
	
	public CardNavigationListener(androidx.appcompat.app.AppCompatActivity original, int action) {
		this.action = action;
		this.original = original;
	}

	@Override
	public void onClick(View view) {
		switch (action) {
			case 0:
				MainActivity mainActivity;
				mainActivity = (MainActivity) original;

				Intent cardIntent = new Intent(mainActivity, CardModule1.class);

				int zero = MainActivity.REQUEST_NONE;
				Objects.requireNonNull(mainActivity);
				mainActivity.startActivity(cardIntent);
				break;
			case 1:               // From CardModule4
				CardModule4 cardModule4 = (CardModule4) original;
				// The intent names the activity's own class, so the click opens another
				// CardModule4 rather than a different screen.
				Intent rebuildSameCalculator1 = new Intent(cardModule4, CardModule4.class);

				int zero1 = CardModule4.ZERO;
				Objects.requireNonNull(cardModule4);

				cardModule4.startActivity(rebuildSameCalculator1);
				break;
			case 2:
				PersonalModule1 personalModule1 = (PersonalModule1) original;

				// Same pattern as case 1, with PersonalModule1 starting another copy of itself.
				Intent rebuildSameCalculator = new Intent(personalModule1, PersonalModule1.class);

				int defaultIndex = PersonalModule1.DEFAULT_INDEX;
				Objects.requireNonNull(personalModule1);
				personalModule1.startActivity(rebuildSameCalculator);
				break;
			default:
				StudentModule1 studentModule1 = (StudentModule1) original;
				// Only records the choice in radioCondition; nothing is started or redrawn here,
				// so StudentModule1 has to read the field itself later.
				studentModule1.radioCondition = 1;
				break;
		}
	}
}
