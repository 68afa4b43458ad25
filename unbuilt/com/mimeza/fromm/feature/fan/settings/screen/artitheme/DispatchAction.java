package com.mimeza.fromm.feature.fan.settings.screen.artitheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm handler for a theme dialog that forwards the theme carried by the event to the view
 * model.
 */
public final class DispatchAction implements Function0 {
    public final int kind;
    public final ArtiThemeViewModel viewModel;
    public final ArtThemeEvent event;

    public DispatchAction(ArtiThemeViewModel viewModel, ArtThemeEvent event, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // kind tells which dialog event was confirmed
        switch (kind) {
            case 0: {
                // Kind 0 requires an ApplyEffect event and any other kind a FriendErrorEffect. A
                // mismatched pair throws ClassCastException.
                OnClickConfirmApplyDialog onClickConfirmApplyDialog = new OnClickConfirmApplyDialog(((ApplyEffect) event).theme);
                viewModel.handleAction(onClickConfirmApplyDialog);
                break;
            }

            default: {
                OnClickConfirmFriendErrorDialog onClickConfirmFriendErrorDialog = new OnClickConfirmFriendErrorDialog(((FriendErrorEffect) event).theme);
                viewModel.handleAction(onClickConfirmFriendErrorDialog);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
