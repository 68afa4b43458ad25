/*
 * Field-less param: every instance equals every other, hashes to one constant and prints the same
 * fixed text.
 */
package com.mimeza.fromm.domain.fan.usecases.common;

public final class VersionParam {
    @Override
    public final boolean equals(Object other) {
        if ( this == other) return true;
        else return other instanceof VersionParam;
    }

    @Override
    public final int hashCode() {
        return 46672444;
    }

    /**
     * The text is a literal and reads no instance state.
     */
    @Override public final String toString()
    {return "Param(currentVersion=1.2.5)";
    }
}
