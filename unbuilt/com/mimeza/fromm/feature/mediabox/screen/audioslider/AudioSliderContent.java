/*
 * Holds the arguments of one AudioSliderScreens.AudioSliderContent call so it can be replayed
 * later as a two-argument function of a composer and changed flags. The constructor stores every
 * argument in its own final field, and invoke passes all of them back in the same order with the
 * composer it receives. No field is changed after construction, so each replay draws the same
 * title, paging items, playing state, selection and callbacks.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AudioSliderContent implements Function2 {
    public final Function0 $onBack;
    public final Function0 $onDownload;
    public final Function1 $onItemClick;
    public final Function0 $onRetry;
    public final Function0 $onSkipNext;
    public final Function0 $onSkipPrevious;
    public final androidx.paging.compose.b_2 $pagingItems;
    public final AudioSliderState$PlayingState $playingState;
    public final Integer $selectedItemUid;
    public final boolean $preview;
    public final Modifier $modifier;
    public final String $subtitle;
    public final String $title;

    /**
     * The trailing flags parameter is accepted but not stored, so it has no effect on what invoke
     * passes on.
     */
    public AudioSliderContent(String title, androidx.paging.compose.b_2 pagingItems, AudioSliderState$PlayingState playingState, Integer selectedItemUid, boolean preview, Function1 onItemClick, Modifier modifier, String subtitle,
            Function0 onBack, Function0 onDownload, Function0 onRetry, Function0 onSkipNext, Function0 onSkipPrevious, int flags) {
        this.$title = title;
        this.$pagingItems = pagingItems;
        this.$playingState = playingState;
        this.$selectedItemUid = selectedItemUid;
        this.$preview = preview;
        this.$onItemClick = onItemClick;
        this.$modifier = modifier;
        this.$subtitle = subtitle;
        this.$onBack = onBack;
        this.$onDownload = onDownload;
        this.$onRetry = onRetry;
        this.$onSkipNext = onSkipNext;
        this.$onSkipPrevious = onSkipPrevious;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // The first argument must be a Composer, or the cast throws ClassCastException before
        // anything is drawn.
        Composer composer = (Composer) obj;
        // The flags are built from the constant 65 and do not depend on the second argument.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65);
        // Arguments follow the constructor's order, not the field order. Five callbacks are
        // Function0, so a reordering still compiles but hands the back, download, retry and skip
        // callbacks to each other's parameters.
        AudioSliderScreens.AudioSliderContent(this.$title, this.$pagingItems, this.$playingState, this.$selectedItemUid, this.$preview, this.$onItemClick, this.$modifier,
                this.$subtitle, this.$onBack, this.$onDownload, this.$onRetry, this.$onSkipNext, this.$onSkipPrevious, composer, updatedChanged);
        // The same Unit instance is returned on every call, since the function is run only for its
        // drawing.
        return Unit.INSTANCE;
    }
}
