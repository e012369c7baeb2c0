package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import viewaction.ViewListener;
import viewaction.ViewListener.LoanKey;

public class BottomSheetStateOnClick implements ViewListener {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateOnClick(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean onClick(View view, LoanKey metadata) {
        // Moves the sheet to the state given at construction; returning true reports the click as
        // handled.
        behavior.B(state);
        return true;
    }
}
