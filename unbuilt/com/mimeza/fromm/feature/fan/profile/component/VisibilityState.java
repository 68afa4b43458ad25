package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.runtime.h0_2;

public final class VisibilityState {
    /**
     * Created from Boolean.FALSE.
     */
    public final h0_2 state = androidx.compose.runtime.b_2.u(Boolean.FALSE);

    /**
     * Unboxes the state value: a non-Boolean throws ClassCastException and null throws
     * NullPointerException.
     */
    public final boolean isVisible() {
        return ((Boolean) this.state.getValue()).booleanValue();
    }
}
