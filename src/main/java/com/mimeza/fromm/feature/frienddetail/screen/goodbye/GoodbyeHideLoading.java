/*
 * A singleton reducer step that switches off the loading flag on the goodbye selection state. It
 * carries every other field over into a new copy.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;
import com.mimeza.fromm.core.architecture.mvi.MviTransform;

/**
 * Reducer that hides the loading spinner.
 */
public final class GoodbyeHideLoading implements MviTransform {

    public static final GoodbyeHideLoading INSTANCE = new GoodbyeHideLoading();

    @Override
    public MviIntent transform(MviIntent intent) {
        SelectGoodbyeState s = (SelectGoodbyeState) intent;
        // The four data fields go into copy unchanged, with false as the last argument. The input
        // must be a SelectGoodbyeState, or the cast throws ClassCastException.
        return s.copy(s.getSelectedGoodbyeFriends(), s.getUnSelectedFriends(), s.getGoodbyeSlot(), s.getNextTicketSlot(), false);
    }

    @Override
    public final boolean equals(Object obj) {
        // All instances are equal, so a stray new instance matches INSTANCE.
        return this == obj || obj instanceof GoodbyeHideLoading;
    }

    @Override
    public final int hashCode() {
        return -680320496;
    }

    @Override
    public final String toString() {
        return "HideLoading";
    }
}
