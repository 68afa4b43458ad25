/*
 * Compose callback that re-runs ImageUploadScreenKtKt.ImageSliderView with the items, pager state,
 * modifier and both page callbacks captured at construction. The Composer arrives as the first
 * invoke argument, and the second argument is not read. The same call is made whatever kind is
 * set, so kind does not change the result.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UploadImageContentLambda implements Function2 {
    /**
     * Changed-flag bits captured from the caller; bit 0 is forced on before they go through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Forwarded to ImageSliderView untouched.
     */
    public final int defaultBits;
    public final int kind;
    public final List items;
    public final Modifier modifier;
    public final Function1<Integer, Unit> onCropClick;
    public final Function1<Integer, Unit> onPageChanged;
    public final androidx.compose.foundation.pager.PagerState pagerState;


    public UploadImageContentLambda(List list, androidx.compose.foundation.pager.PagerState pagerState, Modifier modifier, Function1<Integer, Unit> onPageChanged, Function1<Integer, Unit> onCropClick, int changed, int defaultBits, int kind) {
        this.kind = kind;
        this.items = list;
        this.pagerState = pagerState;
        this.modifier = modifier;
        this.onPageChanged = onPageChanged;
        this.onCropClick = onCropClick;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerRef, Object flags) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerRef;
                // changed | 1 sets the lowest bit, so changed 4 (binary 100) becomes 5 (binary
                // 101) before updateChangedFlags. A first argument that is not a Composer fails
                // the cast with ClassCastException.
                ImageUploadScreenKtKt.ImageSliderView(this.items, this.pagerState, this.modifier, this.onPageChanged, this.onCropClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultBits);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerRef;
                ImageUploadScreenKtKt.ImageSliderView(this.items, this.pagerState, this.modifier, this.onPageChanged, this.onCropClick, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultBits);
                return Unit.INSTANCE;
        }
    }
}
