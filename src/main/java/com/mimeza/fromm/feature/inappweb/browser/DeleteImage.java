/*
 * Browser event carrying the index of an image to delete, as a value type whose equality and hash
 * depend on index alone.
 */
package com.mimeza.fromm.feature.inappweb.browser;

public final class DeleteImage extends BrowserEvent {
    public final int index;

    public DeleteImage(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof DeleteImage) && this.index == ((DeleteImage) other).index;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the index itself, so DeleteImage(2) hashes to 2 and prints
        // DeleteImage(index=2).
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return "DeleteImage(index=" + this.index + ")";
    }
}
