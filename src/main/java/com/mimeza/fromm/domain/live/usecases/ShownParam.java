/*
 * Field-less param: every instance equals every other, and it always prints shown=true.
 */
package com.mimeza.fromm.domain.live.usecases;

public final class ShownParam {

    //region Equals, hashCode, and toString
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else return other instanceof ShownParam;
    }
    
    @Override
    public final int hashCode() {
        // This always evaluates to 1231, the hash of true, which matches the shown=true text.
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "Param(shown=true)";
    }
}
