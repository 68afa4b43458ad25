/*
 * Root marker type for phone screen intents; it extends MviIntent without adding members.
 */
package com.mimeza.fromm.feature.fan.home.screen.phone;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;

public interface PhoneScreenIntent extends MviIntent {
}
