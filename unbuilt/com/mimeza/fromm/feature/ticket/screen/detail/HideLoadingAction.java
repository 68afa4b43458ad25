/*
 * Singleton state-reducing action printed as "HideLoading". INSTANCE passes a new
 * ReducerAdapter(22) and flags 3 to StateReducerWrapper. Any HideLoadingAction equals it and
 * shares its fixed hash.
 */
package com.mimeza.fromm.feature.ticket.screen.detail;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ReducerAdapter;
import com.mimeza.fromm.feature.mediabox.screen.audioslider.StateReducerWrapper;

public final class HideLoadingAction extends StateReducerWrapper {
    public static final HideLoadingAction INSTANCE = new HideLoadingAction(new ReducerAdapter(22), 3);

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof HideLoadingAction;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -874712693;
    }

    @Override
    public final String toString() {
        return "HideLoading";
    }

    /**
     * Any reducer and flags are accepted here. equals still ignores them and compares only the
     * type.
     */
    public HideLoadingAction(MviTransform reducer, int flags) {
        super(reducer, flags);
    }
}
