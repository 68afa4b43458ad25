/*
 * Zero-argument callback that sends one fixed action to the image slider view model. The index set
 * at construction chooses the action: 0 is retry, 1 is reload, 2 is reset, and any other value is
 * close. Each call dispatches exactly one action and returns Unit.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageSliderActionDispatcher implements Function0 {

    public final int index;
    public final ImageSliderViewModel store;

    public ImageSliderActionDispatcher(ImageSliderViewModel store, int index) {
        this.index = index;
        this.store = store;
    }

    public final Object invoke() {
        int selected = index;
        ImageSliderViewModel viewModel = store;
        // Example: index 7 matches no case, so the default sends CloseAction.
        switch (selected) {
            case 0:
                viewModel.handleAction(RetryLoadAction.INSTANCE);
                break;
            case 1:
                viewModel.handleAction(ReloadAction.INSTANCE);
                break;
            case 2:
                viewModel.handleAction(ResetAction.INSTANCE);
                break;
            default:
                viewModel.handleAction(CloseAction.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
