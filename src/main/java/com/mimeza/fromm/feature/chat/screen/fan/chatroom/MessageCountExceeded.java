/*
 * Immutable error value that carries two ints, count and interval, and reports through
 * ChatRoomError. Equality, hash and text all use both fields, so two instances holding the same
 * pair are interchangeable.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

public final class MessageCountExceeded implements ChatRoomError {
    public final int count;
    public final int interval;

    public MessageCountExceeded(int count, int interval) {
        this.count = count;
        this.interval = interval;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof MessageCountExceeded)) {
            return false;
        } else {
            MessageCountExceeded other = (MessageCountExceeded)object;
            if (this.count != other.count) {
                return false;
            } else {
                return this.interval == other.interval;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields as count*31 + interval, because Integer.hashCode returns its
        // argument. For example, count 5 and interval 60 give 155 + 60 = 215.
        return Integer.hashCode(this.count) * 31 + Integer.hashCode(this.interval);
    }

    @Override
    public String toString() {
        return "MessageCountExceeded(count=" + this.count + ", interval=" + this.interval + ")";
    }
}
