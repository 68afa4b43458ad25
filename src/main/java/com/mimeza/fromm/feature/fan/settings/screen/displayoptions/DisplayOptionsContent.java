/*
 * Compose content function for the display options screen. When invoked with a Composer, it
 * forwards the stored view model and action callback to TopBarContent.content and returns Unit.
 */
package com.mimeza.fromm.feature.fan.settings.screen.displayoptions;

import androidx.compose.runtime.Composer;
import topbar.TopBarContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DisplayOptionsContent implements Function2 {
    public final DisplayOptionsViewModel viewModel;
    public final Function1 onAction;

    public DisplayOptionsContent(DisplayOptionsViewModel viewModel, Function1 onAction, int flags) {
        this.viewModel = viewModel;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object ref, Object changed) {
        Composer composer = (Composer) ref;
        ((Integer) changed).getClass();
        // The changed argument is only unboxed, which throws on null; forwarded flags always come
        // from updateChangedFlags(1).
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        TopBarContent.content(viewModel, this.onAction, composer, flags);
        return Unit.INSTANCE;
    }
}
