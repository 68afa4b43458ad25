/*
 * Stateless TranslationEvent with a shared INSTANCE whose toString is "UnknownError". Equality is
 * by type, so every instance equals every other, and hashCode returns one fixed constant to stay
 * consistent.
 */
package com.mimeza.fromm.feature.chat.screen.common.translation;


public final class TranslationUnknownError implements TranslationEvent {
    public static final TranslationUnknownError INSTANCE = new TranslationUnknownError();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranslationUnknownError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1103093615;
    }

    public final String toString() {
        return "UnknownError";
    }
}
