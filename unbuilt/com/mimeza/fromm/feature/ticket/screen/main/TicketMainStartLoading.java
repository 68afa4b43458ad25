/*
 * Singleton StateReducerWrapper built from an ActionDispatcher and the flag value 4, given value
 * semantics so that every instance matches the others and prints as StartLoading.
 */
package com.mimeza.fromm.feature.ticket.screen.main;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ActionDispatcher;
import com.mimeza.fromm.feature.mediabox.screen.audioslider.StateReducerWrapper;

public final class TicketMainStartLoading extends StateReducerWrapper {
    /**
     * Created once when the class loads and shared afterwards.
     */
    public static final TicketMainStartLoading INSTANCE = new TicketMainStartLoading(new ActionDispatcher(23), 4);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // equals checks only the type, so any other instance compares equal and also shares the
        // fixed hash code, which keeps the equals and hashCode contract.
        if (!(other instanceof TicketMainStartLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1750825833;
    }

    @Override
    public final String toString() {
        return "StartLoading";
    }

    public TicketMainStartLoading(MviTransform transform, int flags) {
        super(transform, flags);
    }
}
