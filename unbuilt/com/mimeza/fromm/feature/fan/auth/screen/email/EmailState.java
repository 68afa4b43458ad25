package com.mimeza.fromm.feature.fan.auth.screen.email;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Marker type for every state the email auth screen can hold.
 */
public interface EmailState extends MviMarker {}
