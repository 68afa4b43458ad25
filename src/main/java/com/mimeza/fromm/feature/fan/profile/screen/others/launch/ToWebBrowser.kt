/*
 * Holds a single url string, typed as a FinishIntentMarker value.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

data class ToWebBrowser(val url: String) : FinishIntentMarker
