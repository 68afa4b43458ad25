/*
 * Immutable single-boolean result that compares and hashes by its success flag.
 */
package com.mimeza.fromm.domain.live.usecases;

public final class SuccessResult {
    public final boolean success;

    //region Equals, hashCode, and toString
    @Override
    public final boolean equals(Object other) {
        // instanceof rejects null and other types; otherwise only the success flags are compared.
        if (this == other) return true;
        else if ( !(other instanceof SuccessResult)) return false;
        else return this.success == ((SuccessResult) other).success;
    }
    
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.success);
    }
    
    @Override
    public final String toString() {
        return "Result(success=" + this.success + ")";
    }

    public SuccessResult(boolean success) {
        this.success = success;
    }
}
