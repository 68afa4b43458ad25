/*
 * Singleton teen-mode effect with no data. Every UnknownErrorEffect equals every other, all share
 * one fixed hash code, and the text form is "UnknownError".
 */
package com.mimeza.fromm.feature.teenmode.screen.main;

public final class UnknownErrorEffect implements TeenModeMainEffect {
    public static final UnknownErrorEffect INSTANCE = new UnknownErrorEffect();

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UnknownErrorEffect)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1513832724;
    }

    @Override
    public String toString() {
        return "UnknownError";
    }
}
