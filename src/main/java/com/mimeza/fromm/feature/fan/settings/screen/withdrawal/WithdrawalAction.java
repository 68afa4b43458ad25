/*
 * Common action type for the withdrawal screen, extending MviAction with no members.
 */
package com.mimeza.fromm.feature.fan.settings.screen.withdrawal;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface WithdrawalAction extends MviAction {
}
