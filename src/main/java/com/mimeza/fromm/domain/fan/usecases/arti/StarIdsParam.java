/*
 * Immutable parameter wrapping a list of star IDs, with equality and hashing delegated to that
 * list.
 */
package com.mimeza.fromm.domain.fan.usecases.arti;

import java.util.List;

public final class StarIdsParam {
  public final List<String> starIds;

  public StarIdsParam(List<String> starIds) {
    this.starIds = starIds;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof StarIdsParam)) return false;
    final StarIdsParam that = (StarIdsParam) o;
    // List equality is element-wise and order-sensitive, so the same IDs in another order do not
    // match; starIds must be non-null.
    return starIds.equals(that.starIds);
  }

  @Override
  public int hashCode() {
    return starIds.hashCode();
  }

  @Override
  public String toString() {
    return "Param(" +
        "starIds=" + starIds +
        ")";
  }
}
