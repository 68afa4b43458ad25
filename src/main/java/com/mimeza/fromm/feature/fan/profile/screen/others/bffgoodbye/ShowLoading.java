/*
 * Stateless singleton reducer for the goodbye state. Equality is by type, so every ShowLoading
 * equals any other and shares one fixed hash.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;
import com.mimeza.fromm.core.architecture.mvi.MviTransform;

/**
 * Reducer that shows the loading spinner.
 */
public final class ShowLoading implements MviTransform {

    public static final ShowLoading INSTANCE = new ShowLoading();

    @Override
    public MviIntent transform(MviIntent intent) {
        // Any state that is not a BestFriendGoodbyeState throws ClassCastException here.
        BestFriendGoodbyeState s = (BestFriendGoodbyeState) intent;
        // Copies the state with the same friend and true as the second copy argument.
        return s.copy(s.getFriend(), true);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ShowLoading;
    }

    @Override
    public final int hashCode() {
        return 520948247;
    }

    @Override
    public final String toString() {
        return "ShowLoading";
    }
}
