/*
 * Dialog button handler that picks a branch by a fixed kind code: 0 reads the auto module's field,
 * any other value reads the budget module's.
 */
package app.listeners;

import android.content.DialogInterface;

import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.budget.BudgetModule2;

public final class AutoBudgetClickListener implements DialogInterface.OnClickListener {
    public static final AutoBudgetClickListener AUTO = new AutoBudgetClickListener(0);
    public static final AutoBudgetClickListener BUDGET = new AutoBudgetClickListener(1);

    public final int kind;

    public AutoBudgetClickListener(int kind) {
        this.kind = kind;
    }

    /**
     * The button index is ignored, so every button of a dialog behaves the same; only kind
     * decides, and codes outside 0 and 1 take the budget branch.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each case only reads the module's static field; the dialog is left as it is.
        switch (kind) {
            case 0:
                int autoValue = AutoModule1.ZERO;
                break;
            default:
                int budgetValue = BudgetModule2.UNSET_VALUE;
                break;
        }
    }
}
