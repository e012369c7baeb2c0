package com.alrovio.loancalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app the way a user does: from the home screen, through the intents the app starts. */
public final class Flow {

    private Flow() {
    }

    /** Starts the launcher screen. */
    public static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks a view of the home screen and opens the screen it starts. */
    public static <T extends Activity> T fromHome(int viewId, Class<T> screen) {
        MainActivity home = home();
        home.findViewById(viewId).performClick();
        return next(home, screen);
    }

    /** Opens the next screen that {@code from} started, checking that it is {@code screen}. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Idle first so the click's queued work has run and the start has been recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // This takes the intent off the queue, so each started screen can be opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent so the new screen gets the extras the app passed.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a cell of a table that a screen fills in code. */
    public static String cell(TableLayout table, int row, int column) {
        // Row and column are zero-based child indexes; a table with a header row has it at row 0.
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the dialog shown last (appcompat or framework). */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog was shown", dialog);
        // Both dialog kinds put their text in android.R.id.message; a dialog without that view
        // gives a NullPointerException here.
        TextView message = dialog.findViewById(android.R.id.message);
        return message.getText().toString();
    }
}
