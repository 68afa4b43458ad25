/*
 * User action carrying one visible flag. Two actions are equal exactly when their flags match, so
 * every true event equals every other true event.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

public final class OnMediaMenuVisibilityChanged implements ChatRoomUserAction {

    public final boolean visible;

    public OnMediaMenuVisibilityChanged(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnMediaMenuVisibilityChanged)) {
            return false;
        }
        if (this.visible != ((OnMediaMenuVisibilityChanged) object).visible) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which agrees with equals.
        return Boolean.hashCode(this.visible);
    }

    @Override
    public String toString() {
        return "OnMediaMenuVisibilityChanged(visible=" + this.visible + ")";
    }
}
