/*
 * Stateless singleton reducer for the birthday editor. It casts the intent to EditBirthdayState
 * and returns a copy.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;
import com.mimeza.fromm.core.architecture.mvi.MviTransform;

/**
 * Reducer that marks the edited birthday as invalid, keeping the text and selection.
 */
public final class ShowInvalidBirthdayError implements MviTransform {

    public static final ShowInvalidBirthdayError INSTANCE = new ShowInvalidBirthdayError();

    @Override
    public MviIntent transform(MviIntent intent) {
        EditBirthdayState s = (EditBirthdayState) intent;
        // Only the third copy argument changes, set to true. The origin, the edited text and both
        // selection ends pass through, so the result differs from the input in that flag alone.
        return s.copy(s.getOriginBirthday(), s.getEditedBirthday(), true, s.getSelectionStartAt(), s.getSelectionEndAt());
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ShowInvalidBirthdayError)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash keeps hashing consistent with equals, which treats all instances as equal.
     */
    @Override
    public final int hashCode() {
        return -663812357;
    }

    @Override
    public final String toString() {
        return "ShowInvalidBirthdayError";
    }
}
