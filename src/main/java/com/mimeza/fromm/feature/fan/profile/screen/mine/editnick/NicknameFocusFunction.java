/*
 * Zero-argument callback for the nickname screen that sends BackClick or SubmitClick to
 * EditNickViewModel.action. It first clears focus through the FocusManager held in a Compose
 * State, then hides the keyboard if a controller was supplied.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick;

import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class NicknameFocusFunction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    // Selects which action this callback sends.
    public final int kind;
    public final EditNickViewModel dispatcher;
    /**
     * The focus manager is read through getValue() each time invoke runs, so it uses the current
     * value and not the one present at construction.
     */
    public final State<FocusManager> focusManagerState;
    /**
     * May be null, in which case invoke skips hiding the keyboard and still sends its action.
     */
    public final SoftwareKeyboardController keyboardController;

    /**
     * The constructor takes its arguments in a different order from the one in which the fields
     * are declared.
     */
    public NicknameFocusFunction(SoftwareKeyboardController keyboardController, EditNickViewModel editNickViewModel, State<FocusManager> focusManagerState, int kind) {
        this.kind = kind;
        this.keyboardController = keyboardController;
        this.dispatcher = editNickViewModel;
        this.focusManagerState = focusManagerState;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Both variants clear focus and hide the keyboard before sending their action.
        switch (this.kind) {
            // Kind 0 ends with BackClick; any other value ends with SubmitClick.
            case 0: {
                // Passing false to clearFocus means focus is cleared without forcing it.
                this.focusManagerState.getValue().clearFocus(false);
                SoftwareKeyboardController keyboardController = this.keyboardController;
                // The null check lets the callback run where no keyboard controller is available.
                if (keyboardController != null) {
                    keyboardController.hide();
                }
                // The action goes out last, after focus and keyboard have been handled.
                this.dispatcher.action(BackClick.INSTANCE);
                break;
            }
            default: {
                this.focusManagerState.getValue().clearFocus(false);
                SoftwareKeyboardController keyboardController = this.keyboardController;
                if (keyboardController != null) {
                    keyboardController.hide();
                }
                // SubmitClick goes out only after focus is cleared and the keyboard is hidden, the
                // same order the back path uses.
                this.dispatcher.action(SubmitClick.INSTANCE);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
