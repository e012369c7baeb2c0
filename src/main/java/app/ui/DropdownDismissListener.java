/*
 * When the dropdown's popup closes, this tells the shared DropdownEndIconDelegate to update its
 * popup state first and then to uncheck the end icon.
 */
package app.ui;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownEndIconDelegate delegate;

    @Override
    public final void onDismiss() {
        DropdownEndIconDelegate dropdownEndIconDelegate = this.delegate;
        dropdownEndIconDelegate.updateDropdownPopup();
        dropdownEndIconDelegate.setEndIconChecked(false);
    }

    public DropdownDismissListener(DropdownEndIconDelegate delegate) {
        this.delegate = delegate;
    }
}
