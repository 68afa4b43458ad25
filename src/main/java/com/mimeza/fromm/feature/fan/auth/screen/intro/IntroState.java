/*
 * Intro screen state as a singleton with no fields, so it compares only by type and gives fixed
 * text and hash.
 */
package com.mimeza.fromm.feature.fan.auth.screen.intro;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;

public final class IntroState implements MviIntent {
    public static final IntroState INSTANCE = new IntroState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntroState)) {
            return false;
        }
        // Every IntroState is equal to every other, which the constant hashCode below keeps
        // consistent.
        return true;
    }

    @Override
    public final int hashCode() {
        return -121539285;
    }

    @Override
    public final String toString() {
        return "IntroState";
    }
}
