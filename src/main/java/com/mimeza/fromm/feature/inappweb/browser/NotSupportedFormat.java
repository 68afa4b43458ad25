/*
 * Parameterless browser event shared through INSTANCE; all instances compare equal, and the
 * constant hashCode matches that equality.
 */
package com.mimeza.fromm.feature.inappweb.browser;

public final class NotSupportedFormat extends BrowserEvent {
    public static final NotSupportedFormat INSTANCE = new NotSupportedFormat();

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof NotSupportedFormat) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1859270287;
    }

    @Override
    public final String toString() {
        return "NotSupportedFormat";
    }
}
