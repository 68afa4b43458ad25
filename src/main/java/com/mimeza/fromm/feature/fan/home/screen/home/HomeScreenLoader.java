/*
 * Event subtype of HomeScreenEvent that declares no members of its own.
 */
package com.mimeza.fromm.feature.fan.home.screen.home;

public interface HomeScreenLoader extends HomeScreenEvent {}
