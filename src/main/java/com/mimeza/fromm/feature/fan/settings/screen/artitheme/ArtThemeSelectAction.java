/*
 * Click callback that sends one of three fixed actions to the art theme view model, picked by
 * kind, and returns Unit.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArtThemeSelectAction implements Function0 {
    public final int kind;
    public final ArtiThemeViewModel viewModel;

    public ArtThemeSelectAction(ArtiThemeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // kind 0 sends OnClickBack and kind 1 sends OnClickClose.
        switch (kind) {
            case 0: {
                viewModel.action(OnClickBack.INSTANCE);
                break;
            }

            case 1: {
                viewModel.action(OnClickClose.INSTANCE);
                break;
            }

            // Every other kind, such as 2 or -1, falls through to OnClickRetry.
            default: {
                viewModel.action(OnClickRetry.INSTANCE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
