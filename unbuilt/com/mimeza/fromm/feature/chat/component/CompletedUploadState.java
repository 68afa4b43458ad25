package com.mimeza.fromm.feature.chat.component;

import androidx.compose.material3.e0_2;

/**
 * Upload state that carries only the item count. Two instances are equal exactly when their
 * itemSize matches.
 */
public final class CompletedUploadState extends ChatComponentsKt {
    public final int itemSize;

    public CompletedUploadState(int i) {
        this.itemSize = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedUploadState)) {
            return false;
        }
        return this.itemSize == ((CompletedUploadState) obj).itemSize;
    }

    public final int hashCode() {
        return Integer.hashCode(this.itemSize);
    }

    public final String toString() {
        return e0_2.d(this.itemSize, "Completed(itemSize=", ")");
    }
}
