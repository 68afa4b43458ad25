/*
 * Stateless action that is both an MviMarker and an AlarmAction. Any two instances compare equal,
 * hash to one constant and print as Back, not BackAction.
 */
package com.mimeza.fromm.feature.fan.settings.screen.alarm;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class BackAction implements MviMarker, AlarmAction {

    public static final BackAction INSTANCE = new BackAction();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 594749753;
    }

    @Override
    public final String toString() {
        return "Back";
    }

}
