package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick;

import androidx.compose.runtime.Z_2;
import androidx.compose.ui.focus.m_2;
import androidx.compose.ui.platform.M0_2;
import androidx.compose.ui.platform.i0_2;

/**
 * Callback that gives up focus and the keyboard before dismissing or confirming the nickname.
 */
public final class NicknameFocusFunction implements xa.a_2 {
    // Selects which action this callback sends.
    public final int kind;
    public final EditNickViewModel dispatcher;
    /**
     * This state is read on each call, so the current focus manager is cleared, not one captured
     * earlier.
     */
    public final Z_2 focusManagerState;
    public final M0_2 keyboardController;

    /**
     * Parameter order differs from field order: the keyboard controller comes first and kind comes
     * last.
     */
    public NicknameFocusFunction(M0_2 keyboardController, EditNickViewModel editNickViewModel, Z_2 focusManagerState, int kind) {
        this.kind = kind;
        this.keyboardController = keyboardController;
        this.dispatcher = editNickViewModel;
        this.focusManagerState = focusManagerState;
    }

    @Override
    public final Object invoke() {
        // Both variants clear focus and hide the keyboard before sending their action.
        switch (this.kind) {
            // Kind 0 dismisses. Any other value confirms.
            case 0: {
                ((m_2) this.focusManagerState.getValue()).b();
                M0_2 keyboardController = this.keyboardController;
                // With no keyboard controller, only focus is cleared and the action is still sent.
                if (keyboardController != null) {
                    ((i0_2) keyboardController).a();
                }
                this.dispatcher.sendAction(DismissNickname.INSTANCE);
                break;
            }
            default: {
                ((m_2) this.focusManagerState.getValue()).b();
                M0_2 keyboardController = this.keyboardController;
                if (keyboardController != null) {
                    ((i0_2) keyboardController).a();
                }
                this.dispatcher.sendAction(ConfirmNickname.INSTANCE);
                break;
            }
        }
        return ka.g_2.a;
    }
}
