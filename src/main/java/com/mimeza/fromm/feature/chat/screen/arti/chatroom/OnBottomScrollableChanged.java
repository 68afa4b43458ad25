/*
 * Immutable chat room action carrying one boolean, compared by value, so two instances with the
 * same flag are equal and hash alike.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

/**
 * 하단 스크롤 가능 여부 변경
 */
public final class OnBottomScrollableChanged implements ChatRoomAction {

    public final boolean bottomScrollable;

    public OnBottomScrollableChanged(boolean bottomScrollable) {
        this.bottomScrollable = bottomScrollable;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        // Only another OnBottomScrollableChanged can be equal. Null and other ChatRoomAction types
        // fail instanceof and return false.
        if (!(obj instanceof OnBottomScrollableChanged)) return false;
        OnBottomScrollableChanged other = (OnBottomScrollableChanged) obj;
        return (bottomScrollable == other.bottomScrollable);
    }

    @Override
    public final int hashCode() {

        return Boolean.hashCode(bottomScrollable);
    }

    @Override
    public final String toString() {

        return "OnBottomScrollableChanged(bottomScrollable=" + bottomScrollable + ')';
    }
}
