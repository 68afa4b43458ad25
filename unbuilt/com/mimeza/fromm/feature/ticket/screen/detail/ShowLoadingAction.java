/*
 * Singleton state-reducing action printed as "ShowLoading". INSTANCE gives StateReducerWrapper a
 * new StateReducers(23) and flags 3. Equality is by type, with one constant hash.
 */
package com.mimeza.fromm.feature.ticket.screen.detail;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.StateReducers;
import com.mimeza.fromm.feature.mediabox.screen.audioslider.StateReducerWrapper;

public final class ShowLoadingAction extends StateReducerWrapper {
    public static final ShowLoadingAction INSTANCE = new ShowLoadingAction(new StateReducers(23), 3);

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof ShowLoadingAction;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -366142608;
    }

    @Override
    public final String toString() {
        return "ShowLoading";
    }

    /**
     * Public, so more instances can be built. They all equal INSTANCE whatever reducer they wrap.
     */
    public ShowLoadingAction(MviTransform reducer, int flags) {
        super(reducer, flags);
    }
}
