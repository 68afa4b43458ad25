/*
 * Marker type for verify-email screen effects, extending MviMarker.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface VerifyEmailEffect extends MviMarker {
}
