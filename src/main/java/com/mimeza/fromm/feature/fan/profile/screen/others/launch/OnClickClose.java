/*
 * Stateless click action that is a LaunchDismissEvent. Every instance equals every other and
 * hashes to one constant; AlarmActionDispatcher sends INSTANCE at index 21.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch;

public final class OnClickClose implements LaunchDismissEvent {

    public static final OnClickClose INSTANCE = new OnClickClose();

    @Override
    public final boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }
        if (!(o1 instanceof OnClickClose)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 44964144;
    }

    @Override
    public final String toString() {
        return "OnClickClose";
    }

}
