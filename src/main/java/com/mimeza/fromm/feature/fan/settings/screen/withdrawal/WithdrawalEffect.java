package com.mimeza.fromm.feature.fan.settings.screen.withdrawal;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Common type for withdrawal screen effects; declares no members.
 */
public interface WithdrawalEffect extends MviMarker {
}
