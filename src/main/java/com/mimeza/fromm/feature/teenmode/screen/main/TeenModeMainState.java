/*
 * Immutable value for the teen-mode main screen with six fields: whether the mode is on, whether a
 * password exists, the daily limit, the minutes used today, and the curfew start and end hours.
 * Equality, hashing and the text form all cover the same six fields in the same order. Two states
 * built from the same values therefore compare equal and hash alike.
 */
package com.mimeza.fromm.feature.teenmode.screen.main;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;

public final class TeenModeMainState implements MviIntent {
    public final boolean isEnabled;
    public final boolean hasPassword;
    public final int dailyLimitMinutes;
    public final int usedMinutesToday;
    public final int curfewStartHour;
    public final int curfewEndHour;

    public TeenModeMainState(boolean z2, boolean z3, int i8, int i10, int i11, int i12) {
        this.isEnabled = z2;
        this.hasPassword = z3;
        this.dailyLimitMinutes = i8;
        this.usedMinutesToday = i10;
        this.curfewStartHour = i11;
        this.curfewEndHour = i12;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other type, including null, fails the instanceof test and returns false. Matching
        // types are checked field by field, stopping at the first difference.
        if (other instanceof TeenModeMainState) {
            TeenModeMainState teenModeMainState = (TeenModeMainState)other;
            if (this.isEnabled != teenModeMainState.isEnabled) {
                return false;
            }
            if (this.hasPassword != teenModeMainState.hasPassword) {
                return false;
            }
            if (this.dailyLimitMinutes != teenModeMainState.dailyLimitMinutes) {
                return false;
            }
            if (this.usedMinutesToday != teenModeMainState.usedMinutesToday) {
                return false;
            }
            if (this.curfewStartHour != teenModeMainState.curfewStartHour) {
                return false;
            }
            if (this.curfewEndHour != teenModeMainState.curfewEndHour) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, starting from Boolean.hashCode, which gives 1231
        // for true and 1237 for false. With both flags false this line gives (1237*31+1237)*31 =
        // 1,227,104.
        int i8 = (Boolean.hashCode(this.isEnabled) * 31 + Boolean.hashCode(this.hasPassword)) * 31;
        i8 = (i8 + Integer.hashCode(this.dailyLimitMinutes)) * 31;
        i8 = (i8 + Integer.hashCode(this.usedMinutesToday)) * 31;
        // This multiplication can pass the int range and wrap silently. With both flags false and
        // every int zero, the final hash is -2,098,050,400.
        i8 = (i8 + Integer.hashCode(this.curfewStartHour)) * 31;
        return Integer.hashCode(this.curfewEndHour) + i8;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TeenModeMainState(isEnabled=");
        stringBuilder.append(this.isEnabled);
        stringBuilder.append(", hasPassword=");
        stringBuilder.append(this.hasPassword);
        stringBuilder.append(", dailyLimitMinutes=");
        stringBuilder.append(this.dailyLimitMinutes);
        stringBuilder.append(", usedMinutesToday=");
        stringBuilder.append(this.usedMinutesToday);
        stringBuilder.append(", curfewStartHour=");
        stringBuilder.append(this.curfewStartHour);
        stringBuilder.append(", curfewEndHour=");
        stringBuilder.append(this.curfewEndHour);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
