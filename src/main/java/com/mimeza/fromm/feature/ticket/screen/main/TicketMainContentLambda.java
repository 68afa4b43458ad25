/*
 * Composable content callback that, when invoked with a Composer, renders the ticket main screen
 * by calling SideSheetOffsets.TicketMainScreen with the view model and the back and navigate
 * callbacks captured at construction.
 */
package com.mimeza.fromm.feature.ticket.screen.main;

import androidx.compose.runtime.Composer;
import app.ui3.SideSheetOffsets;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TicketMainContentLambda implements Function2 {
    public final TicketMainViewModel $viewModel;
    public final Function1 $onNavigate;
    public final Function1 $onBack;

    /**
     * Takes back before navigate, and invoke forwards them to the screen in that same order.
     */
    public TicketMainContentLambda(TicketMainViewModel viewModel, Function1 onBack, Function1 onNavigate, int flags) {
        this.$viewModel = viewModel;
        this.$onBack = onBack;
        this.$onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed mask is built from a constant 1, not from changedArg, so every invocation
        // hands the screen the same flags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        SideSheetOffsets.TicketMainScreen(this.$viewModel, this.$onBack, this.$onNavigate, composer, changed);
        return Unit.INSTANCE;
    }
}
