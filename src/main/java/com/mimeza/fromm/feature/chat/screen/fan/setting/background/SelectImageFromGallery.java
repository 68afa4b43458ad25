/*
 * A stateless marker value shared through INSTANCE. It implements MviMarker directly, not
 * ChatBackgroundAction or a Navigation effect.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.background;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class SelectImageFromGallery implements MviMarker {

    public static final SelectImageFromGallery INSTANCE = new SelectImageFromGallery();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type alone decides equality, and the constant hashCode stays consistent with it.
        if (!(obj instanceof SelectImageFromGallery)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
              return 1387643723;
    }

    @Override
    public final String toString() {
        return "SelectImageFromGallery";
    }
}
