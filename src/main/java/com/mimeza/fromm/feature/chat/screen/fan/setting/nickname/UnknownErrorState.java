/*
 * Stateless singleton value that marks the nickname screen's unknown-error state.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class UnknownErrorState implements MviMarker, NicknameUnknownState {
    public static final UnknownErrorState INSTANCE = new UnknownErrorState();

    @Override
    public final boolean equals(Object other) {
        // Every UnknownErrorState equals every other one, and the constant hashCode matches that.
        // A second instance made through the implicit public constructor still equals INSTANCE.
        if (this == other) return true;
        if (!(other instanceof UnknownErrorState)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 414342531;
    }

    @Override
    public final String toString() {
        return "UnknownError";
    }
}
