/*
 * ScrollEvent that carries one int position. Instances are equal exactly when their positions
 * match, and hashCode and toString derive from it, for example ScrollToCenter(position=3). No
 * range check is done, so negative values are stored as given.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

public final class ScrollToCenter implements ScrollEvent {
    public final int position;

    public ScrollToCenter(int i) {
        this.position = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollToCenter)) {
            return false;
        }
        return this.position == ((ScrollToCenter) obj).position;
    }

    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    public final String toString() {
        return "ScrollToCenter(position=" + this.position + ")";
    }
}
