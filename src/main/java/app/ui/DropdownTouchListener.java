/*
 * On a finger lift over the field, this clears the delegate's popupShowing flag if the popup
 * counts as active, then asks the delegate to show and update the popup.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class DropdownTouchListener implements View.OnTouchListener {
    public final DropdownEndIconDelegate delegate;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DropdownEndIconDelegate dropdownEndIconDelegate = this.delegate;
        // Calling getClass() only forces a NullPointerException when delegate is null.
        dropdownEndIconDelegate.getClass();
        // Action 1 is ACTION_UP.
        if (motionEvent.getAction() == 1) {
            if (dropdownEndIconDelegate.isDropdownPopupActive()) {
                dropdownEndIconDelegate.popupShowing = false;
            }
            dropdownEndIconDelegate.showDropdownPopup();
            dropdownEndIconDelegate.updateDropdownPopup();
            // Both paths return false so the touch is not consumed and the view still handles it
            // normally.
            return false;
        }
        return false;
    }

    public DropdownTouchListener(DropdownEndIconDelegate delegate) {
        this.delegate = delegate;
    }
}
