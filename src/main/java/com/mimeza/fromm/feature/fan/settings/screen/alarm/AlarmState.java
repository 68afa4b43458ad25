/*
 * Immutable state holding one flag, isAlarmPreviewed, typed as an MviIntent. Equality, hash and
 * toString all derive from that flag alone.
 */
package com.mimeza.fromm.feature.fan.settings.screen.alarm;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;

public final class AlarmState implements MviIntent {

    public final boolean isAlarmPreviewed;

    public AlarmState(boolean isAlarmPreviewed) {
        this.isAlarmPreviewed = isAlarmPreviewed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlarmState)) {
            return false;
        }
        AlarmState other = (AlarmState) o;
        return isAlarmPreviewed == other.isAlarmPreviewed;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so equal states hash alike.
        return Boolean.hashCode(isAlarmPreviewed);
    }

    @Override
    public final String toString() {
        return "AlarmState(isAlarmPreviewed=" + isAlarmPreviewed + ")";
    }

}
