/*
 * Holds three fixed padding values of 4, 8 and 24, and bases equality, hashing and the text form
 * on them. Every instance holds the same constants, so any two instances compare equal and share
 * one hash code.
 */
package app.typography;

public final class AppDimensions {

  public final float paddingSmall = 4;
  public final float paddingMedium = 8;
  public final float paddingLarge = 24;

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof AppDimensions)) return false;
    final AppDimensions that = (AppDimensions) obj;
    // Float.compare is used rather than == so that NaN equals NaN and 0.0 differs from -0.0, which
    // keeps equals consistent with Float.hashCode.
    if (Float.compare(paddingSmall, that.paddingSmall) != 0) return false;
    if (Float.compare(paddingMedium, that.paddingMedium) != 0) return false;
    if (Float.compare(paddingLarge, that.paddingLarge) != 0) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Fields are folded in declaration order with the multiplier 31, so the same three values
    // always give the same hash.
    int result = Float.hashCode(paddingSmall);
    result = result * 31 + Float.hashCode(paddingMedium);
    result = result * 31 + Float.hashCode(paddingLarge);
    return result;
  }

  @Override
  public final String toString() {
    // Float concatenation prints a decimal, so 4 becomes "4.0" and the text reads "4.0.dp".
    final String paddingS = paddingSmall + ".dp";
    final String paddingM = paddingMedium + ".dp";
    final String paddingL = paddingLarge + ".dp";
    return "AppDimensions(paddingSmall=" + paddingS + ", paddingMedium=" + paddingM + ", paddingLarge=" + paddingL + ")";
  }
}
