/*
 * Marker interface with no members that groups password screen events under MviMarker.
 */
package com.mimeza.fromm.feature.fan.auth.screen.password;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface PasswordEvent extends MviMarker {}
