/*
 * Empty interface that only places its implementers under MviMarker, adding no members.
 */
package com.mimeza.fromm.feature.live.screen.playback;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface FocusRequest extends MviMarker {}
