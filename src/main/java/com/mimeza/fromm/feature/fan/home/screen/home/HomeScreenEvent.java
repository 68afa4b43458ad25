/*
 * Root home screen event type; DialogRequestInfo, HomeScreenCommand and HomeScreenLoader extend
 * it.
 */
package com.mimeza.fromm.feature.fan.home.screen.home;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface HomeScreenEvent extends MviAction {}
