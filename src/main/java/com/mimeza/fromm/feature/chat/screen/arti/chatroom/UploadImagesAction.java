/*
 * Chat room navigation value wrapping an images list; equals and hashCode delegate to it, so lists
 * equal element by element give equal actions.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import java.util.ArrayList;

public final class UploadImagesAction implements ChatRoomNavigation {

    /**
     * Kept by reference, so later edits to the list change equality and hash; a null list makes
     * both throw.
     */
    public final ArrayList images;

    public UploadImagesAction(ArrayList arrayList) {
        this.images = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadImagesAction)) {
            return false;
        }
        return this.images.equals(((UploadImagesAction) obj).images);
    }

    @Override
    public final int hashCode() {
        return this.images.hashCode();
    }

    @Override
    public final String toString() {
        return "ToUploadImages(images=" + this.images + ")";
    }
}
