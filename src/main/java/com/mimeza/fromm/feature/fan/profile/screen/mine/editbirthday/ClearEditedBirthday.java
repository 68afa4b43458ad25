/*
 * Stateless singleton reducer for the birthday editor. It casts the incoming intent to
 * EditBirthdayState and returns a modified copy instead of changing the state it was given.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;
import com.mimeza.fromm.core.architecture.mvi.MviTransform;

/**
 * Reducer that empties the edited birthday, clears the error and puts the selection at 0.
 */
public final class ClearEditedBirthday implements MviTransform {

    public static final ClearEditedBirthday INSTANCE = new ClearEditedBirthday();

    @Override
    public MviIntent transform(MviIntent intent) {
        // The cast throws ClassCastException if the reducer is applied to any other intent type.
        EditBirthdayState s = (EditBirthdayState) intent;
        // The origin birthday is the only value passed through. For example, edited text "1999"
        // with selection 4..4 and the error shown becomes "" with selection 0..0 and no error.
        return s.copy(s.getOriginBirthday(), "", false, 0, 0);
    }

    /**
     * Every instance is equal to every other instance by type alone, which matches the constant
     * hashCode.
     */
    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ClearEditedBirthday)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1758876759;
    }

    @Override
    public final String toString() {
        return "ClearEditedBirthday";
    }
}
