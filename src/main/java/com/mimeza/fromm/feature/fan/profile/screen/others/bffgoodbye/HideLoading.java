/*
 * Stateless singleton reducer for the goodbye state. Equality is by type, so every HideLoading
 * equals any other and shares one fixed hash.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;
import com.mimeza.fromm.core.architecture.mvi.MviTransform;

/**
 * Reducer that hides the loading spinner.
 */
public final class HideLoading implements MviTransform {

    public static final HideLoading INSTANCE = new HideLoading();

    @Override
    public MviIntent transform(MviIntent intent) {
        // Any state that is not a BestFriendGoodbyeState throws ClassCastException here.
        BestFriendGoodbyeState s = (BestFriendGoodbyeState) intent;
        // Copies the state with the same friend and false as the second copy argument.
        return s.copy(s.getFriend(), false);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof HideLoading;
    }

    @Override
    public final int hashCode() {
        return 12378162;
    }

    @Override
    public final String toString() {
        return "HideLoading";
    }
}
