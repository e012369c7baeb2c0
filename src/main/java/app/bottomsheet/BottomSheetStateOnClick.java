/*
 * An accessibility command that moves a bottom sheet to one fixed state, set when the command is
 * built, each time it is performed.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class BottomSheetStateOnClick implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateOnClick(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    /**
     * The view and the arguments are ignored, and returning true reports the action as handled.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments metadata) {
        behavior.setState(state);
        return true;
    }
}
