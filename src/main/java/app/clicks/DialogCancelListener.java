/*
 * Each shared instance carries a fixed code that onClick switches on. Codes 0 and 4, and any code
 * outside 1 to 3, call cancel on the dialog that sent the click. Codes 1, 2 and 3 return without
 * touching the dialog.
 */
package app.clicks;

import android.content.DialogInterface;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.personal.PersonalModule4;
import com.alrovio.loancalculator.tracker.LoanTrackerModule5;

// Shared dialog button listeners. The main and tracker variants cancel the
// dialog; the others take no action.
public final class DialogCancelListener
	implements DialogInterface.OnClickListener {

	public final int which;

	public static final DialogCancelListener noopAuto = new DialogCancelListener(1);

	public static final DialogCancelListener noopCollege = new DialogCancelListener(2);

	public static final DialogCancelListener noopPersonal = new DialogCancelListener(3);

	public static final DialogCancelListener dismissMainDialog = new DialogCancelListener(0);
	public static final DialogCancelListener dismissTrackerDialog = new DialogCancelListener(4);

	public DialogCancelListener(int which) {
		this.which = which;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// The id of the pressed button is ignored, so one instance behaves the same for every
		// button it is attached to; only the constructor's code picks the branch.
		switch (which) {
			case 0:
				int requestCode = MainActivity.REQUEST_NONE;
				dialog.cancel();
				break;
			case 1:
				int zero = AutoModule1.ZERO;
				break;
			case 2:
				int flag = CollegeModule1.DEFAULT_FLAG;
				break;
			case 3:
				int zero2 = PersonalModule4.ZERO;
				break;
			default:
				int defaultFlag = LoanTrackerModule5.DEFAULT_VALUE;
				dialog.cancel();
				break;
		}
	}
}
