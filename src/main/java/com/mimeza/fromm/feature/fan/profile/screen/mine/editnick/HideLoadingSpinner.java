/*
 * Stateless singleton reducer for the nickname editor. It casts the intent to EditNickState and
 * returns a copy.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;
import com.mimeza.fromm.core.architecture.mvi.MviTransform;

/**
 * Reducer that turns the loading spinner off.
 */
public final class HideLoadingSpinner implements MviTransform {

    public static final HideLoadingSpinner INSTANCE = new HideLoadingSpinner();

    @Override
    public MviIntent transform(MviIntent intent) {
        EditNickState s = (EditNickState) intent;
        // Only the last copy argument differs from the input, set to false. Applying the reducer
        // twice gives the same field values as applying it once.
        return s.copy(s.getOriginNick(), s.getEditedNick(), s.getForbiddenWord(), s.getSelectionStartAt(), s.getSelectionEndAt(), s.getMaxLength(), false);
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof HideLoadingSpinner)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash keeps hashing consistent with equals, which treats all instances as equal.
     */
    @Override
    public final int hashCode() {
        return 1862065769;
    }

    @Override
    public final String toString() {
        return "HideLoadingSpinner";
    }
}
