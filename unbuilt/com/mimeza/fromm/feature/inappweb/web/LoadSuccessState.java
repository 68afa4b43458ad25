/*
 * Defines a state type whose instances all compare equal: equals accepts any LoadSuccessState, and
 * hashCode returns one fixed constant to stay consistent with that. toString returns
 * "LoadSuccess". DEFAULT is a single shared instance built with a StateReducers and 25.
 */
package com.mimeza.fromm.feature.inappweb.web;

import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.StateReducers;

public final class LoadSuccessState extends ScreenStateReducer {
    public static final LoadSuccessState DEFAULT = new LoadSuccessState(new StateReducers(9), 25);

    public LoadSuccessState(com.mimeza.fromm.core.architecture.mvi.Reducer reducer, int i) {
        super(reducer, i);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LoadSuccessState;
    }

    @Override
    public int hashCode() {
        return -78586523;
    }

    @Override
    public String toString() {
        return "LoadSuccess";
    }
}
