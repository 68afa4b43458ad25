/*
 * Action carrying one page number; two instances are equal exactly when their pages match.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage;


public final class OnPageChanged implements UploadImageAction {

    public final int page;

    public OnPageChanged(final int page) {
        this.page = page;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof OnPageChanged)) {
            return false;
        }
        else {
            final OnPageChanged that = (OnPageChanged)other;
            return this.page == that.page;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so page 2 hashes to 2 and equal pages give
        // equal hashes.
        return Integer.hashCode(this.page);
    }

    @Override
    public final String toString() {
        return "OnPageChanged(page=" + this.page + ")";
    }

}
