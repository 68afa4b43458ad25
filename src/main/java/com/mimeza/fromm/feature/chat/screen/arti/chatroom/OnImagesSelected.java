/*
 * User action carrying the list of picked images. Two actions are equal when their lists are
 * equal, element by element and in order, and the hash is the list's own hash.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import java.util.ArrayList;

public final class OnImagesSelected implements ChatRoomUserAction {

    public final ArrayList images;

    public OnImagesSelected(ArrayList images) {
        // The list is kept by reference, not copied, and must be non-null for equals and hashCode
        // to work.
        this.images = images;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnImagesSelected)) {
            return false;
        }
        if (!this.images.equals(((OnImagesSelected) object).images)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.images.hashCode();
    }

    @Override
    public String toString() {
        return "OnImagesSelected(images=" + this.images + ")";
    }
}
