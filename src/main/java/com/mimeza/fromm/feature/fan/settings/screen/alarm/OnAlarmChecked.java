/*
 * Immutable AlarmAction carrying the checked flag. Two instances are equal exactly when their
 * flags match.
 */
package com.mimeza.fromm.feature.fan.settings.screen.alarm;


public final class OnAlarmChecked implements AlarmAction {

    public final boolean checked;

    public OnAlarmChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnAlarmChecked)) {
            return false;
        }
        OnAlarmChecked other = (OnAlarmChecked) o;
        return checked == other.checked;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, keeping hashes consistent with
        // equals.
        return Boolean.hashCode(checked);
    }

    @Override
    public final String toString() {
        return "OnAlarmChecked(checked=" + checked + ")";
    }

}
