/*
 * Performs calls on a focus manager and an optional keyboard controller and then invokes onClick,
 * working as a no-argument callback. The three-argument constructor fixes variant 2, and the
 * four-argument one takes the variant from the caller.
 */
package com.mimeza.fromm.feature.inappweb.component;

import androidx.compose.ui.focus.m_2;
import androidx.compose.ui.platform.M0_2;
import androidx.compose.ui.platform.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusClearAction implements Function0 {
    public final int variant;
    public final m_2 focusManager;
    public final M0_2 keyboard;
    public final Function0 onClick;

    public FocusClearAction(m_2 focusManager, M0_2 keyboard, Function0 onClick) {
        this.variant = 2;
        this.focusManager = focusManager;
        this.keyboard = keyboard;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Function0 onClick = this.onClick;
        m_2 focusManager = this.focusManager;
        M0_2 keyboard = this.keyboard;
        // Variants 0 and 1 hide the keyboard before clearing focus; the last one clears focus first.
        switch (variant) {
            case 0:
                // keyboard may be null and is then skipped. focusManager and onClick are used
                // without a null check, so both must be non-null.
                if (keyboard != null) {
                    ((i0_2) keyboard).a();
                }
                focusManager.b();
                // onClick runs last in every branch, after the focus and keyboard calls have
                // returned.
                onClick.invoke();
                return Unit.INSTANCE;
            case 1:
                if (keyboard != null) {
                    ((i0_2) keyboard).a();
                }
                focusManager.b();
                onClick.invoke();
                return Unit.INSTANCE;
            default:
                focusManager.b();
                if (keyboard != null) {
                    ((i0_2) keyboard).a();
                }
                onClick.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor takes keyboard before focusManager, the reverse of the other constructor. A
     * variant of 0 or 1 selects the keyboard-first order.
     */
    public FocusClearAction(M0_2 keyboard, m_2 focusManager, Function0 onClick, int variant) {
        this.variant = variant;
        this.keyboard = keyboard;
        this.focusManager = focusManager;
        this.onClick = onClick;
    }
}
