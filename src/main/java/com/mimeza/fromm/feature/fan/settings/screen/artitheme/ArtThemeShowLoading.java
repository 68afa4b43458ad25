/*
 * Singleton reducer that returns a copy of an ArtiThemeState with the loading flag set, carrying
 * over the themes, current applied theme, downloading flag and selected theme unchanged.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ArtThemeShowLoading extends ScreenStateReducer {
    public static final ArtThemeShowLoading instance = new ArtThemeShowLoading(state -> {
        ArtiThemeState s = (ArtiThemeState) state;
        // true in the fourth copy slot sets loading. A non-ArtiThemeState input throws
        // ClassCastException. 21 is passed on as the state type.
        return s.copy(s.getThemes(), s.getCurrentAppliedTheme(), s.isDownloading(), true, s.getSelectedTheme());
    }, 21);

    @Override
    public final boolean equals(Object other) {
        // Any two instances compare equal, whatever transform each holds.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArtThemeShowLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -519002556;
    }

    @Override
    public final String toString() {
        return "ShowLoading";
    }

    public ArtThemeShowLoading(MviTransform transform, int stateType) {
        super(transform, stateType);
    }
}
