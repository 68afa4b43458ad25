/*
 * Stateless intent used as a singleton. Equality goes by type and the hash is a fixed constant, so
 * any OnLifecyclePaused instance matches INSTANCE.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider;

/** Lifecycle paused */
public final class OnLifecyclePaused implements AudioSliderIntent {
    public static final OnLifecyclePaused INSTANCE = new OnLifecyclePaused();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            // The empty branch falls through to return true for any OnLifecyclePaused.
            if (obj instanceof OnLifecyclePaused) {
            } else {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 757050649;
    }

    @Override
    public final String toString() {
        return "OnLifecyclePaused";
    }
}
