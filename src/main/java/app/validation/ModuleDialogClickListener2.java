/*
 * Supplies one shared dialog click handler per calculator screen as six preset instances whose
 * index picks a branch in onClick.
 */
package app.validation;

import android.content.DialogInterface;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.card.CardModule4;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;

public final class ModuleDialogClickListener2 implements android.content.DialogInterface.OnClickListener {
  public static final ModuleDialogClickListener2 AFFORDABILITY = new ModuleDialogClickListener2(0);
  public static final ModuleDialogClickListener2 CARD = new ModuleDialogClickListener2(1);
  public static final ModuleDialogClickListener2 PERSONAL = new ModuleDialogClickListener2(2);
  public static final ModuleDialogClickListener2 RENTAL = new ModuleDialogClickListener2(3);
  public static final ModuleDialogClickListener2 STUDENT = new ModuleDialogClickListener2(4);
  public static final ModuleDialogClickListener2 LOAN_TRACKER = new ModuleDialogClickListener2(5);
  public final int index;

  /**
   * Any int is accepted; values outside 0 to 4 take the same default branch as LOAN_TRACKER.
   */
  public ModuleDialogClickListener2(int i) {
    this.index = i;
  }

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    // Each branch only reads one static field of its screen class into a local and returns,
    // without using the dialog or the clicked button index, so a click does nothing to the dialog
    // itself.
    switch (this.index) {
      case 0: {
        int index0 = AffordabilityModule1.INITIAL_STATE;
        return;
      }
      case 1:{
          int index1 = CardModule4.ZERO;
          return;
      }
      case 2: {
        int index2 = PersonalModule1.DEFAULT_INDEX;
        return;
      }
      case 3: {
        int index3 = RentalModule1.DEFAULT_VALUE;
        return;
      }
      case 4:{
        int index4 = StudentModule1.DEFAULT_VALUE;
        return;
      }
      default:{
        // Reached by LOAN_TRACKER's index 5 and by any index not matched above; it reads the
        // tracker screen's static database reference.
        LoanTrackerDatabase database = LoanTrackerModule2.database;
        return;
      }
    }
  }
}
