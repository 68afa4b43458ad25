/*
 * Stateless ChatRoomNameEvent with a shared INSTANCE whose toString is "UnknownError". Equality is
 * by type, so every instance equals every other, and hashCode returns one fixed constant to match.
 */
package com.mimeza.fromm.feature.chat.screen.common.chatroomname;


public final class ChatRoomNameUnknownError implements ChatRoomNameEvent {
    public static final ChatRoomNameUnknownError INSTANCE = new ChatRoomNameUnknownError();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatRoomNameUnknownError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -993144821;
    }

    public final String toString() {
        return "UnknownError";
    }
}
