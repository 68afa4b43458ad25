/*
 * Immutable param holding one int count, with value-based equality and hashing.
 */
package com.mimeza.fromm.domain.live.usecases;

public final class CountParam {
    public final int count;

    //region Equals, hashCode, and toString
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if ( !(other instanceof CountParam)) return false;
        else return this.count == ((CountParam) other).count;
    }
    
    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself; for example, a count of 7 hashes to 7.
        return Integer.hashCode(this.count);
    }
    
    @Override
    public final String toString() {
        return "Param(count=" + this.count + ")";
    }

    public CountParam(int count) {
        this.count = count;
    }
}
