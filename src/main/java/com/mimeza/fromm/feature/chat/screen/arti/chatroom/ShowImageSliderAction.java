/*
 * Chat room navigation value holding one long, baseTime; equals and hashCode depend on it alone.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

public final class ShowImageSliderAction implements ChatRoomNavigation {

    public final long baseTime;

    public ShowImageSliderAction(long j) {
        this.baseTime = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowImageSliderAction)) {
            return false;
        }
        return this.baseTime == ((ShowImageSliderAction) obj).baseTime;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.baseTime);
    }

    @Override
    public final String toString() {
        // Prints as ToImageSlider rather than the class name, the string that appears wherever
        // this object is printed.
        return "ToImageSlider(baseTime=" + this.baseTime + ")";
    }
}
