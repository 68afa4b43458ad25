package com.mimeza.fromm.fan.ui.splash;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Marker for splash one-off effects in the MVI contract.
 */
public interface SplashEffect extends MviMarker {

}
