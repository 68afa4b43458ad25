/*
 * Stateless MviMarker with a shared INSTANCE. It implements MviMarker directly rather than any
 * narrower event interface of the chat room. Equality is by type, and hashCode is a fixed constant
 * consistent with that.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class RemoveNotification implements MviMarker {
    public static final RemoveNotification INSTANCE = new RemoveNotification();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveNotification)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -177663348;
    }

    public final String toString() {
        return "RemoveNotification";
    }
}
