/*
 * Reply scroll event naming a position for a fan reply, with value equality on that int.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

public final class ScrollToFanReply implements ReplyScrollEvent {

    /**
     * Any int is accepted; nothing here bounds it to a valid index.
     */
    public final int position;

    public ScrollToFanReply(int i) {
        this.position = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollToFanReply)) {
            return false;
        }
        return this.position == ((ScrollToFanReply) obj).position;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return "ScrollToFanReply(position=" + this.position + ")";
    }
}
