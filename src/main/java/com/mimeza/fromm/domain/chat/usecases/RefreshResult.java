/*
 * Immutable result wrapping one needRefresh flag; equality, hashing and text form all depend on
 * that flag only.
 */
package com.mimeza.fromm.domain.chat.usecases;

public final class RefreshResult {
  public final boolean needRefresh;

  public RefreshResult(boolean needRefresh) {
    this.needRefresh = needRefresh;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RefreshResult)) return false;
    RefreshResult that = (RefreshResult) o;
    return needRefresh == that.needRefresh;
  }

  @Override
  public int hashCode() {
    // Hash is 1231 when needRefresh is true and 1237 when false.
    return Boolean.hashCode(needRefresh);
  }

  @Override
  public String toString() {
    return "Result(" +
        "needRefresh=" + needRefresh +
        ")";
  }
}
