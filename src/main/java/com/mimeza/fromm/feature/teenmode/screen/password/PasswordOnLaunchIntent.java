/*
 * Password intent carrying the PasswordMode the screen opens in. Equality and hash depend only on
 * that mode.
 */
package com.mimeza.fromm.feature.teenmode.screen.password;

public final class PasswordOnLaunchIntent implements PasswordIntent {
    public final PasswordMode mode;

    public PasswordOnLaunchIntent(PasswordMode passwordMode) {
        this.mode = passwordMode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordOnLaunchIntent)) {
            return false;
        }
        // Compares mode by reference, so two intents are equal only when they hold the same mode
        // instance.
        if (this.mode != ((PasswordOnLaunchIntent) other).mode) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Needs a non-null mode, since a null one makes this throw NullPointerException.
        return this.mode.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OnLaunch(mode=");
        stringBuilder.append(this.mode);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
