/*
 * Home screen command carrying one enabled flag. Equality and hashCode both depend only on that
 * flag, so two commands with the same value are interchangeable.
 */
package com.mimeza.fromm.feature.fan.home.screen.home;

public final class OnToggleHideExpired implements HomeScreenCommand {
    public final boolean enabled;

    public OnToggleHideExpired(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnToggleHideExpired)) {
            return false;
        }
        OnToggleHideExpired other = (OnToggleHideExpired) obj;
        return enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(enabled);
    }

    @Override
    public final String toString() {
        // Prints as OnToggleHideExpired(enabled=true) or OnToggleHideExpired(enabled=false).
        return "OnToggleHideExpired(enabled=" + enabled + ")";
    }
}
