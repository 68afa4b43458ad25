/*
 * Wraps the image slider screen as a two-argument function for composable content. The constructor
 * captures the media baseTime, the texts, the visibility flag, three callbacks, the view model and
 * the caller's changed flags. invoke casts its first argument to a Composer and forwards every
 * captured value to ImageSliderContentKtKt.ImageSliderScreen, with a default mask of 0.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageSliderScreen implements Function2 {

    public final long baseTime;
    public final String title;
    public final String subtitle;
    public final boolean isVisible;
    public final Function1 onClick;
    public final Function1 onDismiss;
    public final Function1 onSelect;
    public final ImageSliderViewModel store;
    /**
     * The changed flags from the original call, kept so that a later re-run can pass them on
     * again.
     */
    public final int changedFlags;

    public ImageSliderScreen(long baseTime, String title, String subtitle, boolean isVisible, Function1 onClick, Function1 onDismiss, Function1 onSelect, ImageSliderViewModel store, int changedFlags) {
        this.baseTime = baseTime;
        this.title = title;
        this.subtitle = subtitle;
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.store = store;
        this.changedFlags = changedFlags;
    }

    /**
     * The incoming changed argument is ignored; the stored changedFlags are used instead.
     */
    public final Object invoke(Object composerRef, Object changed) {
        Composer composer = (Composer) composerRef;
        // ORing in 1 sets the lowest bit, which Compose's changed-flag convention uses to force
        // the restarted call to run. updateChangedFlags then adjusts the result before it is
        // passed on.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ImageSliderContentKtKt.ImageSliderScreen(baseTime, title, subtitle, isVisible, onClick, onDismiss, onSelect, store, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
