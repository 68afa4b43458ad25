package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus;

import androidx.compose.runtime.Z_2;
import androidx.compose.ui.platform.M0_2;
import androidx.compose.ui.platform.i0_2;

/**
 * Kind 0 dispatches OnClickBack; every other kind, including negatives, dispatches OnClickSave.
 */
public final class EditStatusClickHandler implements xa.a_2 {

    public final M0_2 keyboardController;

    public final EditStatusViewModel viewModel;

    public final Z_2 focusManagerState;

    public final int kind;

    public EditStatusClickHandler(
            final M0_2 keyboardController,
            final EditStatusViewModel viewModel,
            final Z_2 focusManagerState,
            final int kind
    ) {
        this.kind = kind;
        this.keyboardController = keyboardController;
        this.viewModel = viewModel;
        this.focusManagerState = focusManagerState;
    }

    @Override
    public Object invoke() {
        // Both actions clear focus and hide the keyboard before being dispatched.
        switch (this.kind) {
            case 0:
                {
                    ((androidx.compose.ui.focus.m_2) this.focusManagerState.getValue()).b();
                    M0_2 keyboard = this.keyboardController;
                    // The keyboard controller may be null; then only focus is cleared.
                    if (keyboard != null) {
                        ((i0_2) keyboard).a();
                    }
                    // Dispatch comes last, so the action runs after focus has been released.
                    this.viewModel.handleAction(OnClickBack.INSTANCE);
                    break;
                }
            default:
                {
                    ((androidx.compose.ui.focus.m_2) this.focusManagerState.getValue()).b();
                    M0_2 keyboard = this.keyboardController;
                    if (keyboard != null) {
                        ((i0_2) keyboard).a();
                    }
                    this.viewModel.handleAction(OnClickSave.INSTANCE);
                    break;
                }
        }
        return ka.g_2.a;
    }
}
