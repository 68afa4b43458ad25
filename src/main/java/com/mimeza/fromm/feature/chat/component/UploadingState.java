/*
 * Immutable upload-in-progress state that holds a progress value, an item count and whether the
 * upload is an image, with equality and hashing over all three fields.
 */
package com.mimeza.fromm.feature.chat.component;

public final class UploadingState extends MediaUploadState {
    public final boolean isImage;
    public final int itemSize;
    public final int progress;

    public UploadingState(int progress, int itemSize, boolean isImage) {
        this.progress = progress;
        this.itemSize = itemSize;
        this.isImage = isImage;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadingState)) {
            return false;
        }
        UploadingState uploadingState = (UploadingState) obj;
        return this.progress == uploadingState.progress && this.itemSize == uploadingState.itemSize && this.isImage == uploadingState.isImage;
    }

    public final int hashCode() {
        // Fields are combined in the order progress, itemSize, isImage with multiplier 31; for
        // example progress 50, itemSize 2, isImage false gives (1550+2)*31+1237 = 49349.
        return ((Integer.hashCode(this.progress) * 31 + this.itemSize) * 31) + Boolean.hashCode(this.isImage);
    }

    public final String toString() {
        return "Uploading(progress=" + this.progress + ", itemSize=" + this.itemSize + ", isImage=" + this.isImage + ")";
    }
}
