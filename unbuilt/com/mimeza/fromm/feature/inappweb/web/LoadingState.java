/*
 * Defines a state type whose instances all compare equal: equals accepts any LoadingState, and
 * hashCode returns one constant so the two stay consistent. toString returns "Loading". DEFAULT is
 * a single shared instance built with an ActionDispatcher and 25.
 */
package com.mimeza.fromm.feature.inappweb.web;

import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ActionDispatcher;

public final class LoadingState extends ScreenStateReducer {
    public static final LoadingState DEFAULT = new LoadingState(new ActionDispatcher(9), 25);

    public LoadingState(com.mimeza.fromm.core.architecture.mvi.Reducer reducer, int i) {
        super(reducer, i);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LoadingState;
    }

    @Override
    public int hashCode() {
        return 1429712484;
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
