/*
 * Singleton reducer that returns a copy of an ArtiThemeState with the loading flag cleared,
 * carrying over the themes, current applied theme, downloading flag and selected theme unchanged.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ArtThemeHideLoading extends ScreenStateReducer {
    public static final ArtThemeHideLoading instance = new ArtThemeHideLoading(state -> {
        ArtiThemeState s = (ArtiThemeState) state;
        // The fourth copy argument is the loading flag. Any non-ArtiThemeState input throws
        // ClassCastException. 21 is the state type passed to ScreenStateReducer.
        return s.copy(s.getThemes(), s.getCurrentAppliedTheme(), s.isDownloading(), false, s.getSelectedTheme());
    }, 21);

    @Override
    public final boolean equals(Object other) {
        // Any two instances compare equal, whatever transform each holds.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArtThemeHideLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1027572641;
    }

    @Override
    public final String toString() {
        return "HideLoading";
    }

    public ArtThemeHideLoading(MviTransform transform, int stateType) {
        super(transform, stateType);
    }
}
