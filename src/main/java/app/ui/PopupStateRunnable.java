/*
 * Brings the delegate in line with the real popup. It reads whether the AutoCompleteTextView's
 * list is showing, then sets the end icon's checked state and the popupShowing flag to match.
 */
package app.ui;

public final class PopupStateRunnable implements Runnable {
    public final DropdownEndIconDelegate delegate;

    @Override
    public final void run() {
        DropdownEndIconDelegate dropdownEndIconDelegate = this.delegate;
        boolean isPopupShowing = dropdownEndIconDelegate.autoCompleteTextView.isPopupShowing();
        dropdownEndIconDelegate.setEndIconChecked(isPopupShowing);
        dropdownEndIconDelegate.popupShowing = isPopupShowing;
    }

    public PopupStateRunnable(DropdownEndIconDelegate delegate) {
        this.delegate = delegate;
    }
}
