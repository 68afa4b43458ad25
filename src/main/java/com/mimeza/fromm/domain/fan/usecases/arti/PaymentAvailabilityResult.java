/*
 * Immutable result with two payment availability flags, compared and hashed on both fields.
 */
package com.mimeza.fromm.domain.fan.usecases.arti;

public final class PaymentAvailabilityResult {
  public final boolean frommPayAvailable;
  public final boolean autoRenewalAvailable;

  public PaymentAvailabilityResult(
      boolean frommPayAvailable,
      boolean autoRenewalAvailable
  ) {
    this.frommPayAvailable = frommPayAvailable;
    this.autoRenewalAvailable = autoRenewalAvailable;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PaymentAvailabilityResult)) return false;
    PaymentAvailabilityResult that = (PaymentAvailabilityResult) o;
    // Both flags must match; a result with only the pay flag set differs from one with only
    // auto-renewal set.
    return frommPayAvailable == that.frommPayAvailable
        && autoRenewalAvailable == that.autoRenewalAvailable;
  }

  @Override
  public int hashCode() {
    // For frommPayAvailable true and autoRenewalAvailable false: 1231*31+1237=39398; the reverse
    // gives 1237*31+1231=39578, so the two cases hash apart.
    int result = Boolean.hashCode(frommPayAvailable);
    result = result * 31 + Boolean.hashCode(autoRenewalAvailable);
    return result;
  }

  @Override
  public String toString() {
    return "Result(" +
        "frommPayAvailable=" + frommPayAvailable +
        ", autoRenewalAvailable=" + autoRenewalAvailable +
        ")";
  }
}
