/*
 * ChatRoomAction that carries one boolean, bottomScrollable. Equality, hashCode and toString all
 * derive from that flag, so instances with the same value are interchangeable. toString renders,
 * for example, OnBottomScrollableChanged(bottomScrollable=true).
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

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
        if (!(obj instanceof OnBottomScrollableChanged)) {
            return false;
        }
        return this.bottomScrollable == ((OnBottomScrollableChanged) obj).bottomScrollable;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.bottomScrollable);
    }

    public final String toString() {
        return "OnBottomScrollableChanged(bottomScrollable=" + this.bottomScrollable + ")";
    }
}
