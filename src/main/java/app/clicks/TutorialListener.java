package app.clicks;

import android.app.Activity;
import android.content.SharedPreferences;

import com.alrovio.loancalculator.MainActivity;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Tutorial prompt state listener. When the prompt reports state 6, stores a shared preference
 * flag under "TAP_Targets".
 */

public final class TutorialListener implements MaterialTapTargetPrompt.PromptStateChangeListener {

    public final MainActivity activity;

    public TutorialListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPromptStateChanged(final MaterialTapTargetPrompt target, final int step) {
        Activity activity = this.activity;
        // Only state 6 stores the flag; all other states are ignored.
        if (step == 6) {
            // mark the tutorial prompts as shown
            SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences(
                    "TAP_Targets", 0);

            SharedPreferences.Editor editor = preferences.edit();
            // The flag is stored as the string "true", not as a boolean, so readers must compare
            // it as a string.
            editor.putString("val", "true");
            editor.apply();
        }
    }
}
