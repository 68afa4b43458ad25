/*
 * Singleton state-reducing action printed as "HideBffOnly". INSTANCE hands a new
 * ActionDispatcher(22) and flags 3 to StateReducerWrapper. Equality checks only the type, and the
 * hash is one constant.
 */
package com.mimeza.fromm.feature.ticket.screen.detail;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ActionDispatcher;
import com.mimeza.fromm.feature.mediabox.screen.audioslider.StateReducerWrapper;

public final class HideBffOnlyAction extends StateReducerWrapper {
    public static final HideBffOnlyAction INSTANCE = new HideBffOnlyAction(new ActionDispatcher(22), 3);

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof HideBffOnlyAction;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1413480515;
    }

    @Override
    public final String toString() {
        return "HideBffOnly";
    }

    /**
     * The constructor is public, so other instances can exist. They still equal INSTANCE because
     * equals checks the type alone.
     */
    public HideBffOnlyAction(MviTransform reducer, int flags) {
        super(reducer, flags);
    }
}
