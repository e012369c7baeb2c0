package sidesheet;

/**
 * A base implementation of {@link SideSheetCallback}.
 */
public abstract class SideSheetCallbackBase implements SideSheetCallback {
}
