/*
 * Marker type for password screen intents; it declares nothing beyond MviAction.
 */
package com.mimeza.fromm.feature.teenmode.screen.password;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface PasswordIntent extends MviAction {
}
