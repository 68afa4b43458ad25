/*
 * Event holding an ordered list of file paths. Equality and hash come from that list alone, so two
 * Exit events match when their lists hold equal strings in the same order.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage;

import java.util.ArrayList;

public final class Exit implements UploadImageEvent {

    public final ArrayList<String> filePaths;

    public Exit(final ArrayList<String> filePaths) {
        // The list is stored by reference, not copied, so later edits to it change this event's
        // hash and equality; a null list makes equals and hashCode throw.
        this.filePaths = filePaths;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof Exit) {
                final Exit that = (Exit)other;
                if (this.filePaths.equals(that.filePaths)) {
                    return true;
                }
            }
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.filePaths.hashCode();
    }

    @Override
    public final String toString() {
        return "Exit(filePaths=" + this.filePaths + ")";
    }

}
