/*
 * ImageSliderEvent that carries one long, baseTime. Two events are equal exactly when their
 * baseTime values match, and hashCode and toString derive from it, for example
 * ToImageSlider(baseTime=42).
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

public final class ToImageSlider implements ImageSliderEvent {
    public final long baseTime;

    public ToImageSlider(long j) {
        this.baseTime = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToImageSlider)) {
            return false;
        }
        return this.baseTime == ((ToImageSlider) obj).baseTime;
    }

    public final int hashCode() {
        return Long.hashCode(this.baseTime);
    }

    public final String toString() {
        return "ToImageSlider(baseTime=" + this.baseTime + ")";
    }
}
