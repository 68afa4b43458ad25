/*
 * Empty marker interface that extends MviMarker and declares no members of its own.
 */
package com.mimeza.fromm.feature.live.screen.setup;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface SetupUiEvent extends MviMarker {
}
