/*
 * Command subtype of HomeScreenEvent; OnToggleHideExpired implements it.
 */
package com.mimeza.fromm.feature.fan.home.screen.home;

public interface HomeScreenCommand extends HomeScreenEvent {}
