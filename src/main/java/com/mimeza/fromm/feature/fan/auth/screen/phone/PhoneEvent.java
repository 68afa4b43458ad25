/*
 * Marker type grouping phone screen events under the MVI marker interface.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface PhoneEvent extends MviMarker {
}
