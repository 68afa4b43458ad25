package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

/**
 * Marker interface that places info-screen events under MviAction, with no members.
 */
public interface InfoEvent extends MviAction { }
