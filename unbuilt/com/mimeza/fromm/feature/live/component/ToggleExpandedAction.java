/*
 * Holds an expanded flag and a progress value in two state holders and flips the flag when invoked
 * without arguments, then calls onToggle; progress is read only at call time.
 */
package com.mimeza.fromm.feature.live.component;

import androidx.compose.runtime.N0_2;
import androidx.compose.runtime.Z_2;

public final class ToggleExpandedAction implements xa.a_2 {
    public final float threshold;
    public final xa.a_2 onToggle;
    public final Z_2 expandedState;
    public final N0_2 progressState;

    public ToggleExpandedAction(float threshold, xa.a_2 onToggle, Z_2 expandedState, N0_2 progressState) {
        this.threshold = threshold;
        this.onToggle = onToggle;
        this.expandedState = expandedState;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke() {
        Z_2 expanded = this.expandedState;
        // Expand when collapsed; collapse only once progress has reached the threshold
        if (!((Boolean) expanded.getValue()).booleanValue()) {
            expanded.setValue(Boolean.TRUE);
        } else if (((Number) this.progressState.getValue()).floatValue() >= this.threshold) {
            expanded.setValue(Boolean.FALSE);
        }
        // onToggle runs on every call, even when expanded stays unchanged.
        this.onToggle.invoke();
        return ka.g_2.a;
    }
}
