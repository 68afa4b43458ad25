/*
 * Holds one observable Boolean in Compose snapshot state, starting false; composables that read it
 * through isVisible are tracked by the snapshot system.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class VisibilityState {
    public final MutableState<Boolean> state = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public final boolean isVisible() {
        return ((Boolean) this.state.getValue()).booleanValue();
    }
}
