/*
 * Base class for a text field's end-icon behaviours. The constructor takes the TextInputLayout,
 * the context and the CheckableImageButton from the host a_2 object. Every hook below returns a
 * neutral default (null, 0, false or true) or does nothing, so a subclass overrides only what it
 * needs.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconDelegate {
    public final com.google.android.material.textfield.a_2 host;
    public final CheckableImageButton endIcon;
    public final Context context;
    public final TextInputLayout inputLayout;

    public EndIconDelegate(com.google.android.material.textfield.a_2 layout) {
        // The layout and the icon are read from the host's h and n fields once, so the delegate
        // keeps whatever those fields hold at construction time.
        this.inputLayout = layout.h;
        this.host = layout;
        this.context = layout.getContext();
        this.endIcon = layout.n;
    }

    public n0.d_2 getAccessibilityDelegate() {
        return null;
    }

    public int getIconMinSize() {
        return 0;
    }

    public int getIconSize() {
        return 0;
    }

    public View.OnFocusChangeListener getOnEditFocusChangeListener() {
        return null;
    }

    public View.OnClickListener getOnIconClickListener() {
        return null;
    }

    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return null;
    }

    /**
     * True only for DropdownEndIconDelegate and its subclasses.
     */
    public boolean isDropdownDelegate() {
        return this instanceof DropdownEndIconDelegate;
    }

    public void onHostAttached() {
    }

    public void onHostDetached() {
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void initAccessibilityNode(View view, n0.f_2 info) {
    }

    public boolean isEditTextNeeded() {
        return false;
    }

    public boolean isIconCheckable() {
        return false;
    }

    /**
     * Accepts every mode unless a subclass narrows it.
     */
    public boolean isSupportedIconMode(int i) {
        return true;
    }

    public void populateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
    }

    public void setActivated(boolean z) {
    }

    public void setEditText(EditText editText) {
    }

    /**
     * The refresh is handed to the host through i(false), so it acts on the host and not on this
     * delegate's own fields.
     */
    public final void updateIconState() {
        this.host.i(false);
    }
}
