package app.typography;

/**
 * Holds three paddings fixed at 4, 8 and 24. Equality and hashing both cover all three fields, so
 * a new field must be added to equals, hashCode and toString together.
 */
public final class AppDimensions {

  public final float paddingSmall = 4;
  public final float paddingMedium = 8;
  public final float paddingLarge = 24;

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof AppDimensions)) return false;
    final AppDimensions that = (AppDimensions) obj;
    if (!c0.f_2.a(paddingSmall, that.paddingSmall)) return false;
    if (!c0.f_2.a(paddingMedium, that.paddingMedium)) return false;
    if (!c0.f_2.a(paddingLarge, that.paddingLarge)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the three float hashes with the multiply-by-31 step, so the field order changes the
    // result.
    int result = Float.hashCode(paddingSmall);
    result = result * 31 + Float.hashCode(paddingMedium);
    result = result * 31 + Float.hashCode(paddingLarge);
    return result;
  }

  @Override
  public final String toString() {
    final String paddingS = c0.f_2.b(paddingSmall);
    final String paddingM = c0.f_2.b(paddingMedium);
    final String paddingL = c0.f_2.b(paddingLarge);
    return "AppDimensions(paddingSmall=" + paddingS + ", paddingMedium=" + paddingM + ", paddingLarge=" + paddingL + ")";
  }
}
