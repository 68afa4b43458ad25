/*
 * Stateless singleton reducer for the nickname editor. It casts the intent to EditNickState and
 * returns a copy instead of changing the given state.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;
import com.mimeza.fromm.core.architecture.mvi.MviTransform;

/**
 * Reducer that empties the edited nickname, drops the forbidden word shown for it and puts the selection at 0.
 */
public final class ClearNickname implements MviTransform {

    public static final ClearNickname INSTANCE = new ClearNickname();

    @Override
    public MviIntent transform(MviIntent intent) {
        // The cast throws ClassCastException if the reducer is applied to any other intent type.
        EditNickState s = (EditNickState) intent;
        // The origin, the maximum length and the spinner flag pass through. For example, edited
        // "abc" with selection 3..3 becomes "" with selection 0..0, and the third argument also
        // becomes "".
        return s.copy(s.getOriginNick(), "", "", 0, 0, s.getMaxLength(), s.getShowLoadingSpinner());
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ClearNickname)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 768801873;
    }

    @Override
    public final String toString() {
        return "ClearNickname";
    }
}
