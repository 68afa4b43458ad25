/*
 * Info-screen effect that carries whether auto-renewal was updated. Equality and hash depend only
 * on that flag, so two ToBack(true) objects are equal.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo;

public final class ToBack implements InfoEffect {

    public final boolean autoRenewalUpdated;

    public ToBack(boolean autoRenewalUpdated) {
        this.autoRenewalUpdated = autoRenewalUpdated;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToBack)) {
            return false;
        }

        ToBack rhs = (ToBack) other;
        if (this.autoRenewalUpdated != rhs.autoRenewalUpdated) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.autoRenewalUpdated);
    }


    @Override
    public final String toString() {
        // Prints as ToBack(autoRenewalUpdated=true) or ToBack(autoRenewalUpdated=false).
        return "ToBack(autoRenewalUpdated=" + this.autoRenewalUpdated + ")";
    }
}
