/*
 * Gender-edit action carrying one int, with value equality and hashing on that int.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender;

public final class GenderOnLaunch implements GenderEditAction {
    public final int gender;

    public GenderOnLaunch(int i) {
        this.gender = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two distinct objects are equal only when both are GenderOnLaunch and hold the same
            // gender value.
            return (obj instanceof GenderOnLaunch) && this.gender == ((GenderOnLaunch) obj).gender;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.gender);
    }

    @Override
    public final String toString() {
        // The output reads like OnLaunch(gender=2), without the Gender prefix.
        return "OnLaunch(gender=" + this.gender + ")";
    }
}
