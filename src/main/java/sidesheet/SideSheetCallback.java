package sidesheet;

import android.view.View;

/**
 * Listener for monitoring events about sheets.
 */
public interface SideSheetCallback {
  /**
   * Receives the new state value whenever the sheet's state changes.
   */
  void onStateChanged(View sheet, int newState);

  void onSlide(View sheet, float slideOffset);
}
