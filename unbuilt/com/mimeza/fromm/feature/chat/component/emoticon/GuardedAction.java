package com.mimeza.fromm.feature.chat.component.emoticon;

import androidx.compose.ui.platform.M0_2;
import androidx.compose.ui.platform.i0_2;

import xa.k;

/**
 * For kinds 0 and 1, the animator advances only when enabled, and the action always runs
 * afterwards.
 */
public final class GuardedAction implements xa.a_2 {
    public final int kind;
    public final boolean enabled;
    public final Object target;
    public final ka.b_2 action;

    public GuardedAction(boolean enabled, Object animator, ka.b_2 onClick, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = animator;
        this.action = onClick;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                if (enabled) {
                    ((EmoticonAnimator) target).advance();
                }
                ((xa.a_2) action).invoke();
                return ka.g_2.a;
            case 1:
                if (enabled) {
                    ((EmoticonAnimator) target).advance();
                }
                ((xa.a_2) action).invoke();
                return ka.g_2.a;
            default:
                // Other kinds allow a null target. When disabled and the target is present, its
                // a() runs first, and then the action receives the inverted flag.
                boolean isEnabled = enabled;
                if (!isEnabled) {
                    M0_2 controller = (M0_2) target;
                    if (controller != null) {
                        ((i0_2) controller).a();
                    }
                }
                ((k) action).invoke(!isEnabled);
                return ka.g_2.a;
        }
    }
}
