/*
 * Immutable upload state that carries only an item count; equality and hashing look at that count
 * alone, so two instances with the same itemSize are interchangeable.
 */
package com.mimeza.fromm.feature.chat.component;


public final class CompletedUploadState extends MediaUploadState {
    /**
     * Any int is accepted, including zero or negative values, because nothing checks the range.
     */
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
        return "Completed(itemSize=" + this.itemSize + ")";
    }
}
