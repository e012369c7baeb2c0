/*
 * Dialog button handler with no behavior; its single shared instance fits wherever a click
 * listener is required.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    public NoOpDialogListener() {
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // Do nothing here
    }
}
