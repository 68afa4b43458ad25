package com.mimeza.fromm.fan.ui.splash;

/**
 * Marker interface for splash view states.
 */
public interface SplashViewState {

}
