/*
 * Stateless reply action shared through INSTANCE; with no fields, type alone decides equality.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

public final class OnClickMentionClose implements ReplyAction {
    public static final OnClickMentionClose INSTANCE = new OnClickMentionClose();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnClickMentionClose)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, so every instance hashes the same, consistent with equals.
        return 336166518;
    }

    @Override
    public final String toString() {
        return "OnClickMentionClose";
    }
}
