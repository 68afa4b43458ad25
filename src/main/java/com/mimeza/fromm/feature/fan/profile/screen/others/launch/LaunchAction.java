/*
 * Empty MviAction subtype extended by LaunchEvent, LaunchEffect, LaunchDismissEvent and
 * LaunchNavigationEvent.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface LaunchAction extends MviAction {

}
