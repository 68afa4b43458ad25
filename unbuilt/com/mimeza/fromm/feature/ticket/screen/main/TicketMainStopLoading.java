/*
 * Singleton StateReducerWrapper built from a ReducerAdapter and the flag value 4, given value
 * semantics so that every instance matches the others and prints as StopLoading.
 */
package com.mimeza.fromm.feature.ticket.screen.main;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ReducerAdapter;
import com.mimeza.fromm.feature.mediabox.screen.audioslider.StateReducerWrapper;

public final class TicketMainStopLoading extends StateReducerWrapper {
    /**
     * Created once when the class loads and shared afterwards.
     */
    public static final TicketMainStopLoading INSTANCE = new TicketMainStopLoading(new ReducerAdapter(23), 4);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // equals checks only the type, so any other instance compares equal and also shares the
        // fixed hash code, which keeps the equals and hashCode contract.
        if (!(other instanceof TicketMainStopLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1872779275;
    }

    @Override
    public final String toString() {
        return "StopLoading";
    }

    public TicketMainStopLoading(MviTransform transform, int flags) {
        super(transform, flags);
    }
}
