/*
 * Marker type for welcome screen actions, extending MviAction.
 */
package com.mimeza.fromm.feature.fan.auth.screen.welcome;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface WelcomeIntent extends MviAction {
}
