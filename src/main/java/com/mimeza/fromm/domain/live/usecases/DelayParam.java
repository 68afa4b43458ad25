/*
 * Immutable param holding one long delay, with value-based equality and hashing.
 */
package com.mimeza.fromm.domain.live.usecases;

public final class DelayParam {
    public final long delay;

    //region Equals, hashCode, and toString
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if ( !(other instanceof DelayParam)) return false;
        else return this.delay == ((DelayParam) other).delay;
    }
    
    @Override
    public final int hashCode() {
        // For a delay below 2^31, such as 500, the folded hash is just 500.
        return Long.hashCode(this.delay);
    }
    
    @Override
    public final String toString() {
        return "Param(delay=" + this.delay + ")";
    }

    public DelayParam(long delay) {
        this.delay = delay;
    }
}
