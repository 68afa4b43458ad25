/*
 * Chat room intent holding one int position, compared by value. Its members mirror
 * ScrollToCenter's, but the type check keeps the two apart.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

public final class ScrollToTop implements ChatRoomIntent {

    public final int position;

    public ScrollToTop(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        // Null and other types return false here.
        if (!(obj instanceof ScrollToTop)) return false;
        ScrollToTop other = (ScrollToTop) obj;
        return (position == other.position);
    }

    @Override
    public final int hashCode() {

        return Integer.hashCode(position);
    }

    @Override
    public final String toString() {

        return "ScrollToTop(position=" + position + ")";
    }
}
