/*
 * Picker effect carrying a maxCount value; it is a value type compared and hashed by maxCount
 * alone.
 */
package com.mimeza.fromm.feature.inappweb.browser;

public final class OpenMultiImagePicker implements PickerEffect {
    public final int maxCount;

    public OpenMultiImagePicker(int maxCount) {
        // maxCount is stored as given, and the constructor checks no range, so zero or negative
        // counts pass through unchanged.
        this.maxCount = maxCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof OpenMultiImagePicker) && this.maxCount == ((OpenMultiImagePicker) other).maxCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.maxCount);
    }

    @Override
    public final String toString() {
        return "OpenMultiImagePicker(maxCount=" + this.maxCount + ")";
    }
}
