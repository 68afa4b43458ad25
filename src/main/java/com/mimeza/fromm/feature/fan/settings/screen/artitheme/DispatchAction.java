/*
 * Confirm callback for the art theme dialogs: it reads the theme out of the stored event, wraps it
 * in the matching confirm action, sends that to the view model and returns Unit.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final ArtiThemeViewModel viewModel;
    public final ArtThemeEvent event;

    /**
     * The constructor takes the event before kind, while the fields store kind first.
     */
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
                // Kind 0 requires an Apply event and any other kind a FriendError. A
                // mismatched pair throws ClassCastException.
                OnClickConfirmApplyDialog onClickConfirmApplyDialog = new OnClickConfirmApplyDialog(((Apply) event).getTheme());
                viewModel.action(onClickConfirmApplyDialog);
                break;
            }

            default: {
                // Any non-zero kind, such as 1 or 7, lands here, so the event must be a
                // FriendError.
                OnClickConfirmFriendErrorDialog onClickConfirmFriendErrorDialog = new OnClickConfirmFriendErrorDialog(((FriendError) event).getTheme());
                viewModel.action(onClickConfirmFriendErrorDialog);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
