package com.mimeza.fromm.feature.teenmode.screen.password;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;
import com.mimeza.fromm.core.architecture.mvi.MviTransform;

/**
 * Singleton reducer that empties the PIN the current mode fills: confirmPin in CONFIRM, enteredPin
 * otherwise, so the user can type it again.
 */
public final class ClearPinIntent implements MviTransform {
    public static final ClearPinIntent INSTANCE = new ClearPinIntent();

    @Override
    public MviIntent transform(MviIntent intent) {
        PasswordState s = (PasswordState) intent;
        if (s.getMode() == PasswordMode.CONFIRM) {
            return new PasswordState(s.getMode(), s.getEnteredPin(), "");
        }
        return new PasswordState(s.getMode(), "", s.getConfirmPin());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClearPinIntent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1873421239;
    }

    @Override
    public String toString() {
        return "ClearPin";
    }
}
