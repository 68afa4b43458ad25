/*
 * Empty marker interface under MviMarker; HideLiveTitleSelector implements it.
 */
package com.mimeza.fromm.feature.live.screen.setup;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface SetupEvent extends MviMarker {
}
