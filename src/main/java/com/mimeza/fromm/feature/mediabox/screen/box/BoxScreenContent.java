/*
 * Wraps the media box page as a two-argument function so it can run as composable content. The
 * constructor captures the title, subtitle, action callback and view model. invoke casts its first
 * argument to a Composer and forwards everything to ChatComposables.renderMediaBoxScreen.
 */
package com.mimeza.fromm.feature.mediabox.screen.box;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.chat.ui3.ChatComposables;

public final class BoxScreenContent implements Function2 {

    public final String title;
    public final String subtitle;
    public final Function1 onAction;
    public final MediaBoxViewModel state;

    public BoxScreenContent(String title, String subtitle, Function1 onAction, MediaBoxViewModel state, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onAction = onAction;
        this.state = state;
    }

    /**
     * The second argument is not read, because the changed flags always come from
     * updateChangedFlags(1). The method returns Unit to meet the Kotlin function contract.
     */
    public final Object invoke(Object composerRef, Object changed) {
        Composer composer = (Composer) composerRef;
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The page's source form has a default view model, so its call takes a default mask too (none left out).
        ChatComposables.renderMediaBoxScreen(title, subtitle, onAction, state, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
