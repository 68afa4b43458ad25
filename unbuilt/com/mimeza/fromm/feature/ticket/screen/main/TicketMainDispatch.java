/*
 * Zero-argument callback that sends one fixed action to the ticket main view model each time it is
 * invoked: OnLaunch when it was built with 0, and EditBirthdayAction for any other value. It
 * always returns Unit.
 */
package com.mimeza.fromm.feature.ticket.screen.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TicketMainDispatch implements Function0 {
    public final TicketMainViewModel $viewModel;
    public final int $switch;

    public TicketMainDispatch(TicketMainViewModel viewModel, int which) {
        this.$switch = which;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The switch value picks which action is sent to the view model.
        switch(this.$switch) {
            case 0: {
                this.$viewModel.sendAction(OnLaunch.INSTANCE);
                break;
            }
            // Any nonzero selector, positive or negative, sends EditBirthdayAction.
            default: {
                this.$viewModel.sendAction(EditBirthdayAction.INSTANCE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
