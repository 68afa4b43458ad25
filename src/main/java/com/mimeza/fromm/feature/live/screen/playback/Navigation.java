/*
 * Function0 callback that flips a Compose MutableState boolean, guarded by the PlaybackState view
 * type, its buffering flag and a second MutableState boolean.
 */
package com.mimeza.fromm.feature.live.screen.playback;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Toggles the expanded state while on air, not buffering and not hidden.
public final class Navigation implements Function0 {
    public final PlaybackState state;
    public final MutableState isExpanded;
    public final MutableState isHidden;
    public final int index;

    /**
     * The second argument becomes isHidden and the third becomes isExpanded, so swapping them at a
     * call site would flip the wrong state.
     */
    public Navigation(PlaybackState playbackState2, MutableState mutableState, MutableState mutableState2, int index) {
        this.index = index;
        this.state = playbackState2;
        this.isHidden = mutableState;
        this.isExpanded = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same code, so index changes nothing: every value, not only 0,
        // behaves alike.
        switch (this.index) {
            default:
                if (this.state.getViewType() == PlaybackState.ViewType.ON_AIR && !this.state.getBuffering() && !((Boolean)this.isHidden.getValue()).booleanValue()) {
                    MutableState mutableState = this.isExpanded;
                    // XOR with true negates the boolean: when the view is ON_AIR, not buffering
                    // and isHidden is false, an isExpanded of true becomes false; otherwise
                    // nothing changes and Unit is still returned.
                    mutableState.setValue(((Boolean)mutableState.getValue()).booleanValue() ^ true);
                }
                return Unit.INSTANCE;
            case 0:
                if (this.state.getViewType() == PlaybackState.ViewType.ON_AIR && !this.state.getBuffering() && !((Boolean)this.isHidden.getValue()).booleanValue()) {
                    MutableState mutableState = this.isExpanded;
                    mutableState.setValue(((Boolean)mutableState.getValue()).booleanValue() ^ true);
                }
                return Unit.INSTANCE;
        }
    }
}
