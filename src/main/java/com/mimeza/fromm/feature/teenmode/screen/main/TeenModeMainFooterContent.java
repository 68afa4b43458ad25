/*
 * Callback for the teen-mode status area. It stores the enabled flag, the daily limit, the minutes
 * used today, an action callback and an int. On each invoke it passes them, with the given
 * Composer, to TopBarContent.teenModeStatus.
 */
package com.mimeza.fromm.feature.teenmode.screen.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import teenmodeui.TopBarContent;

public final class TeenModeMainFooterContent implements Function2 {
    public final boolean enabled;
    public final int dailyLimitMinutes;
    public final int usedMinutesToday;
    public final Function1 onAction;
    /**
     * In this class it is only read as the changed flags: it is ORed with 1 and passed through
     * updateChangedFlags.
     */
    public final int curfewHours;

    public TeenModeMainFooterContent(boolean z2, int i8, int i10, Function1 function1, int i11) {
        this.enabled = z2;
        this.dailyLimitMinutes = i8;
        this.usedMinutesToday = i10;
        this.onAction = function1;
        this.curfewHours = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerRef = (Composer) obj;
        TopBarContent.teenModeStatus(this.enabled, this.dailyLimitMinutes, this.usedMinutesToday, this.onAction, composerRef, RecomposeScopeImplKt.updateChangedFlags(this.curfewHours | 1));
        return Unit.INSTANCE;
    }
}
