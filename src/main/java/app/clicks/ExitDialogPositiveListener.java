package app.clicks;

import android.content.DialogInterface;

import com.alrovio.loancalculator.MainActivity;

/**
 * The "Ok" button of the main screen's quit dialog: closes the main screen.
 */
public final class ExitDialogPositiveListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ExitDialogPositiveListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only this activity is finished. The dialog and the button index are not read.
        activity.finish();
    }
}
