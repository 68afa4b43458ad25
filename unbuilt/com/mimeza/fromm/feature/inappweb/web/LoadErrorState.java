/*
 * Defines a state type whose instances all compare equal: equals accepts any LoadErrorState, and
 * hashCode returns one constant, which keeps the two consistent. toString returns "LoadError".
 * DEFAULT is a single shared instance built with a ReducerAdapter and 25.
 */
package com.mimeza.fromm.feature.inappweb.web;

import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ReducerAdapter;

public final class LoadErrorState extends ScreenStateReducer {
    public static final LoadErrorState DEFAULT = new LoadErrorState(new ReducerAdapter(8), 25);

    public LoadErrorState(com.mimeza.fromm.core.architecture.mvi.Reducer reducer, int i) {
        super(reducer, i);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LoadErrorState;
    }

    @Override
    public int hashCode() {
        return -468951062;
    }

    @Override
    public String toString() {
        return "LoadError";
    }
}
