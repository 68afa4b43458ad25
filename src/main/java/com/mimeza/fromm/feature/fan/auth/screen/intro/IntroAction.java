/*
 * Marker interface with no members that groups intro screen actions under the shared MviAction
 * type.
 */
package com.mimeza.fromm.feature.fan.auth.screen.intro;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface IntroAction extends MviAction {}
