/*
 * Stores the arguments of a UiUtils.TicketDivider call and replays it. invoke casts its first
 * argument to a Composer and ignores its second. It passes the stored color, modifier and enabled
 * flag, the changed flags with bit 1 set through updateChangedFlags, and the default flags
 * unchanged, then returns Unit.
 */
package com.mimeza.fromm.feature.ticket.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui4.UiUtils;

public final class TicketComponentLambda implements kotlin.jvm.functions.Function2 {
    public final long containerColor;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Both flag values are kept as given. Only changedFlags is altered, and only when invoked.
     */
    public TicketComponentLambda(long containerColor, Modifier modifier, boolean enabled, int changedFlags, int defaultFlags) {
        this.containerColor = containerColor;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        UiUtils.TicketDivider(this.containerColor, this.modifier, this.enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
