/*
 * Immutable value holding one boolean flag, with value-based equality, hashing and a Param(...)
 * text form.
 */
package com.mimeza.fromm.domain.fan.usecases.common;

public final class AlarmPreviewedParam {
    public final boolean isAlarmPreviewed;

    @Override
    public final boolean equals(Object other) {
        // Null and other types return false; otherwise two params match only when both flags are
        // the same.
        if (this == other) return true;
        else if ( other == null || !(other instanceof AlarmPreviewedParam)) return false;
        else return this.isAlarmPreviewed == ((AlarmPreviewedParam) other).isAlarmPreviewed;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible values hash
        // differently.
        return Boolean.hashCode(this.isAlarmPreviewed);
    }

    @Override public final String toString() {
        return "Param(isAlarmPreviewed=" + this.isAlarmPreviewed + ")";
    }

    public AlarmPreviewedParam(boolean isAlarmPreviewed) {
        this.isAlarmPreviewed = isAlarmPreviewed;
    }
}
