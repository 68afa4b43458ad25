/*
 * Marker interface with no members that groups password screen actions under MviAction.
 */
package com.mimeza.fromm.feature.fan.auth.screen.password;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface PasswordAction extends MviAction {}
