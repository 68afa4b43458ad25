package com.mimeza.fromm.feature.teenmode.screen.password;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;
import com.mimeza.fromm.core.architecture.mvi.MviTransform;

/**
 * Singleton reducer that removes the last character of the PIN the current mode fills (confirmPin
 * in CONFIRM, enteredPin otherwise); an empty PIN leaves the state as it is.
 */
public final class DeleteDigitIntent implements MviTransform {
    public static final DeleteDigitIntent INSTANCE = new DeleteDigitIntent();

    @Override
    public MviIntent transform(MviIntent intent) {
        PasswordState s = (PasswordState) intent;
        if (s.getMode() == PasswordMode.CONFIRM) {
            String pin = s.getConfirmPin();
            return pin.isEmpty() ? s : new PasswordState(s.getMode(), s.getEnteredPin(), pin.substring(0, pin.length() - 1));
        }
        String pin = s.getEnteredPin();
        return pin.isEmpty() ? s : new PasswordState(s.getMode(), pin.substring(0, pin.length() - 1), s.getConfirmPin());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteDigitIntent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1473207245;
    }

    @Override
    public String toString() {
        return "DeleteDigit";
    }
}
