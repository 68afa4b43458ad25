/*
 * Empty marker interface that places setup effects under MviMarker.
 */
package com.mimeza.fromm.feature.live.screen.setup;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface SetupEffect extends MviMarker {
}
