/*
 * Immutable parameter wrapping a single refresh flag, with value equality and hashing on that
 * flag.
 */
package com.mimeza.fromm.domain.chat.usecases;

public final class RefreshParam {
  public final boolean refresh;

  public RefreshParam(boolean refresh) {
    this.refresh = refresh;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RefreshParam)) return false;
    RefreshParam that = (RefreshParam) o;
    return refresh == that.refresh;
  }

  @Override
  public int hashCode() {
    // Gives 1231 for true and 1237 for false, matching equals, which compares only refresh.
    return Boolean.hashCode(refresh);
  }

  @Override
  public String toString() {
    return "Param(" +
        "refresh=" + refresh +
        ")";
  }
}
