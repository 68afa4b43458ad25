/*
 * Immutable parameter wrapping one isInitialSync flag, with equality and hashing based on that
 * flag alone.
 */
package com.mimeza.fromm.domain.chat.usecases;

public final class InitialSyncParam {
  public final boolean isInitialSync;

  public InitialSyncParam(boolean isInitialSync) {
    this.isInitialSync = isInitialSync;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InitialSyncParam)) return false;
    final InitialSyncParam that = (InitialSyncParam) o;
    return isInitialSync == that.isInitialSync;
  }

  @Override
  public int hashCode() {
    // Yields 1231 when true and 1237 when false, so only two hash values occur.
    return Boolean.hashCode(isInitialSync);
  }

  @Override
  public String toString() {
    return "Param(" +
        "isInitialSync=" + isInitialSync +
        ")";
  }
}
