/*
 * Click handler whose behaviour is chosen by kind. Kinds 0 and 1 advance an EmoticonAnimator when
 * enabled is true and then always run the zero-argument action. Other kinds treat enabled as a
 * toggle: when it is false they hide the keyboard held in target, if one is present, and they
 * always pass the negated flag to the one-argument action.
 */
package com.mimeza.fromm.feature.chat.component.emoticon;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.jvm.functions.Function1;

public final class GuardedAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final boolean enabled;
    public final Object target;
    public final kotlin.Function action;

    public GuardedAction(boolean enabled, Object animator, kotlin.Function onClick, int kind) {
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
                ((kotlin.jvm.functions.Function0) action).invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                if (enabled) {
                    ((EmoticonAnimator) target).advance();
                }
                ((kotlin.jvm.functions.Function0) action).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                boolean isEnabled = enabled;
                // For example, enabled false hides the keyboard and invokes the action with true,
                // while enabled true leaves the keyboard alone and invokes the action with false.
                if (!isEnabled) {
                    SoftwareKeyboardController controller = (SoftwareKeyboardController) target;
                    if (controller != null) {
                        controller.hide();
                    }
                }
                ((Function1) action).invoke(!isEnabled);
                return kotlin.Unit.INSTANCE;
        }
    }
}
