package com.mimeza.fromm.feature.ticket.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


/**
 * Recomposes TicketSectionsKt.TicketSection with the captured arguments.
 */
public final class TicketSectionLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String label;
    public final long color;
    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * The changed argument is accepted but never stored.
     */
    public TicketSectionLambda(Modifier modifier, boolean enabled, String title, String subtitle, String label, long color, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.color = color;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // The flags passed on are always built from 7, whatever was captured or passed to invoke.
        TicketSectionsKt.TicketSection(this.modifier, this.enabled, this.title, this.subtitle, this.label, this.color, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7), 0);
        return kotlin.Unit.INSTANCE;
    }
}
