/*
 * Upload state that wraps a list of file paths, with equality, hashing and text all delegated to
 * that list, so they follow its current contents.
 */
package com.mimeza.fromm.feature.chat.component;

import java.util.ArrayList;

public final class ImageUploadState extends MediaUploadState {
    public final ArrayList filePaths;

    public ImageUploadState(ArrayList arrayList) {
        // The list reference is stored as given, so later changes to the caller's list change this
        // state's equals and hashCode results too.
        this.filePaths = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ImageUploadState) && this.filePaths.equals(((ImageUploadState) obj).filePaths);
    }

    public final int hashCode() {
        return this.filePaths.hashCode();
    }

    public final String toString() {
        return "Image(filePaths=" + this.filePaths + ")";
    }
}
