/*
 * Captures the nine arguments of a TicketDetailSection call so Compose can replay it. The
 * constructor copies them into final fields. invoke casts its first argument to a Composer, never
 * reads its second, makes the call and returns Unit.
 */
package com.mimeza.fromm.feature.ticket.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


/**
 * Recomposes TicketDetailSection with the captured arguments. Unlike TicketSectionLambda, it keeps
 * the caller's default flags as well as its changed flags.
 */
public final class TicketSectionWithFlagsLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String label;
    public final long color;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * ORed with 1 on each invoke before updateChangedFlags. The field itself never changes, so
     * every replay starts from the same value.
     */
    public final int changedFlags;
    /**
     * Passed through untouched as the final argument of TicketDetailSection.
     */
    public final int defaultFlags;

    public TicketSectionWithFlagsLambda(Modifier modifier, boolean enabled, String title, String subtitle, String label, long color, kotlin.jvm.functions.Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.color = color;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Example: a stored changedFlags of 6 becomes 7 before updateChangedFlags. The changed
        // argument given to invoke plays no part.
        TicketSectionsKt.TicketDetailSection(this.modifier, this.enabled, this.title, this.subtitle, this.label, this.color, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
