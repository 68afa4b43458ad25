/*
 * Action carrying one page number; two instances are equal exactly when their pages match.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage;


public final class OnClickCrop implements UploadImageAction {

    public final int page;

    public OnClickCrop(final int page) {
        this.page = page;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof OnClickCrop)) {
            return false;
        }
        else {
            final OnClickCrop that = (OnClickCrop)other;
            return this.page == that.page;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so page 3 hashes to 3 and equal pages give
        // equal hashes.
        return Integer.hashCode(this.page);
    }

    @Override
    public final String toString() {
        return "OnClickCrop(page=" + this.page + ")";
    }

}
