/*
 * Stateless singleton preview action. Equality is by type, so any instance matches INSTANCE, and a
 * fixed hash keeps it consistent.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

public final class OnClickPreviewClose implements ChatRoomPreviewAction {
    public static final OnClickPreviewClose INSTANCE = new OnClickPreviewClose();

    @Override
    public boolean equals(Object object) {
        return this == object ? true : object instanceof OnClickPreviewClose;
    }

    @Override
    public int hashCode() {
        return -2091686582;
    }

    @Override
    public String toString() {
        return "OnClickPreviewClose";
    }
}
