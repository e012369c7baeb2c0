/*
 * Holds a DropdownEndIconDelegate reference in an n0.d_2 implementation that adds no behaviour of
 * its own.
 */
package app.ui;

public final class DropdownOwnerListener implements n0.d_2 {
    public final DropdownEndIconDelegate delegate;

    public DropdownOwnerListener(DropdownEndIconDelegate delegate) {
        this.delegate = delegate;
    }
}
