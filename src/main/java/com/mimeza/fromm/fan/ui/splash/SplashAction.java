/*
 * Extends MviMarker and adds no members of its own.
 */
package com.mimeza.fromm.fan.ui.splash;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface SplashAction extends MviMarker {
}
