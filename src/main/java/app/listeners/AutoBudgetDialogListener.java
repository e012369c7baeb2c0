/*
 * Dialog button handler that does nothing on click. The auto and budget instances differ only in
 * their kind value, and both switch branches return without side effects.
 */
package app.listeners;

import android.content.DialogInterface;

public final class AutoBudgetDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    public AutoBudgetDialogListener(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 takes the first case and kind 1 falls to the default, so both behave the same.
     */
    public static final AutoBudgetDialogListener AUTO_LISTENER = new AutoBudgetDialogListener(0);

    public static final AutoBudgetDialogListener BUDGET_LISTENER = new AutoBudgetDialogListener(1);

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        switch (kind) {
            case 0:
                // Do nothing here
                break;
            default:
                // Do nothing here
                break;
        }
    }
}
