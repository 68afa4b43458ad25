/*
 * Withdrawal-screen marker type extending MviMarker with no members.
 */
package com.mimeza.fromm.feature.fan.settings.screen.withdrawal;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface WithdrawalEvent2 extends MviMarker {
}
