/*
 * Event interface with no members of its own; its implementers are HomeScreenEvent and so
 * MviAction types.
 */
package com.mimeza.fromm.feature.fan.home.screen.home;

public interface DialogRequestInfo extends HomeScreenEvent {}
