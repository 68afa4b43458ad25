/*
 * Stateless singleton reducer for the nickname editor. It casts the intent to EditNickState and
 * returns a copy.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;
import com.mimeza.fromm.core.architecture.mvi.MviTransform;

/**
 * Reducer that turns the loading spinner on.
 */
public final class ShowLoadingSpinner implements MviTransform {

    public static final ShowLoadingSpinner INSTANCE = new ShowLoadingSpinner();

    @Override
    public MviIntent transform(MviIntent intent) {
        EditNickState s = (EditNickState) intent;
        // Only the last copy argument differs from the input, set to true. Text, the forbidden
        // word, selection and maximum length all pass through, so applying it repeatedly gives the
        // same field values.
        return s.copy(s.getOriginNick(), s.getEditedNick(), s.getForbiddenWord(), s.getSelectionStartAt(), s.getSelectionEndAt(), s.getMaxLength(), true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowLoadingSpinner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashing consistent with equals, which treats all instances as equal.
        return -1823885084;
    }

    @Override
    public final String toString() {
        return "ShowLoadingSpinner";
    }
}
