/*
 * Empty interface that declares no methods and extends nothing.
 */
package com.mimeza.fromm.feature.fan.home.screen.home;

public interface HomeScreenListener {}
