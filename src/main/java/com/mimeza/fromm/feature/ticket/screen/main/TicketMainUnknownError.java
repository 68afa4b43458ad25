/*
 * Stateless singleton that implements MviMarker and has value-like behavior: every instance
 * compares equal, returns one fixed hash code and prints as UnknownError.
 */
package com.mimeza.fromm.feature.ticket.screen.main;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class TicketMainUnknownError implements MviMarker {
    public static final TicketMainUnknownError INSTANCE = new TicketMainUnknownError();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class has no fields, so any other instance of it counts as equal, which keeps equals
        // consistent with the constant hashCode.
        if (!(other instanceof TicketMainUnknownError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1570283284;
    }

    @Override
    public final String toString() {
        return "UnknownError";
    }
}
