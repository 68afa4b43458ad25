/*
 * Holds the arguments of one TicketSection call so Compose can run it again. invoke casts its
 * first argument to a Composer, ignores its second, calls TicketSectionsKt.TicketSection with the
 * stored fields, and returns Unit.
 */
package com.mimeza.fromm.feature.ticket.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


/**
 * The last argument passed to TicketSection is always 0, so no default flags are kept, unlike
 * TicketSectionWithFlagsLambda.
 */
public final class TicketSectionLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String label;
    public final long color;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    /**
     * The changed argument is stored and passed on when recomposing.
     */
    public TicketSectionLambda(Modifier modifier, boolean enabled, String title, String subtitle, String label, long color, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // A ClassCastException is thrown here if anything other than a Composer is passed.
        Composer composer = (Composer) composerObject;
        // The flags passed on are built from the captured changed flags, with the force bit set.
        TicketSectionsKt.TicketSection(this.modifier, this.enabled, this.title, this.subtitle, this.label, this.color, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return kotlin.Unit.INSTANCE;
    }
}
