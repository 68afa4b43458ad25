/*
 * Click callback for the edit-status screen with a fixed kind. It drops input focus, hides the
 * software keyboard when a controller is present, and then sends OnBack for kind 0 or OnSave for
 * any other kind to EditStatusViewModel.action. It returns Unit.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus;

import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class EditStatusClickHandler implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final SoftwareKeyboardController keyboardController;

    public final EditStatusViewModel viewModel;

    /**
     * Read through getValue on each click, so the focus manager current at click time is used, not
     * one captured at construction.
     */
    public final State<FocusManager> focusManagerState;

    /**
     * 0 means back; any other value, negatives included, means save.
     */
    public final int kind;

    public EditStatusClickHandler(
            final SoftwareKeyboardController keyboardController,
            final EditStatusViewModel viewModel,
            final State<FocusManager> focusManagerState,
            final int kind
    ) {
        this.kind = kind;
        this.keyboardController = keyboardController;
        this.viewModel = viewModel;
        this.focusManagerState = focusManagerState;
    }

    @Override
    public kotlin.Unit invoke() {
        // Both actions clear focus and hide the keyboard before being dispatched.
        switch (this.kind) {
            case 0:
                {
                    this.focusManagerState.getValue().clearFocus(false);
                    SoftwareKeyboardController keyboard = this.keyboardController;
                    // The controller may be null. Then only focus is cleared, and the action is
                    // still sent.
                    if (keyboard != null) {
                        keyboard.hide();
                    }
                    // Sent last, so the view model receives the action after focus and keyboard
                    // are already dismissed.
                    this.viewModel.action(OnBack.INSTANCE);
                    break;
                }
            default:
                {
                    this.focusManagerState.getValue().clearFocus(false);
                    SoftwareKeyboardController keyboard = this.keyboardController;
                    if (keyboard != null) {
                        keyboard.hide();
                    }
                    this.viewModel.action(OnSave.INSTANCE);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
