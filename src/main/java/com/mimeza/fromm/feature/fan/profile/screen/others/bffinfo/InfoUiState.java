package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Marker interface for info-screen UI state types, extending MviMarker with no members.
 */
public interface InfoUiState extends MviMarker { }
