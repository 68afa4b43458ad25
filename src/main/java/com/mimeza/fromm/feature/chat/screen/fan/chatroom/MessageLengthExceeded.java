/*
 * Immutable ChatRoomError carrying a single int limit. Two instances are equal exactly when their
 * limits match.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

public final class MessageLengthExceeded implements ChatRoomError {
    public final int limit;

    public MessageLengthExceeded(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof MessageLengthExceeded)) {
            return false;
        } else {
            MessageLengthExceeded other = (MessageLengthExceeded)object;
            return this.limit == other.limit;
        }
    }

    @Override
    public int hashCode() {
        // The hash equals the limit value itself, which stays consistent with equals comparing
        // only limit.
        return Integer.hashCode(this.limit);
    }

    @Override
    public String toString() {
        return "MessageLengthExceeded(limit=" + this.limit + ")";
    }
}
