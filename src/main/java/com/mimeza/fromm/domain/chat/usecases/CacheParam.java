/*
 * Immutable parameter holding one ignoreCache flag, with value equality and a hash that also mixes
 * in two constant false values.
 */
package com.mimeza.fromm.domain.chat.usecases;

public final class CacheParam {
  public final boolean ignoreCache;

  public CacheParam(boolean ignoreCache) {
    this.ignoreCache = ignoreCache;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CacheParam)) return false;
    final CacheParam that = (CacheParam) o;
    // Only ignoreCache is compared, so exactly two distinct values exist.
    return (ignoreCache == that.ignoreCache);
  }

  @Override
  public int hashCode() {
    // useStartApi and useSync are always false
    int result = Boolean.hashCode(ignoreCache);
    // For ignoreCache true the hash is 1231*31+1237=39398, then 39398*31+1237=1222575; false gives
    // a different fixed value.
    result = result * 31 + Boolean.hashCode(false);
    result = result * 31 + Boolean.hashCode(false);
    return result;
  }

  @Override
  public String toString() {
    // The constant flags are printed as literal false.
    return "Param(" +
        "ignoreCache=" + ignoreCache +
        ", useStartApi=" + false +
        ", useSync=" + false +
        ")";
  }
}
