/*
 * PlaybackAction with no fields and one shared instance; equality is by type and the hash is a
 * fixed constant, so any two instances compare and hash alike.
 */
package com.mimeza.fromm.feature.live.screen.playback;

public final class OnChatUnFreeze implements PlaybackAction {
    public static final OnChatUnFreeze INSTANCE = new OnChatUnFreeze();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnChatUnFreeze)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1250682910;
    }

    @Override
    public final String toString() {
        return "OnChatUnFreeze";
    }
}
