/*
 * Reply scroll event naming a position for an Arti message; equality and hash use only that int.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

public final class ScrollToArtiMessage implements ReplyScrollEvent {

    /**
     * Stored as given, with no range check, so negative positions are accepted.
     */
    public final int position;

    public ScrollToArtiMessage(int i) {
        this.position = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollToArtiMessage)) {
            return false;
        }
        return this.position == ((ScrollToArtiMessage) obj).position;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return "ScrollToArtiMessage(position=" + this.position + ")";
    }
}
