/*
 * Singleton reducer that returns a copy of an ArtiThemeState with the downloading flag set,
 * carrying over the themes, current applied theme, loading flag and selected theme unchanged.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ArtThemeShowDownloading extends ScreenStateReducer {
    public static final ArtThemeShowDownloading instance = new ArtThemeShowDownloading(state -> {
        ArtiThemeState s = (ArtiThemeState) state;
        // true in the third copy slot sets downloading. The input must be an ArtiThemeState or the
        // cast throws. 21 is the state type given to ScreenStateReducer.
        return s.copy(s.getThemes(), s.getCurrentAppliedTheme(), true, s.isLoading(), s.getSelectedTheme());
    }, 21);

    @Override
    public final boolean equals(Object other) {
        // Equality ignores the transform, so any two instances are equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArtThemeShowDownloading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -975854750;
    }

    @Override
    public final String toString() {
        return "ShowDownloading";
    }

    public ArtThemeShowDownloading(MviTransform transform, int stateType) {
        super(transform, stateType);
    }
}
