/*
 * Empty LaunchAction subtype; OnClickClose implements it and so becomes a LaunchAction.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch;

public interface LaunchDismissEvent extends LaunchAction {

}
