/*
 * Holds one message string, typed as a LaunchIntentMarker value.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

data class ShowCommonError(val message: String) : LaunchIntentMarker
