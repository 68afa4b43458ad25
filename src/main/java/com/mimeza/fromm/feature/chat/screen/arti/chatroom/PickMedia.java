/*
 * Value-equal chat room intent carrying one flag, imageOnly. Its equals, hashCode and toString are
 * all derived from that flag alone.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

/**
 * 미디어 선택 요청
 */
public final class PickMedia implements ChatRoomIntent {

    public final boolean imageOnly;

    public PickMedia(boolean imageOnly) {
        this.imageOnly = imageOnly;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        // A null or any other ChatRoomIntent type fails instanceof and is unequal.
        if (!(obj instanceof PickMedia)) return false;
        PickMedia other = (PickMedia) obj;
        return (imageOnly == other.imageOnly);
    }

    @Override
    public final int hashCode() {

        return Boolean.hashCode(imageOnly);
    }

    @Override
    public final String toString() {

        return "PickMedia(imageOnly=" + imageOnly + ')';
    }
}
