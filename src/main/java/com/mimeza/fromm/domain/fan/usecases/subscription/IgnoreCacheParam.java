/*
 * Immutable single-boolean param that compares and hashes by its ignoreCache flag.
 */
package com.mimeza.fromm.domain.fan.usecases.subscription;

public final class IgnoreCacheParam {
    public final boolean ignoreCache;

    @Override
    public final boolean equals(Object other) {
        // Null and other types return false; otherwise the result depends only on the two flags.
        if ( this == other) return true;
        else if  (other == null || !(other instanceof IgnoreCacheParam)) return false;
        else return this.ignoreCache == ((IgnoreCacheParam) other).ignoreCache;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.ignoreCache);
    }

    @Override public final String toString() {return "Param(ignoreCache=" + this.ignoreCache + ")";
    }

    public IgnoreCacheParam(boolean ignoreCache) {
        this.ignoreCache = ignoreCache;
    }
}
