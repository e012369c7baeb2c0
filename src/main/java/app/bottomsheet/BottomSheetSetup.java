/*
 * Pairs a bottom sheet behavior with an expanded flag as one immutable value that can be passed
 * wherever a StateListener.LoanKey is expected.
 */
package app.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import listener.StateListener;

public class BottomSheetSetup implements StateListener.LoanKey {
    public final BottomSheetBehavior behavior;
    public final boolean expanded;

    public BottomSheetSetup(BottomSheetBehavior behavior, boolean expanded) {
        this.behavior = behavior;
        this.expanded = expanded;
    }
}
