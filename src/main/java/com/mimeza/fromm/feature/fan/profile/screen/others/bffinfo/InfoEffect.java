package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Marker interface that groups info-screen effects such as ToBack under MviMarker.
 */
public interface InfoEffect extends MviMarker { }
