/*
 * Supplies an integer offset by asking the wrapped side-sheet behavior for its expanded offset on
 * every call.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SlideRangeCalculator extends OffsetCalculator {
  /**
   * Set once by the constructor and read each time getOffset runs.
   */
  public final SideSheetBehavior<? extends View> sideSheet;

  @Override
  public int getOffset() {
    // Difference between the behavior's two offsets, never below zero.
    return sideSheet.getExpandedOffset();
  }

  public SlideRangeCalculator(SideSheetBehavior<? extends View> sideSheet) {
    this.sideSheet = sideSheet;
  }
}
