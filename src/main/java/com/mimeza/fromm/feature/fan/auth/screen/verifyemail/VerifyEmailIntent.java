/*
 * Marker type for verify-email screen actions, extending MviAction.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface VerifyEmailIntent extends MviAction {
}
