package com.mimeza.fromm.feature.fan.auth.screen.email;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

/**
 * Marker type for every action the email auth screen can dispatch.
 */
public interface EmailAction extends MviAction {}
