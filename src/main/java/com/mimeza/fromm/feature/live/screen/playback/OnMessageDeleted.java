/*
 * PlaybackAction holding one long message id and comparing by that id.
 */
package com.mimeza.fromm.feature.live.screen.playback;


public final class OnMessageDeleted implements PlaybackAction {
    public final long messageId;

    public OnMessageDeleted(long messageId) {
        this.messageId = messageId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnMessageDeleted)) {
            return false;
        }
        OnMessageDeleted other = (OnMessageDeleted) o;
        // Compares the ids as primitives, so two separate objects with the same id count as equal.
        return messageId == other.messageId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so ids that are equal under equals always
        // hash alike.
        return Long.hashCode(messageId);
    }

    @Override
    public final String toString() {
        return "OnMessageDeleted(messageId=" + messageId + ")";
    }
}
