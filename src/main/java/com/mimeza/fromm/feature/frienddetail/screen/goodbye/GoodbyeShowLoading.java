/*
 * A singleton reducer step that switches on the loading flag on the goodbye selection state. It
 * carries every other field over into a new copy.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;
import com.mimeza.fromm.core.architecture.mvi.MviTransform;

/**
 * Reducer that shows the loading spinner.
 */
public final class GoodbyeShowLoading implements MviTransform {

    public static final GoodbyeShowLoading INSTANCE = new GoodbyeShowLoading();

    @Override
    public MviIntent transform(MviIntent intent) {
        SelectGoodbyeState s = (SelectGoodbyeState) intent;
        // The four data fields go into copy unchanged, with true as the last argument. The input
        // must be a SelectGoodbyeState, or the cast throws ClassCastException.
        return s.copy(s.getSelectedGoodbyeFriends(), s.getUnSelectedFriends(), s.getGoodbyeSlot(), s.getNextTicketSlot(), true);
    }

    @Override
    public final boolean equals(Object obj) {
        // All instances are equal, so a stray new instance matches INSTANCE.
        return this == obj || obj instanceof GoodbyeShowLoading;
    }

    @Override
    public final int hashCode() {
        return -171750411;
    }

    @Override
    public final String toString() {
        return "ShowLoading";
    }
}
