/*
 * Singleton reducer that returns a copy of an ArtiThemeState with the downloading flag cleared,
 * carrying over the themes, current applied theme, loading flag and selected theme unchanged.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ArtThemeHideDownloading extends ScreenStateReducer {
    /**
     * The third copy argument is the downloading flag. The cast means any state other than
     * ArtiThemeState throws ClassCastException. 21 goes to ScreenStateReducer as the state type.
     */
    public static final ArtThemeHideDownloading instance = new ArtThemeHideDownloading(state -> {
        ArtiThemeState s = (ArtiThemeState) state;
        return s.copy(s.getThemes(), s.getCurrentAppliedTheme(), false, s.isLoading(), s.getSelectedTheme());
    }, 21);

    @Override
    public final boolean equals(Object other) {
        // Every instance equals every other regardless of the transform it was built with.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArtThemeHideDownloading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps the instances that equals treats as equal hashing alike.
        return 19330045;
    }

    @Override
    public final String toString() {
        return "HideDownloading";
    }

    public ArtThemeHideDownloading(MviTransform transform, int stateType) {
        super(transform, stateType);
    }
}
