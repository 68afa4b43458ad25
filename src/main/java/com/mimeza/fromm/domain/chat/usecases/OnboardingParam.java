/*
 * Immutable parameter carrying one OnboardingType, compared by identity of that value and hashed
 * from it.
 */
package com.mimeza.fromm.domain.chat.usecases;

import com.mimeza.fromm.core.model.common.OnboardingType;

public final class OnboardingParam {
  public final OnboardingType type;

  public OnboardingParam(OnboardingType type) {
    this.type = type;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OnboardingParam)) return false;
    OnboardingParam that = (OnboardingParam) o;
    // Uses ==, so two params match only when they hold the same OnboardingType instance.
    return type == that.type;
  }

  @Override
  public int hashCode() {
    // Dereferences type, so hashing expects a non-null type.
    return type.hashCode();
  }

  @Override
  public String toString() {
    return "Param("
        + "type=" + type
        + ")";
  }
}
