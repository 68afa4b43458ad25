package com.mimeza.fromm.feature.chat.screen.arti.uploadimage;

import java.util.ArrayList;

/**
 * Effect indicating that one or more selected pages exceed the size limit.
 *
 * pages: the pages that exceed the size limit.
 */
public final class ExceedSize implements UploadImageEffect {

    public final ArrayList<Integer> pages;

    /**
     * The list is stored by reference. It must be non-null for equals, hashCode and toString to
     * work.
     */
    public ExceedSize(final ArrayList<Integer> pages) {
        this.pages = pages;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof ExceedSize) {
                final ExceedSize that = (ExceedSize)other;
                // Pages are compared by content and order, so [1,2] and [2,1] are different
                // effects.
                if (this.pages.equals(that.pages)) {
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
        return this.pages.hashCode();
    }

    @Override
    public final String toString() {
        return "ExceedSize(pages=" + this.pages + ")";
    }

}
