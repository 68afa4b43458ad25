/*
 * Immutable single-boolean param whose equality, hash and text all come from the enabled flag.
 */
package com.mimeza.fromm.domain.fan.usecases.common;

public final class EnabledParam {
    public final boolean enabled;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if ( other == null || !(other instanceof EnabledParam)) return false;
        else return this.enabled == ((EnabledParam) other).enabled;
    }

    @Override
    public final int hashCode() {
        // There are only two possible hashes: 1231 when enabled and 1237 when not.
        return Boolean.hashCode(this.enabled);
    }

    @Override public final String toString() {return "Param(enabled=" + this.enabled + ")";
    }

    public EnabledParam(boolean enabled) {
        this.enabled = enabled;
    }
}
