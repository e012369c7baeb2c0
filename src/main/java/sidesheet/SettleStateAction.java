/*
 * Applies a requested side-sheet state, and rejects the values 1 and 2 by throwing
 * IllegalArgumentException. When the behavior's weak view reference still resolves, the change is
 * wrapped in a runnable that is either posted to the view or run at once. Otherwise the state goes
 * straight to the behavior's t method. The action returns true whenever it does not throw.
 */
package sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.WeakHashMap;

import m0.d0_2;
import m0.x_2;

import n0.j_2;

public final class SettleStateAction implements j_2 {

  public final SideSheetBehavior sideSheet;
  public final int state;

  public SettleStateAction(SideSheetBehavior sideSheet, int state) {
    this.sideSheet = sideSheet;
    this.state = state;
  }

  @Override
  public final boolean a(View view, j_2.a_2 arguments) {
    SideSheetBehavior sideSheet = this.sideSheet;
    int state = this.state;
    Objects.requireNonNull(sideSheet);
    // These two values are refused before any view work, with a message assembled from "STATE_",
    // the state's name and a fixed suffix.
    if (state == 1 || state == 2) {
      throw new IllegalArgumentException(androidx.activity.e_2.c(androidx.activity.f_2.b("STATE_"),
          state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
    }
    // A null reference and a cleared referent both lead to the else branch below.
    WeakReference viewRef = sideSheet.n;
    if (viewRef != null && viewRef.get() != null) {
      View sheetView = (View) sideSheet.n.get();
      d0.h_2 stateRunnable = new d0.h_2(sideSheet, state, 1);
      // Post the change when the parent still has a layout pending and the view is attached.
      ViewParent parent = sheetView.getParent();
      boolean postChange;
      if (parent != null && parent.isLayoutRequested()) {
        WeakHashMap<View, d0_2> viewMap = x_2.a;
        postChange = x_2.g_2.b(sheetView);
      } else {
        postChange = false;
      }
      // Posting puts the runnable on the view's message queue, so it runs after the pending
      // layout; otherwise the state change happens before this method returns.
      if (postChange) {
        sheetView.post(stateRunnable);
      } else {
        stateRunnable.run();
      }
    } else {
      // With no live sheet view, the state is handed to the behavior directly.
      sideSheet.t(state);
    }
    // The result does not depend on which path applied the state.
    return true;
  }
}
