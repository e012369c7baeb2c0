/*
 * Dialog button handler that branches on a fixed kind code: 0 reads the auto module's field, 1 the
 * college module's flag, any other code the personal module's field.
 */
package app.listeners;

import android.content.DialogInterface;

import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.personal.PersonalModule4;

public final class AutoCollegePersonalClickListener implements DialogInterface.OnClickListener {
    /**
     * Shared instances for codes 0 to 2; the constructor accepts any int, and codes beyond 1 all
     * act like PERSONAL.
     */
    public static final AutoCollegePersonalClickListener AUTO = new AutoCollegePersonalClickListener(0);
    public static final AutoCollegePersonalClickListener COLLEGE = new AutoCollegePersonalClickListener(1);
    public static final AutoCollegePersonalClickListener PERSONAL = new AutoCollegePersonalClickListener(2);

    public final int kind;

    public AutoCollegePersonalClickListener(int kind) {
        this.kind = kind;
    }

    /**
     * The which argument is ignored, so every button of the dialog ends in the same branch.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each case only reads the module's static field; the dialog is left as it is.
        switch (kind) {
            case 0:
                int autoValue = AutoModule1.ZERO;
                break;
            case 1:
                int collegeValue = CollegeModule1.DEFAULT_FLAG;
                break;
            default:
                int personalValue = PersonalModule4.ZERO;
                break;
        }
    }
}
