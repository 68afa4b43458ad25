/*
 * Marker interface with no members that groups intro screen events under the shared MviMarker
 * type.
 */
package com.mimeza.fromm.feature.fan.auth.screen.intro;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface IntroEvent extends MviMarker {}
