/*
 * Restarts the image slider screen during recomposition. The constructor captures eleven call
 * arguments, and invoke, which receives a composer from the Compose runtime, forwards them
 * unchanged to ImageSliderContentKt.ImageSliderContent. The changed argument it receives is never
 * read.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stores every argument of one ImageSliderContent call, including all callbacks, so a replay
 * passes exactly the same values.
 */
public final class ImageSliderContent implements Function2 {

    public final String screenTitle;
    public final androidx.paging.compose.b_2 pagingItems;
    /**
     * This is a boxed Integer, so it can be null, and it is handed to ImageSliderContent exactly
     * as stored.
     */
    public final Integer initialPage;
    public final boolean isLoading;
    public final androidx.compose.ui.s_2 modifier;
    public final Function1 onTitleChange;
    public final Function0 onBackClick;
    public final Function1 onItemSelected;
    public final Function0 onRetry;
    public final Function1 onPageChanged;
    public final Function1 onLoadingChanged;

    /**
     * Each argument goes to the field of the same name, and invoke later reads them in this same
     * order.
     */
    public ImageSliderContent(String screenTitle, androidx.paging.compose.b_2 pagingItems, Integer initialPage, boolean isLoading, androidx.compose.ui.s_2 modifier, Function1 onTitleChange, Function0 onBackClick, Function1 onItemSelected, Function0 onRetry, Function1 onPageChanged, Function1 onLoadingChanged, int flags) {
        this.screenTitle = screenTitle;
        this.pagingItems = pagingItems;
        this.initialPage = initialPage;
        this.isLoading = isLoading;
        this.modifier = modifier;
        this.onTitleChange = onTitleChange;
        this.onBackClick = onBackClick;
        this.onItemSelected = onItemSelected;
        this.onRetry = onRetry;
        this.onPageChanged = onPageChanged;
        this.onLoadingChanged = onLoadingChanged;
    }

    /**
     * Flags come from the constant 65 rather than from changed. 65 is binary 1000001, which sets
     * bit 0 and bit 6 on every replay.
     */
    public final Object invoke(Object composerRef, Object changed) {
        Composer composer = (Composer) composerRef;
        // The result fills the last parameter of ImageSliderContent, which is the change-flags
        // slot.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65);
        // The stored fields go first, in constructor order, then the composer from the runtime.
        ImageSliderContentKt.ImageSliderContent(screenTitle, pagingItems, initialPage, isLoading, modifier, onTitleChange, onBackClick, onItemSelected, onRetry, onPageChanged, onLoadingChanged, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
