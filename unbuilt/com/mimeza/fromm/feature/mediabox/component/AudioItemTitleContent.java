/*
 * Renders a duration row as a Compose content lambda, handing the stored title, duration in
 * milliseconds and click callback, with the composer it receives, to
 * MediaItemViews.DurationItemView.
 */
package com.mimeza.fromm.feature.mediabox.component;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AudioItemTitleContent implements Function2 {
    public final String $title;
    public final long $durationMillis;
    public final Function0 $onClick;

    public AudioItemTitleContent(String title, long durationMillis, Function0 onClick, int i) {
        this.$title = title;
        this.$durationMillis = durationMillis;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerRef, Object i) {
        Composer composerRef2;
        // The first argument must be a Composer, and any other type fails this cast.
        composerRef2 = (Composer) composerRef;
        // The flags passed on are built from the constant 1, so the incoming second argument has
        // no effect on them.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        MediaItemViews.DurationItemView($title, $durationMillis, $onClick, composerRef2, updatedChanged);
        // Unit is returned because the lambda only draws and yields no value.
        return Unit.INSTANCE;
    }
}
