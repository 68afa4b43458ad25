package com.mimeza.fromm.feature.chat.component.message;

public final class AudioPlaybackState {

    public final AudioPlaybackState$Mode mode;

    public final long playTimeLeft;

    public AudioPlaybackState(AudioPlaybackState$Mode mode, long playTimeLeft) {
        this.mode = mode;
        this.playTimeLeft = playTimeLeft;
    }

    public static AudioPlaybackState copy$default(AudioPlaybackState audioPlaybackState, AudioPlaybackState$Mode mode, long playTimeLeft, int mask) {
        AudioPlaybackState$Mode mode2 = (mask & 1) != 0 ? audioPlaybackState.mode : mode;
        long playTimeLeft2 = (mask & 2) != 0 ? audioPlaybackState.playTimeLeft : playTimeLeft;
        return new AudioPlaybackState(mode2, playTimeLeft2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioPlaybackState)) {
            return false;
        }
        AudioPlaybackState other = (AudioPlaybackState) obj;
        if (this.mode != other.mode) {
            return false;
        }
        return this.playTimeLeft == other.playTimeLeft;
    }

    @Override
    public final int hashCode() {
        int result = this.mode.hashCode() * 31;
        return Long.hashCode(this.playTimeLeft) + result;
    }

    @Override
    public final String toString() {
        return "AudioPlaybackState(mode=" + this.mode + ", playTimeLeft=" + this.playTimeLeft + ")";
    }
}
