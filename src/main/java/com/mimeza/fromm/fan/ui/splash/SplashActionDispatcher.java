package com.mimeza.fromm.fan.ui.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that maps an index to a fixed splash action: the buttons of the
 * {@link SplashDialogFactory} dialogs (its full copy, with indexes 1 to 4 for dialogs this
 * version's view model never asks for, waits in unbuilt/).
 */
public final class SplashActionDispatcher implements Function0<Unit> {
    public final int action;
    public final SplashViewModel viewModel;

    public SplashActionDispatcher(SplashViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        // 0 is the optional update's confirm, 5 the service check's; any other value, negative
        // included, is the forced update's confirm.
        switch (this.action) {
            case 0 -> this.viewModel.action(OnClickUpdate.INSTANCE);
            case 5 -> this.viewModel.action(OnClickServiceCheckConfirm.INSTANCE);
            default -> this.viewModel.action(OnClickUpdate.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
