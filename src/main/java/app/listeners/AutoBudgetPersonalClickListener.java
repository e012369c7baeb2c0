/*
 * Dialog button handler that picks one of three module fields by a fixed kind code: 0 auto, 1
 * budget, anything else personal.
 */
package app.listeners;

import android.content.DialogInterface;

import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.budget.BudgetModule2;
import com.alrovio.loancalculator.personal.PersonalModule4;

public final class AutoBudgetPersonalClickListener implements DialogInterface.OnClickListener {
    /**
     * Shared instances for codes 0 to 2; a listener built with another code behaves like PERSONAL.
     */
    public static final AutoBudgetPersonalClickListener AUTO = new AutoBudgetPersonalClickListener(0);
    public static final AutoBudgetPersonalClickListener BUDGET = new AutoBudgetPersonalClickListener(1);
    public static final AutoBudgetPersonalClickListener PERSONAL = new AutoBudgetPersonalClickListener(2);

    public final int kind;

    public AutoBudgetPersonalClickListener(int kind) {
        this.kind = kind;
    }

    /**
     * The which argument is not used, so all buttons of the dialog take the same branch.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each case only reads the module's static field; the dialog is left as it is.
        switch (kind) {
            case 0:
                int autoValue = AutoModule1.ZERO;
                break;
            case 1:
                int budgetValue = BudgetModule2.UNSET_VALUE;
                break;
            default:
                int personalValue = PersonalModule4.ZERO;
                break;
        }
    }
}
