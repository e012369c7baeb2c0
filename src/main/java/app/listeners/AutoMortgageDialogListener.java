/*
 * Dialog button handler that ignores every click. The auto and mortgage instances differ only in
 * their kind value, and neither switch branch has any effect on the dialog or the app.
 */
package app.listeners;

import android.content.DialogInterface;

public final class AutoMortgageDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    public AutoMortgageDialogListener(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 takes the first case and kind 1 the default, so both instances behave identically.
     */
    public static final AutoMortgageDialogListener AUTO_LISTENER = new AutoMortgageDialogListener(0);

    public static final AutoMortgageDialogListener MORTGAGE_LISTENER = new AutoMortgageDialogListener(1);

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
