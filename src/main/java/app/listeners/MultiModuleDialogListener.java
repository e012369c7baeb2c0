/*
 * Dialog button handler whose three shared instances differ only in their kind value. Every branch
 * of onClick is empty, so no click has any effect.
 */
package app.listeners;

import android.content.DialogInterface;

public final class MultiModuleDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    public MultiModuleDialogListener(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0 and 1 each have their own case, while 2 and any other value fall to the default,
     * which also does nothing.
     */
    public static final MultiModuleDialogListener AUTO_LISTENER = new MultiModuleDialogListener(0);

    public static final MultiModuleDialogListener BUDGET_LISTENER = new MultiModuleDialogListener(1);

    public static final MultiModuleDialogListener MORTGAGE_LISTENER = new MultiModuleDialogListener(2);

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        switch (kind) {
            case 0:
                // Do nothing here
                break;
            case 1:
                // Do nothing here
                break;
            default:
                // Do nothing here
                break;
        }
    }
}
