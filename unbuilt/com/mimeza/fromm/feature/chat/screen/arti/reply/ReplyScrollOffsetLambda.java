/*
 * Keyboard offset callback whose kind picks one of two jobs on the shared KeyboardOffsetState:
 * kind 0 sets offsetRequested and returns Unit, any other kind returns a DpValue offset computed
 * from the state.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

import keyboard.KeyboardOffsetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import units.DpValue;

public final class ReplyScrollOffsetLambda implements Function0 {
    public final int kind;
    public final KeyboardOffsetState state;

    public ReplyScrollOffsetLambda(KeyboardOffsetState keyboardOffsetState, int i) {
        this.kind = i;
        this.state = keyboardOffsetState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Returns Unit here, unlike the other branch, so callers must know which kind they
            // built.
            case 0:
                this.state.setOffsetRequested(true);
                return Unit.INSTANCE;
            // A visible or animating keyboard takes precedence, using keyboardHeight; the picker
            // height counts only when neither applies.
            default: {
                KeyboardOffsetState state = this.state;
                androidx.compose.runtime.I0_2 keyboardHeight = state.keyboardHeight;
                // Height that is covered at the bottom, less the base offset, never below zero.
                float offset = (((Boolean) state.keyboardVisible.getValue()).booleanValue() ? ((DpValue) keyboardHeight.getValue()).value
                        : ((Boolean) state.keyboardAnimating.getValue()).booleanValue() ? ((DpValue) keyboardHeight.getValue()).value
                        : ((Boolean) state.pickerVisible.getValue()).booleanValue() ? ((DpValue) state.pickerHeight.getValue()).value : 0)
                        - ((DpValue) state.baseOffset.getValue()).value;
                float zero = 0;
                // Example: keyboard hidden and still, picker visible at 280, baseOffset 48 gives
                // 232; with nothing shown, 0 - 48 clamps to 0.
                float clamped = offset < zero ? zero : offset;
                return new DpValue(clamped);
            }
        }
    }
}
