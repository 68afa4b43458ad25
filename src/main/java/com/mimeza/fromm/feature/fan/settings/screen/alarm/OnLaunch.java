/*
 * Immutable AlarmAction carrying isAlarmPreviewed, the same single field AlarmState holds.
 * Equality, hash and string form depend only on that flag.
 */
package com.mimeza.fromm.feature.fan.settings.screen.alarm;


public final class OnLaunch implements AlarmAction {

    public final boolean isAlarmPreviewed;

    public OnLaunch(boolean isAlarmPreviewed) {
        this.isAlarmPreviewed = isAlarmPreviewed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnLaunch)) {
            return false;
        }
        OnLaunch other = (OnLaunch) o;
        return isAlarmPreviewed == other.isAlarmPreviewed;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so equal actions hash alike.
        return Boolean.hashCode(isAlarmPreviewed);
    }

    @Override
    public final String toString() {
        return "OnLaunch(isAlarmPreviewed=" + isAlarmPreviewed + ")";
    }

}
