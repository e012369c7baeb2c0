/*
 * Abstract supplier of one integer offset for side-sheet helpers.
 */
package sidesheet;

public abstract class OffsetCalculator {
  public abstract int getOffset();
}
