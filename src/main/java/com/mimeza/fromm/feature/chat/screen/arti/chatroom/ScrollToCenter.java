/*
 * Value-equal chat room intent holding one int position. Two instances are equal exactly when
 * their positions match, and hashCode follows Integer.hashCode of that position.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

public final class ScrollToCenter implements ChatRoomIntent {

    public final int position;

    public ScrollToCenter(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        // A ScrollToTop with the same position is still unequal, because the type check comes
        // first.
        if (!(obj instanceof ScrollToCenter)) return false;
        ScrollToCenter other = (ScrollToCenter) obj;
        return (position == other.position);
    }

    @Override
    public final int hashCode() {

        return Integer.hashCode(position);
    }

    @Override
    public final String toString() {

        return "ScrollToCenter(position=" + position + ")";
    }
}
